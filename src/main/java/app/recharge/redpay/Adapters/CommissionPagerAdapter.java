/*
 * Serves the tab pages of a pager. getCount returns the count given to the constructor. getItem
 * builds a new CommissionFragment for index i and passes it two strings: the index under
 * "position" and serviceIds.get(i) under "service_id".
 */
package app.recharge.redpay.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.recharge.redpay.Fragments.CommissionFragment;

import java.util.List;

/**
 * One CommissionFragment page per service tab; page i gets its position and the i-th service id.
 */
public class CommissionPagerAdapter extends FragmentStatePagerAdapter {
    int count;
    Context context;
    List<String> serviceIds;

    public CommissionPagerAdapter(FragmentManager fm, int count, Context context, List<String> serviceIds) {
        super(fm);
        this.count = count;
        this.context = context;
        this.serviceIds = serviceIds;
    }

    @Override
    public Fragment getItem(int i) {
        CommissionFragment fragment = new CommissionFragment(context);
        Bundle bundle = new Bundle();
        // The position is passed as text, so page 2 arrives as "2" and the fragment must parse it
        // to get a number back.
        bundle.putString("position", String.valueOf(i));
        // count and serviceIds are set separately. If count is larger than the list size, this get
        // throws IndexOutOfBoundsException once the pager asks for that page.
        bundle.putString("service_id", serviceIds.get(i));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
