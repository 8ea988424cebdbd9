/*
 * Sets up the recharge screen with a back arrow, a "Recharge" title and a three-tab strip. Each
 * tab selection puts a new prepaid, postpaid or DTH fragment into the single frame. The listener
 * is attached only after the tabs are added and reacts only to later changes, so the prepaid
 * fragment is committed directly at start.
 */
package app.recharge.redpay.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.recharge.redpay.Fragments.DthRechargeFragment;
import app.recharge.redpay.Fragments.PostPaidRechargeFragment;
import app.recharge.redpay.Fragments.PrepaidRechargeFragment;
import app.recharge.redpay.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Hosts the prepaid, postpaid and DTH recharge tabs in one frame.
 */
public class RechargeActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ImageView backBtn;
    TextView toolBarTitle;
    /**
     * The fragment last placed in the frame. Every tab change builds a new one, so input typed in
     * a tab does not survive switching away and back.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        tabLayout=findViewById(R.id.rechargeTabLayout);
        toolBarTitle=findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Recharge");
        backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts like the system back key and returns to whichever screen opened this one.
                onBackPressed();
            }
        });

        // Tab order fixes the positions used in onTabSelected: 0 Prepaid, 1 Postpaid, 2 DTH.
        TabLayout.Tab tab1=tabLayout.newTab();
        tab1.setText("Prepaid");tabLayout.addTab(tab1);
        TabLayout.Tab tab2=tabLayout.newTab();
        tab2.setText("Postpaid");tabLayout.addTab(tab2);
        TabLayout.Tab tab3=tabLayout.newTab();
        tab3.setText("DTH");tabLayout.addTab(tab3);

        // The listener fires only on a change of tab, so the first fragment is placed here.
        fragment = new PrepaidRechargeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.rechargeFrameLayout,fragment).commit();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        fragment = new PrepaidRechargeFragment();
                        break;
                    case 1:
                        fragment = new PostPaidRechargeFragment();
                        break;
                    case 2:
                        fragment = new DthRechargeFragment();
                        break;
                }
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                // replace removes the previous recharge fragment, so only one occupies the frame.
                fragTransaction.replace(R.id.rechargeFrameLayout,fragment);
                fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragTransaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab leaves its fragment as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
