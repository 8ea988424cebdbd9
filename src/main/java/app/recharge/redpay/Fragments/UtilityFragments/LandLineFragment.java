/*
 * Shows the landline screen by inflating fragment_landline; no listeners, data or state are set up
 * in code.
 */
package app.recharge.redpay.Fragments.UtilityFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.recharge.redpay.R;

public class LandLineFragment extends Fragment {

    /**
     * Public no-argument constructor, which Android uses to recreate fragments.
     */
    public LandLineFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_landline, container, false);
    }
}
