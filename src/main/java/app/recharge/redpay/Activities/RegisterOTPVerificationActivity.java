/*
 * Collects the mobile and email OTPs for a user being registered and sends both to the
 * verification endpoint. The user id arrives in the launching Intent under "user_id". The verify
 * button first checks that both fields are non-blank and that the network is up, then calls
 * verifyMobileEmailOTPAPi. An error code of "0" stores the id and the reply's user type as a login
 * session and opens the retailer dashboard as a fresh task. Any other outcome shows a toast and
 * leaves this screen in place.
 */
package app.recharge.redpay.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.Models.MobileEmailOTPResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CheckInternetConnection;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterOTPVerificationActivity extends AppCompatActivity {
    SessionManagement sessionManagement;
    EditText mobileOTPEdt,emailOTPEdt;
    Button verifyOtpBtn;
    /**
     * Id of the user being verified, read once from the Intent extra. It is sent with the OTPs and
     * stored in the login session, and is null if the launcher omitted the extra.
     */
    String user_id;
    TextView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_otpverification);

        user_id=getIntent().getStringExtra("user_id");
        sessionManagement=new SessionManagement(this);


        mobileOTPEdt=findViewById(R.id.mobile_otp);
        emailOTPEdt=findViewById(R.id.email_otp_edt);
        verifyOtpBtn=findViewById(R.id.verify_register_otp);
        verifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckInternetConnection connection=new CheckInternetConnection(RegisterOTPVerificationActivity.this);
                // The blank check runs first and uses trimmed text, so fields holding only spaces
                // count as empty. In that case no network check or request happens.
                if (mobileOTPEdt.getText().toString().trim().equalsIgnoreCase("") ||
                emailOTPEdt.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(RegisterOTPVerificationActivity.this,
                            "All fields are required",Toast.LENGTH_SHORT).show();
                }
                else if (connection.isNetworkConnected()){
                    verifyMobileEmailOTPAPi();
                }
                else {
                    Toast.makeText(RegisterOTPVerificationActivity.this,
                            "No internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //back button
        backBtn=findViewById(R.id.back_text);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Sends both trimmed OTPs together with the app's uname and token string resources. Retrofit
     * delivers the callback on the main thread, so it can show toasts and start activities
     * directly.
     */
    void verifyMobileEmailOTPAPi(){
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String mob_otp=mobileOTPEdt.getText().toString().trim();
        String email_otp=emailOTPEdt.getText().toString().trim();

        Api.getClient().verifyMobileEmailOTPApi(uname,token,mob_otp,email_otp,user_id).enqueue(new Callback<MobileEmailOTPResponse>() {
            @Override
            public void onResponse(Call<MobileEmailOTPResponse> call, Response<MobileEmailOTPResponse> response) {
                if (response.isSuccessful() && response.body()!=null){
                    MobileEmailOTPResponse otpResponse=response.body();
                    // "0" in the error field means the server accepted both codes. Any other value
                    // carries a message, which is shown as a toast.
                    if (otpResponse.getError().equalsIgnoreCase("0")){
                        sessionManagement.createLoginSession(user_id,otpResponse.getUserType());
                        Intent intent=new Intent(getApplicationContext(),NewRetailerDashboardActivity.class);
                        // NEW_TASK combined with CLEAR_TASK empties the existing task, so pressing
                        // back on the dashboard cannot return to this OTP screen or earlier
                        // registration screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }else {
                        Toast.makeText(RegisterOTPVerificationActivity.this,
                                otpResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Non-2xx replies and empty bodies both land here, with the same generic
                    // message as a network failure.
                    Toast.makeText(RegisterOTPVerificationActivity.this,
                            "Something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MobileEmailOTPResponse> call, Throwable t) {
                Log.e("onFailure: ",t.toString());
                Toast.makeText(RegisterOTPVerificationActivity.this,
                        "Something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
