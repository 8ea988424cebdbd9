/*
 * Lists the report types in a vertical list, one row per title with its icon, drawn by
 * ReportsRecyclerAdapter. The titles and icons are fixed arrays paired by index, so there is no
 * loading or network step; the list is complete as soon as onCreateView returns.
 */
package app.recharge.redpay.Fragments.DashboardFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Adapters.ReportsRecyclerAdapter;
import app.recharge.redpay.R;

public class ReportsFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Titles and icons are paired by index: title i uses image_list[i], so both arrays hold ten
     * entries and must change together.
     */
    String name_list[] = {"Recharge & Utility Report",
            "Money Transfer Report",
            "Travel Report",
            "Gift Card Report",
            "e-Governance Report",
            "Subscription Sale Report",
            "Ticket Booking Report",
            "Ledger",
            "Day Book Report",
            "Disputes"};

    int image_list[] = {R.drawable.recharge_utility_icon,
            R.drawable.money_transfer_report_icon,
            R.drawable.travel_report_icon,
            R.drawable.gift_report_icon,
            R.drawable.e_governance_icon,
            R.drawable.subscription_report_icon,
            R.drawable.ticket_report_icon,
            R.drawable.ledger_report_icon,
            R.drawable.daybook_report_icon,
            R.drawable.disputes_report_icon
    };

    public ReportsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);

        recyclerView =view.findViewById(R.id.reportsRecycler);

        // getActivity() is passed as the adapter's context, which ties the adapter to the host
        // activity.
        ReportsRecyclerAdapter recyclerAdapter = new ReportsRecyclerAdapter(getActivity(),name_list,image_list);
        // LinearLayoutManager is vertical by default, giving one row per report.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        return view;
    }
}
