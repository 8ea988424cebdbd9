/*
 * Shows the gas bill screen by inflating fragment_gas only; no listeners, network calls or state
 * are set up in code.
 */
package app.recharge.redpay.Fragments.UtilityFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.recharge.redpay.R;

public class GasFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gas, container, false);
    }
}
