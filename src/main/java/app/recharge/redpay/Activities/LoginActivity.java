/*
 * Takes a mobile number, refuses it when blank, and posts it to the login endpoint through Api's
 * client, together with the uname and token held in string resources. The request runs
 * asynchronously, and a progress dialog covers the wait; both callbacks dismiss it. Only a
 * successful body whose error field reads "0" moves on: it passes the trimmed mobile and the
 * server's user history id to LoginOtpActivity. Any other reply shows a toast, and a transport
 * failure is only logged.
 */
package app.recharge.redpay.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.Models.LoginResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First login step and the app's start: sends the mobile number, then opens the OTP screen with
 * the history id the server returns.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Created once in onCreate and shared by loginAPI and its callbacks, which show and dismiss it
     * around each request.
     */
    CustomProgressDialog dialog;

    EditText mobileEdt;
    Button loginBtn;
    TextView registerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        dialog=new CustomProgressDialog(this);

        mobileEdt=findViewById(R.id.login_mobile_edt);
        loginBtn=findViewById(R.id.login_btn);
        registerText=findViewById(R.id.register_link_text);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so a number made only of spaces is refused
                // without any request being made.
                if (mobileEdt.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(LoginActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                }else {
                    loginAPI();
                }
            }
        });

        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login screen is not finished here, so it stays in the back stack under
                // registration.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    private void loginAPI() {
        dialog.show();
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        // Final so the callback can hand the OTP screen the same value that was sent, even if the
        // field is edited while the request is in flight.
        final String mobile=mobileEdt.getText().toString().trim();
        // IMEI and location are not read, so they go empty; the device model is sent as model_no.
        Api.getClient().loginAPI(uname,token,mobile,"",Build.MODEL,"","")
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body()!=null){
                            LoginResponse loginResponse=response.body();
                            // Compared as text, ignoring case; any value other than "0" counts as
                            // a refusal, and the server's message is shown.
                            if (loginResponse.getError().equalsIgnoreCase("0")){
                                Intent intent=new Intent(LoginActivity.this, LoginOtpActivity.class);
                                intent.putExtra("mobile",mobile);
                                intent.putExtra("user_history_id",loginResponse.getUserHistoryId());
                                startActivity(intent);
                            }else {
                                Toast.makeText(LoginActivity.this, loginResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(LoginActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        dialog.dismiss();
                        // A failure only logs. With the dialog already dismissed, the user can tap
                        // login again.
                        Log.e("onFailure: ",t.toString());
                    }
                });
    }
}
