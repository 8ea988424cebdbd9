/*
 * Shows commission rates grouped by service, as scrolling tabs over a pager. onCreateView sets up
 * the tab strip and then calls getService, which asks the server through Retrofit for the user's
 * services, using credentials from string resources and the user id from the session. On a reply
 * that reports success, each service adds a tab titled with its name, and a CommissionPagerAdapter
 * receives the collected service ids for the pages. Tabs and pager are linked both ways, so
 * swiping and tapping stay in step. Failures are only logged, and the screen then has no tabs.
 */
package app.recharge.redpay.Fragments.DashboardFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.recharge.redpay.Adapters.CommissionPagerAdapter;
import app.recharge.redpay.Models.GetServiceResponse.GetServiceResponse;
import app.recharge.redpay.Models.GetServiceResponse.Service;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionStructureFragment extends Fragment {

    SessionManagement session;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Services from the last successful reply; the response's list replaces it whole.
     */
    private  List<Service> serviceList;
    /**
     * Parallel lists: index i of each holds the name and the id of the service shown in tab i, and
     * the adapter receives the id list.
     */
    List<String> serviceNameList,serviceIdList;

    public CommissionStructureFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_structure, container, false);

        session = new SessionManagement(getContext());
        tabLayout=view.findViewById(R.id.comm_tab_layout);
        viewPager=view.findViewById(R.id.commViewPager);
        // Scrollable mode lets any number of service tabs fit by scrolling sideways, and centre
        // gravity places them in the middle of the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The request is asynchronous, so the view returns with an empty tab strip that fills in
        // when the reply arrives.
        getService();
        return view;
    }

    private void getService() {

        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId=session.getUserId();
        // Fresh lists are created on each call, before the request starts.
        serviceList = new ArrayList<>();
        serviceNameList = new ArrayList<>();
        serviceIdList = new ArrayList<>();
        // Retrofit's enqueue runs the call off the main thread and delivers the callback on
        // Android's main thread, so the tab and pager updates inside it happen on the UI thread.
        Api.getClient().getServiceAPI(uname,token,userId).enqueue(new Callback<GetServiceResponse>() {
            @Override
            public void onResponse(Call<GetServiceResponse> call, Response<GetServiceResponse> response) {
                // The reply can arrive after the fragment has been detached. With no context, the
                // child fragment manager and the adapter's context are unavailable, so the reply
                // is dropped.
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    GetServiceResponse serviceResponse = response.body();
                    // The server signals success with error equal to "0", compared ignoring case;
                    // any other value leaves the tabs empty.
                    if (serviceResponse.getError().equalsIgnoreCase("0")) {

                        serviceList = serviceResponse.getServices();
                        for ( int i=0 ; i< serviceList.size() ; i++){
                            serviceNameList.add( serviceList.get(i).getName());
                            serviceIdList.add( serviceList.get(i).getServiceId());

                            TabLayout.Tab tab = tabLayout.newTab();
                            tab.setText(serviceNameList.get(i));
                            tabLayout.addTab(tab);

                            // getTabCount is read after addTab, so on pass i it is i+1 when the
                            // strip started empty. With three services, for example, the last
                            // adapter gets a count of 3 and all three ids. The child fragment
                            // manager is used because the pages are fragments nested in this one.
                            final CommissionPagerAdapter adapter = new CommissionPagerAdapter(getChildFragmentManager(),tabLayout.getTabCount(),getContext(),serviceIdList);
                            viewPager.setAdapter(adapter);
                            // These two listeners keep tabs and pages in step: a swipe selects the
                            // matching tab, and a tab tap moves the pager.
                            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetServiceResponse> call, Throwable t) {
                // Network and parsing failures are only logged; no message is shown and no retry
                // is made.
                Log.e("onFailure: ",t.toString());
            }
        });
    }
}
