/*
 * Shows the dashboard's accounts screen: it inflates a layout of six tappable rows and wires each
 * one to open its own activity. It keeps no data of its own. Each click builds an explicit Intent
 * from the host activity and passes it to startActivity, so all further work happens in the screen
 * that opens. The listeners exist only once onCreateView has run.
 */
package app.recharge.redpay.Fragments.DashboardFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.recharge.redpay.Activities.BankInfoActivity;
import app.recharge.redpay.Activities.FundReceivedActivity;
import app.recharge.redpay.Activities.RequestMoneyActivity;
import app.recharge.redpay.Activities.RequestMoneyReportActivity;
import app.recharge.redpay.Activities.SendMoneyActivity;
import app.recharge.redpay.Activities.SendMoneyReportActivity;
import app.recharge.redpay.R;

public class AccountsFragment extends Fragment {

    /**
     * Six row containers from fragment_accounts, each used as a button; they are assigned in
     * onCreateView and refer to views of the layout inflated there.
     */
    LinearLayout sendMoneyBtn,requestMoneyBtn,bankInfoBtn,fundReceivedBtn,sendMoneyReportBtn,requestMoneyReportBtn;
    /**
     * The framework recreates fragments through this no-argument constructor, so any input must
     * arrive through an arguments Bundle rather than constructor parameters.
     */
    public AccountsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would fail when the manager adds it.
        View view = inflater.inflate(R.layout.fragment_accounts, container, false);
        sendMoneyReportBtn = view.findViewById(R.id.send_money_report_btn);
        requestMoneyReportBtn = view.findViewById(R.id.request_money_report_btn);
        sendMoneyBtn = view.findViewById(R.id.send_money_layout_btn);
        sendMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity serves as the Context for the explicit Intent, and the
                // fragment's startActivity forwards the launch through that host.
                startActivity(new Intent(getActivity(), SendMoneyActivity.class));
            }
        });

        requestMoneyBtn = view.findViewById(R.id.request_money_layout_btn);
        requestMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RequestMoneyActivity.class));
            }
        });

        bankInfoBtn = view.findViewById(R.id.bank_info_layout_btn);
        bankInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BankInfoActivity.class));
            }
        });

        fundReceivedBtn = view.findViewById(R.id.fund_received_layout_btn);
        fundReceivedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FundReceivedActivity.class));
            }
        });

        sendMoneyReportBtn = view.findViewById(R.id.send_money_report_btn);
        sendMoneyReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SendMoneyReportActivity.class));
            }
        });

        requestMoneyReportBtn = view.findViewById(R.id.request_money_report_btn);
        requestMoneyReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RequestMoneyReportActivity.class));
            }
        });
        // The returned view becomes the fragment's root, and the click listeners set above stay on
        // it until that view is destroyed.
        return view;
    }
}
