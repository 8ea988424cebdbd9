/*
 * Hosts the utility bill screens in one frame under a four-tab bar. The electricity screen depends
 * on the outlet status stored in the session: New shows ElectricityNumberFragment, while Pending,
 * Rejected or Verified show ElectricityFragment. The gas, water and landline tabs each swap in
 * their own fragment. When OutletIdFormActivity returns result code 2 with MESSAGE "done",
 * onActivityResult swaps in ElectricityFragment directly.
 */
package app.recharge.redpay.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.recharge.redpay.Fragments.UtilityFragments.ElectricityFragment;
import app.recharge.redpay.Fragments.UtilityFragments.ElectricityNumberFragment;
import app.recharge.redpay.Fragments.UtilityFragments.GasFragment;
import app.recharge.redpay.Fragments.UtilityFragments.LandLineFragment;
import app.recharge.redpay.Fragments.UtilityFragments.WaterFragment;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.android.material.tabs.TabLayout;

public class UtilityActivity extends AppCompatActivity {
    TabLayout tabLayout;
    FrameLayout frameLayout;
    ImageView backBtn;
    TextView toolBarTitle;
    Fragment fragment;
    SessionManagement session;
    /**
     * Read once in onCreate and used only as a null guard; each comparison re-reads the status
     * from the session.
     */
    String outletStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility);
        session=new SessionManagement(UtilityActivity.this);
        outletStatus=session.getOutletStatus();
        tabLayout=findViewById(R.id.utilityTabLayout);
        frameLayout=findViewById(R.id.utilityFrameLayout);
        toolBarTitle=findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Utilities");
        backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        TabLayout.Tab tab1=tabLayout.newTab();
        // Tabs are added in this order, so positions 0 to 3 in the switch below map to
        // Electricity, Gas, Water and Landline.
        tab1.setText("Electricity");tab1.setIcon(R.drawable.idea);tabLayout.addTab(tab1);
        TabLayout.Tab tab2=tabLayout.newTab();
        tab2.setText("Gas");tab2.setIcon(R.drawable.acount_icon);tabLayout.addTab(tab2);
        TabLayout.Tab tab3=tabLayout.newTab();
        tab3.setText("Water");tab3.setIcon(R.drawable.acount_icon);tabLayout.addTab(tab3);
        TabLayout.Tab tab4=tabLayout.newTab();
        tab4.setText("Landline");tab4.setIcon(R.drawable.acount_icon);tabLayout.addTab(tab4);

        // With a null or unrecognised status no fragment is committed here, and the frame starts
        // empty.
        if(outletStatus!=null){
            if(session.getOutletStatus().equalsIgnoreCase("New")){
                fragment = new ElectricityNumberFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.utilityFrameLayout,fragment).commit();
                Log.e("frag:::::: ","new");
            }else if(session.getOutletStatus().equalsIgnoreCase("Pending")){
                fragment = new ElectricityFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.utilityFrameLayout,fragment).commit();
                Log.e("frag:::::: ","pending");
            }
            else if(session.getOutletStatus().equalsIgnoreCase("Rejected")){
                fragment = new ElectricityFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.utilityFrameLayout,fragment).commit();
                Log.e("frag:::::: ","rejected");
            }
            else if(session.getOutletStatus().equalsIgnoreCase("Verified")){
                fragment = new ElectricityFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.utilityFrameLayout,fragment).commit();
                Log.e("frag:::::: ","verified");
            }
        }
        // Attached after the tabs are added, so the automatic selection of the first tab does not
        // trigger it; the initial fragment comes from the block above.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    // As the initial choice: only "New" shows ElectricityNumberFragment; with a
                    // null or unknown status an empty fragment clears the frame.
                    case 0:
                        fragment = new Fragment();
                        if(outletStatus!=null){
                            if(session.getOutletStatus().equalsIgnoreCase("New")){
                                fragment = new ElectricityNumberFragment();
                                Log.e("frag:::::: ","new");
                            }else if(session.getOutletStatus().equalsIgnoreCase("Pending")){
                                fragment = new ElectricityFragment();
                                Log.e("frag:::::: ","pending");
                            }
                            else if(session.getOutletStatus().equalsIgnoreCase("Rejected")){
                                fragment = new ElectricityFragment();
                                Log.e("frag:::::: ","rejected");
                            }
                            else if(session.getOutletStatus().equalsIgnoreCase("Verified")){
                                fragment = new ElectricityFragment();
                                Log.e("frag:::::: ","verified");
                            }
                        }
                        break;
                    case 1:
                        fragment = new GasFragment();
                        break;
                    case 2:
                        fragment = new WaterFragment();
                        break;
                    case 3:
                        fragment = new LandLineFragment();
                        break;
                }
                // Each tap builds a new fragment instance, so a tab's screen starts fresh and any
                // earlier state in it is dropped.
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.utilityFrameLayout,fragment);
                fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragTransaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity that returns code 2 with MESSAGE "done"
        // triggers this. The expression assumes data is present and carries a MESSAGE extra
        // whenever resultCode is 2, which OutletIdFormActivity's success path supplies.
        if(resultCode == 2 && data.getStringExtra("MESSAGE").equalsIgnoreCase("done")) {
            // Replaces whatever fragment is shown even when another tab is selected, since the tab
            // selection is not changed here.
            fragment = new ElectricityFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.utilityFrameLayout,fragment).commit();
        }
    }
}
