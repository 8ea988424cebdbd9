/*
 * Shows the user's registered mobile number and lets them start outlet registration. Each view
 * creation calls editProfileApi, which fills the number text from the profile reply; the continue
 * button calls outletAPI, which on success opens OutletIdFormActivity for a result. Both calls
 * share one progress dialog, shown at the start and dismissed first in each callback, and both
 * send the session's user id.
 */
package app.recharge.redpay.Fragments.UtilityFragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.recharge.redpay.Activities.ReportActivities.OutletIdFormActivity;
import app.recharge.redpay.Models.EditProfileResponse;
import app.recharge.redpay.Models.OutletOtpModel;
import app.recharge.redpay.Models.User;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityNumberFragment extends Fragment {

    SessionManagement session;
    CustomProgressDialog dialog;
    Button continueBtn;
    TextView mobileText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_electricity_number, container, false);
        session = new SessionManagement(getContext());
        dialog = new CustomProgressDialog(getContext());

        mobileText = view.findViewById(R.id.elec_number_text);
        continueBtn = view.findViewById(R.id.elec_continue_btn);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap sends a new outlet request.
                outletAPI();
            }
        });

        // The profile is fetched on every view creation, so the number refreshes whenever the view
        // is rebuilt.
        editProfileApi();

        return view;
    }

    private void outletAPI()
    {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String user_id = session.getUserId();

        Call<OutletOtpModel> call = Api.getClient().outletMobileAPI(uname, token, user_id);
        call.enqueue(new Callback<OutletOtpModel>() {
            @Override
            public void onResponse(Call<OutletOtpModel> call, Response<OutletOtpModel> response)
            {
                dialog.dismiss();
                // A detached fragment has no context, so the reply is dropped after closing the
                // dialog.
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null)
                {
                    OutletOtpModel outletOtpModel = response.body();
                    // The server message is shown once for every reply.
                    if (outletOtpModel.getError().equalsIgnoreCase("0"))
                    {
                        Toast.makeText(getContext(), outletOtpModel.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), OutletIdFormActivity.class);
                        // Request code 2; onActivityResult below only hands the result to super,
                        // so nothing here reacts to the form's outcome.
                        startActivityForResult(intent, 2);
                    }
                    else
                    {
                        Toast.makeText(getContext(), outletOtpModel.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OutletOtpModel> call, Throwable t) {
                dialog.dismiss();
                Log.e("onFailure: ", t.toString());
                // The context check guards the toast, after the dialog is already closed.
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Passes results on unchanged; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void editProfileApi()
    {
        dialog.show();
        String uname =getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String user_id = session.getUserId();

        Call<EditProfileResponse> call = Api.getClient().editProfileAPI(uname, token, user_id);
        call.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response)
            {
                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null)
                {
                    EditProfileResponse profileResponse = response.body();
                    // Any error value other than "0" shows nothing and leaves the number text as
                    // the layout set it.
                    if (profileResponse.getError().equalsIgnoreCase("0"))
                    {
                        User user = profileResponse.getUser();

                        String mobile = user.getMobile();

                        // Only the mobile field of the profile is used.
                        mobileText.setText(mobile);

                    }
                }
                else
                {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                dialog.dismiss();
                Log.e("onFailure: ", t.toString());
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
