/*
 * Builds the retailer dashboard: a four-tab strip that swaps a fresh fragment into one frame on
 * each tab change, and a toolbar balance. The balance starts from the launching intent when
 * present. After that it is rewritten by MessageEvent posts from the default EventBus, but only
 * while the activity is between onStart and onStop. An event whose forcedLogout is not "0" raises
 * the logout dialog and clears the stored login session.
 */
package app.recharge.redpay.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.recharge.redpay.Fragments.DashboardFragments.AccountsFragment;
import app.recharge.redpay.Fragments.DashboardFragments.CommissionStructureFragment;
import app.recharge.redpay.Fragments.DashboardFragments.HomeFragment;
import app.recharge.redpay.Fragments.DashboardFragments.ReportsFragment;
import app.recharge.redpay.Models.MessageEvent;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dashboard after login: four tabs in one frame, with the balance pushed by EventBus and the
 * forced logout it may carry.
 */
public class NewRetailerDashboardActivity extends AppCompatActivity {
    TabLayout tabLayout;
    TextView toolBarTitle;
    TextView accountBalanceText;
    /**
     * Holds the fragment last placed in the frame. Each selection replaces it with a new instance,
     * so no fragment state carries over between tab visits.
     */
    Fragment fragment;
    CustomProgressDialog dialog;
    /**
     * Used here only to end the login session on a forced logout.
     */
    SessionManagement session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_retailer_dashboard);
        session=new SessionManagement(this);
        dialog=new CustomProgressDialog(this);
        tabLayout=findViewById(R.id.dashboardTabLayout);
        accountBalanceText=findViewById(R.id.toolBar_balance_text);
        toolBarTitle=findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Dashboard");
        // The login hands its balance on; the register path hands none.
        String amountBalance=getIntent().getStringExtra("amount_balance");
        if (amountBalance!=null){
            // Shown with an "Rs. " prefix. Without the extra, the text keeps its layout value
            // until the first event arrives.
            accountBalanceText.setText("Rs. "+amountBalance);
        }

        // Tab order fixes the positions used in onTabSelected: 0 Home, 1 Accounts, 2 Reports, 3
        // Commission.
        TabLayout.Tab tab1=tabLayout.newTab();
        tab1.setText("Home");tabLayout.addTab(tab1);
        TabLayout.Tab tab2=tabLayout.newTab();
        tab2.setText("Accounts");tabLayout.addTab(tab2);
        TabLayout.Tab tab3=tabLayout.newTab();
        tab3.setText("Reports");tabLayout.addTab(tab3);
        TabLayout.Tab tab4=tabLayout.newTab();
        tab4.setText("Commission");tabLayout.addTab(tab4);

        // The listener fires only on a change of tab, so the first fragment is placed here.
        fragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.dashboardFrameLayout,fragment).commit();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        fragment = new HomeFragment();
                        break;
                    case 1:
                        fragment = new AccountsFragment();
                        break;
                    case 2:
                        fragment = new ReportsFragment();
                        break;
                    case 3:
                        fragment = new CommissionStructureFragment();
                        break;
                }
                // Replace rather than add, so only one dashboard fragment sits in the frame at a
                // time.
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.dashboardFrameLayout,fragment);
                fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragTransaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab already shown does nothing; its fragment is not rebuilt or reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Delivered on the main thread, so the view is updated directly. For example, an event with
     * amount 250 and forcedLogout "0" only sets the text to "Rs. 250"; with forcedLogout "1" it
     * also shows the logout dialog and clears the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        accountBalanceText.setText("Rs. "+event.amount);
        if (!event.forcedLogout.equalsIgnoreCase("0")){
            // The session is cleared straight after showLogoutDialog returns, without waiting on
            // any choice in the dialog.
            dialog.showLogoutDialog();
            //Logout Retailer
            session.destroyLoginSession();
        }
    }
    @Override
    public void onStart()
    {
        super.onStart();
        // Pairs with the unregister in onStop, so a dashboard that is not visible receives no
        // balance or logout events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
