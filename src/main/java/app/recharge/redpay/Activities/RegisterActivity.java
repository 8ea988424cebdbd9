/*
 * Collects company, PAN card, email and mobile, and refuses to send when any of them is blank or
 * the device reports no network. Otherwise it posts them with the uname and token from string
 * resources. The asynchronous reply decides the next step. An error field of "0" opens
 * RegisterOTPVerificationActivity with the returned user id; any other value shows the server's
 * message; an unsuccessful or empty response shows a generic toast. No progress dialog is shown,
 * so the button stays tappable while a request is pending.
 */
package app.recharge.redpay.Activities;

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

import app.recharge.redpay.Models.RegisterResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CheckInternetConnection;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First registration step: sends company, PAN card, email and mobile, then opens the OTP screen
 * with the user id the server returns.
 */
public class RegisterActivity extends AppCompatActivity {
    EditText companyEdt,pancardEdt,emailEdt,mobileEdt;
    Button registerBtn;
    TextView toolBarTitle;
    ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        companyEdt=findViewById(R.id.reg_company_edt);
        pancardEdt=findViewById(R.id.reg_pancard_edt);
        emailEdt=findViewById(R.id.reg_email_edt);
        mobileEdt=findViewById(R.id.reg_mobile_edt);
        registerBtn=findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on every tap, so the network check reflects the connection at that moment.
                CheckInternetConnection connection=new CheckInternetConnection(RegisterActivity.this);
                // All fields are trimmed, so input made only of spaces counts as empty.
                if (companyEdt.getText().toString().trim().equalsIgnoreCase("") ||
                        pancardEdt.getText().toString().trim().equalsIgnoreCase("") ||
                        emailEdt.getText().toString().trim().equalsIgnoreCase("") ||
                        mobileEdt.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(RegisterActivity.this,
                            "All fields are required",Toast.LENGTH_SHORT).show();
                }
                else if (connection.isNetworkConnected()){
                    // Reached only once every field is filled, so the blank-field message takes
                    // precedence over the offline one.
                    registerAPI();
                }
                else {
                    Toast.makeText(RegisterActivity.this,
                            "No internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //back button
        toolBarTitle=findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Register");
        backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Reads the fields again and trims them the same way as the check, so an entry like " abc " is
     * sent as "abc".
     */
    void registerAPI(){
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String company=companyEdt.getText().toString().trim();
        String pancard=pancardEdt.getText().toString().trim();
        String email=emailEdt.getText().toString().trim();
        String mobile=mobileEdt.getText().toString().trim();

        Api.getClient().registerAPI(uname,token,company,pancard,email,mobile).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.isSuccessful() && response.body()!=null){
                    RegisterResponse registerResponse=response.body();
                    // Only an error of "0", in any letter case, counts as success. The returned
                    // user id goes to the OTP screen under the extra name "user_id".
                    if (registerResponse.getError().equalsIgnoreCase("0")){
                        Intent intent=new Intent(RegisterActivity.this,RegisterOTPVerificationActivity.class);
                        intent.putExtra("user_id",registerResponse.getUserId());
                        startActivity(intent);
                    }else {
                        Toast.makeText(RegisterActivity.this,
                                registerResponse.getError_msg(),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(RegisterActivity.this,
                            "Something went wrong. Please try again.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // A failure is only logged. The user sees no message and can tap register again.
                Log.e("onFailure: ",t.toString());
            }
        });
    }
}
