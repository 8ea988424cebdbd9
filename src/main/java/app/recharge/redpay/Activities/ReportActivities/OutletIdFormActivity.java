/*
 * Collects outlet details to request an outlet id. On creation it fetches the user's profile and
 * pre-fills the form; the button then sends the form fields plus an OTP to the outlet id endpoint.
 * On a success code it returns result code 2 with MESSAGE "done" and closes. UtilityActivity's
 * onActivityResult answers that result by showing ElectricityFragment. Any other answer leaves the
 * form open with a toast, and both requests share one progress dialog.
 */
package app.recharge.redpay.Activities.ReportActivities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.Activities.UtilityActivity;
import app.recharge.redpay.Models.EditProfileResponse;
import app.recharge.redpay.Models.RegisterResponse;
import app.recharge.redpay.Models.User;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutletIdFormActivity extends AppCompatActivity {
    ImageView backBtn;
    EditText nameEdt,otpEdt, companyNameEdt, outletTypeEdt, mobileEdt, pincodeEdt, addressEdt, panEdt, aadharEdt;
    Button outletIdBtn;
    TextView toolbarTitle;
    SessionManagement session;
    CustomProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_id_form);

        session=new SessionManagement(OutletIdFormActivity.this);
        dialog=new CustomProgressDialog(OutletIdFormActivity.this);

        nameEdt=findViewById(R.id.elec_name_edt);
        otpEdt=findViewById(R.id.elec_otp_edt);
        companyNameEdt=findViewById(R.id.elec_company_name_edt);
        outletTypeEdt=findViewById(R.id.outlet_type_edt);
        pincodeEdt=findViewById(R.id.elec_pincode_edt);
        addressEdt=findViewById(R.id.elec_address_edt);
        panEdt=findViewById(R.id.elec_pancard_edt);
        aadharEdt=findViewById(R.id.elec_aadhar_edt);
        outletIdBtn=findViewById(R.id.get_outlet_id_btn);

        outletIdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOutletIdAPI();
            }
        });

        toolbarTitle=findViewById(R.id.toolbarTitle);
        toolbarTitle.setText("Outlet Id");
        backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Runs after every field is bound, since its callback writes into them; a reply that
        // arrives after the user has started typing overwrites those fields.
        editProfileApi();
    }
    /**
     * Sends the current field text untrimmed, and empty fields go as empty strings.
     */
    void getOutletIdAPI(){
        dialog.show();
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId= session.getUserId();
        String name=nameEdt.getText().toString();
        String otp=otpEdt.getText().toString();
        String companyName=companyNameEdt.getText().toString();
        // The outlet type is fixed to STORE; the pre-filled outlet type field is not read.
        String outletType="STORE";
        String pincode=pincodeEdt.getText().toString();
        String address=addressEdt.getText().toString();
        String pan=panEdt.getText().toString();
        String aadhar=aadharEdt.getText().toString();

        Log.e("user_id: ",userId);
        Log.e("name: ",name);
        Log.e("companyName: ",companyName);
        Log.e("outletType: ",outletType);
        Log.e("pincode: ",pincode);
        Log.e("address: ",address);

        // Arguments follow the API method's parameter order, so otp comes before name and address
        // before pincode, unlike the order the fields are read above.
        Api.getClient().getOutletIdAPI(uname,token,userId,otp,name,companyName,outletType,address,pincode,pan,aadhar).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                dialog.dismiss();
                if(response.isSuccessful() && response.body()!=null){
                    RegisterResponse registerResponse=response.body();
                    // Error code "0" means success; the server's message is toasted in both
                    // branches.
                    if(registerResponse.getError().equalsIgnoreCase("0")){
                        Toast.makeText(OutletIdFormActivity.this,registerResponse.getError_msg(),Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(OutletIdFormActivity.this, UtilityActivity.class);
                        intent.putExtra("MESSAGE","done");
                        // Result code 2 and the MESSAGE extra form the contract checked in
                        // UtilityActivity.onActivityResult, so changing either here means changing
                        // it there too.
                        setResult(2,intent);
                        OutletIdFormActivity.this.finish();
                    }else{
                        Toast.makeText(OutletIdFormActivity.this,registerResponse.getError_msg(),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(OutletIdFormActivity.this,"Something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                Log.e("onFailure: ",t.toString());
                // A network failure only logs and closes the dialog; the user gets no message and
                // the form stays open.
                dialog.dismiss();
            }
        });
    }

    /**
     * Pre-fills the form from the profile endpoint; the OTP field is left for the user to fill.
     */
    public void editProfileApi() {
        dialog.show();
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId = session.getUserId();
        Api.getClient().editProfileAPI(uname,token,userId).enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    EditProfileResponse editResponse = response.body();
                    // A non-"0" error code leaves the form empty with no toast, unlike a bad HTTP
                    // response.
                    if (editResponse.getError().equalsIgnoreCase("0")) {
                        User user = editResponse.getUser();

                        nameEdt.setText(user.getName());
                        addressEdt.setText(user.getUserAddress());
                        pincodeEdt.setText(user.getPincode());
                        companyNameEdt.setText(user.getCompanyName());
                        outletTypeEdt.setText(user.getCompanyType());
                        panEdt.setText(user.getPancard());
                        aadharEdt.setText(user.getAdhaarCard());
                    }
                } else {
                    Toast.makeText(OutletIdFormActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable t) {
                // After a failure the fields stay blank, but the user can still fill them by hand
                // and submit.
                dialog.dismiss();
                Log.e("onFailure: ", t.toString());

            }
        });
    }


}
