/*
 * Second step of login: sends the one-time code the user typed, with the mobile number and history
 * id received from the previous screen, to the server for checking. On success it stores the
 * session and opens the retailer dashboard on a fresh task. A rejected code keeps the user here
 * and swaps in the history id the server returns, so the next try sends that id. A progress dialog
 * covers each request and is dismissed in both callbacks.
 */
package app.recharge.redpay.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.Models.LoginOtpResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginOtpActivity extends AppCompatActivity {
    CustomProgressDialog dialog;

    EditText mobileOtpText;
    Button verifyOtp;
    String mobile;
    /**
     * Set from the launching intent, then replaced after each rejected code by the value the
     * server sends back.
     */
    String user_history_id;

    SessionManagement session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);
        mobile=getIntent().getStringExtra("mobile");
        user_history_id=getIntent().getStringExtra("user_history_id");
        dialog=new CustomProgressDialog(this);
        session=new SessionManagement(this);

        verifyOtp=findViewById(R.id.verify_login_otp_btn);
        mobileOtpText=findViewById(R.id.mobile_otp);

        verifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is blocked here; any other text goes to the server
                // to be judged.
                if (mobileOtpText.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(LoginOtpActivity.this, "Please enter the otp", Toast.LENGTH_SHORT).show();
                }else {
                    verifyMobileOTPApi();
                }
            }
        });
    }

    private void verifyMobileOTPApi() {
        // Shown before the request; both callbacks dismiss it, so it closes whether an answer or a
        // failure arrives.
        dialog.show();
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String otp=mobileOtpText.getText().toString().trim();
        Api.getClient().verifyMobileOTPApi(uname,token,otp,mobile,user_history_id)
                .enqueue(new Callback<LoginOtpResponse>() {
                    @Override
                    public void onResponse(Call<LoginOtpResponse> call, Response<LoginOtpResponse> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body()!=null){
                            LoginOtpResponse loginOtpResponse=response.body();
                            // The server's message is shown for accepted and rejected codes alike,
                            // before the error field is checked.
                            Toast.makeText(LoginOtpActivity.this, loginOtpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            if (loginOtpResponse.getError().equalsIgnoreCase("0")){
                                //OpenDashboardActivity
                                Intent intent=new Intent(getApplicationContext(), NewRetailerDashboardActivity.class);

                                intent.putExtra("user_id",loginOtpResponse.getUserId());
                                intent.putExtra("dealer_code",loginOtpResponse.getDealerCode());
                                intent.putExtra("user_name",loginOtpResponse.getUserName());
                                intent.putExtra("email",loginOtpResponse.getEmail());
                                intent.putExtra("amount_balance",loginOtpResponse.getAmountBalance());
                                intent.putExtra("user_type",loginOtpResponse.getUserType());
                                intent.putExtra("last_login",loginOtpResponse.getLastLogin());
                                intent.putExtra("my_profile_pic",loginOtpResponse.getMyProfilePic());

                                // Clearing the task removes this screen and everything under it
                                // from the back stack, so back from the dashboard does not return
                                // to the OTP entry.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                //Saving to session
                                session.createLoginSession(loginOtpResponse.getUserId(),loginOtpResponse.getUserType());
                                startActivity(intent);
                            }else{
                                // A rejected code keeps this screen open, and the new history id
                                // is what the next verifyMobileOTPApi call sends.
                                user_history_id=loginOtpResponse.getUserHistoryId();
                            }
                        }else {
                            Toast.makeText(LoginOtpActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginOtpResponse> call, Throwable t) {
                        // Network failures only close the dialog and log, so the user sees no
                        // message and can tap verify again.
                        dialog.dismiss();
                        Log.e("onFailure: ",t.toString());

                    }
                });
    }
}
