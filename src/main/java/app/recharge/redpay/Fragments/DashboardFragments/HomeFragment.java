/*
 * Builds the dashboard's home grid of shortcuts and chooses them by the user type stored in the
 * session. onCreateView fills two parallel lists, labels and drawable ids, for Retailer,
 * Distributor or Master Distributor, then hands both to a HomeAdapter shown in a four-column grid.
 * Type matching ignores case, and any other type leaves the grid with no adapter. Any exception
 * while reading the type or building the grid is logged, and the plain layout is still returned.
 */
package app.recharge.redpay.Fragments.DashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Adapters.HomeAdapter;
import app.recharge.redpay.Models.HomeTextIcons;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    RecyclerView recyclerView;
    /**
     * Host activity, captured when the view is created.
     */
    Activity activity;
    SessionManagement session;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<HomeTextIcons> list = new ArrayList<HomeTextIcons>();
    /**
     * User type read from the session; it decides which shortcut set is built.
     */
    String user_type;
    LinearLayout rechargeBtn,utilityBtn;
    public HomeFragment() {
        // Required empty public constructor

    }
    /**
     * Labels and drawable ids for the grid, matched by index: label i is drawn with icon i, so
     * both lists must keep the same length and order.
     */
    List<String> iconNameList;
    List<Integer> iconList;
    HomeAdapter homeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        recyclerView =view.findViewById(R.id.homeRecycler);
        session = new SessionManagement(getContext());
        activity = getActivity();
        // New lists on each view creation, so items from an earlier view are not repeated.
        iconList = new ArrayList<>();
        iconNameList = new ArrayList<>();

        try {
            // A null type from the session makes the calls below throw, which ends in the catch
            // block with no grid.
            user_type = session.getUserType();
            Log.e("userTYPE: ",user_type);
            // Retailer gets ten shortcuts; for example, index 1 pairs "Utilities" with
            // R.drawable.idea.
            if (user_type.equalsIgnoreCase("Retailer")){

                iconNameList.add("Recharge");
                iconNameList.add("Utilities");
                iconNameList.add("Travel");
                iconNameList.add("Transfer");
                iconNameList.add("e-Governance");
                iconNameList.add("Subscription");
                iconNameList.add("Gift Card");
                iconNameList.add("Ticket Booking");
                iconNameList.add("GST Invoices");
                iconNameList.add("Login Info");


                iconList.add(R.drawable.recharge);
                iconList.add(R.drawable.idea);
                iconList.add(R.drawable.travel);
                iconList.add(R.drawable.transfer);
                iconList.add(R.drawable.egovernance_icon);
                iconList.add(R.drawable.subscription_icon);
                iconList.add(R.drawable.gift_card_icon);
                iconList.add(R.drawable.booking_icon);
                iconList.add(R.drawable.invoices_icon);
                iconList.add(R.drawable.login_info_icon);

                HomeAdapter adapter = new HomeAdapter(getContext(),iconNameList,iconList);
                // Four columns: ten items fill rows of 4, 4 and 2.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
                recyclerView.setAdapter(adapter);

            } else if (user_type.equalsIgnoreCase("Distributor")){

                // Distributor and Master Distributor get the same seven icons and differ only in
                // the second label; "Top Distributors" and "Top Retailers" both reuse
                // retailer_icon.
                iconNameList.add("Add Team");
                iconNameList.add("My Retailer");
                iconNameList.add("Send Money");
                iconNameList.add("Request Money");
                iconNameList.add("Top Distributors");
                iconNameList.add("Top Retailers");
                iconNameList.add("Recharge History");


                iconList.add(R.drawable.add_team_icon);
                iconList.add(R.drawable.retailer_icon);
                iconList.add(R.drawable.send_money_icon);
                iconList.add(R.drawable.pending_request_icon);
                iconList.add(R.drawable.retailer_icon);
                iconList.add(R.drawable.retailer_icon);
                iconList.add(R.drawable.recharge_utility_icon);

                HomeAdapter adapter = new HomeAdapter(getContext(),iconNameList,iconList);
                // Seven items in four columns fill rows of 4 and 3.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
                recyclerView.setAdapter(adapter);

            }
            else if (user_type.equalsIgnoreCase("Master Distributor")){

                iconNameList.add("Add Team");
                iconNameList.add("My Distributors");
                iconNameList.add("Send Money");
                iconNameList.add("Request Money");
                iconNameList.add("Top Distributors");
                iconNameList.add("Top Retailers");
                iconNameList.add("Recharge History");


                iconList.add(R.drawable.add_team_icon);
                iconList.add(R.drawable.retailer_icon);
                iconList.add(R.drawable.send_money_icon);
                iconList.add(R.drawable.pending_request_icon);
                iconList.add(R.drawable.retailer_icon);
                iconList.add(R.drawable.retailer_icon);
                iconList.add(R.drawable.recharge_utility_icon);

                HomeAdapter adapter = new HomeAdapter(getContext(),iconNameList,iconList);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
                recyclerView.setAdapter(adapter);

            }

        } catch (Exception e) {
            // Catching Exception lets the fragment still show: the view is returned without a grid
            // instead of crashing.
            Log.e("Exception: ",e.toString());
        }

        return view;
    }
}
