/*
 * Lets a signed-in user enter a new team member's details and send them to the server. onCreate
 * binds the views, fills the spinners and wires the save button. The save button's click checks
 * that name, email, mobile and date of birth are non-blank before calling addMemberAPI. That
 * method reads the form fields and sends them, with the user id from SessionManagement, in one
 * asynchronous Retrofit call, while a progress dialog is on screen. The outcome is reported only
 * through toasts, and the form keeps its contents after sending.
 */
package app.recharge.redpay.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.Models.RegisterResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTeamActivity extends AppCompatActivity {

    ImageView backBtn;
    TextView toolBarTitle;
    EditText nameEdt, emailEdt, mobileNumberEdt, altMobNumberEdt, dateOfBirthEdt, firmNameEdt, companyTypeEdt, aadharCardEdt;
    Button saveBtn;
    /**
     * Yes/No choices shown by both the sign-up and the status spinner through one shared adapter.
     */
    String[] signUpArray = {"Yes", "No"};
    /**
     * Labels for the user type spinner, listed in this order.
     */
    String[] userType = {"Retailer", "Distributor", "Master Distributor"};
    SessionManagement session;
    CustomProgressDialog dialog;
    Spinner signUpSpinner, userTypeSpinner, statusSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team);
        // The dialog and the session have to exist before the save button can be clicked, because
        // addMemberAPI uses both.
        dialog = new CustomProgressDialog(this);
        session = new SessionManagement(this);

        backBtn = findViewById(R.id.back_btn);
        toolBarTitle = findViewById(R.id.toolbarTitle);
        nameEdt = findViewById(R.id.add_mem_name_edt);
        emailEdt = findViewById(R.id.add_mem_email_edt);
        mobileNumberEdt = findViewById(R.id.add_mem_mobile_edt);
        altMobNumberEdt = findViewById(R.id.add_mem_alt_edt);
        dateOfBirthEdt = findViewById(R.id.add_mem_dob_edt);
        firmNameEdt = findViewById(R.id.add_mem_com_name_edt);
        companyTypeEdt = findViewById(R.id.add_mem_com_type_edt);
        aadharCardEdt = findViewById(R.id.add_mem_aadhar_edt);
        signUpSpinner = findViewById(R.id.sign_up_spinner);
        userTypeSpinner = findViewById(R.id.add_mem_userType_spinner);
        statusSpinner = findViewById(R.id.add_mem_status_spinner);
        saveBtn = findViewById(R.id.add_mem_save_btn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is trimmed before the blank check, so input of only spaces such as "
                // " counts as empty. Alternate mobile, firm name, company type and Aadhaar may
                // stay empty.
                if (nameEdt.getText().toString().trim().equalsIgnoreCase("") ||
                        emailEdt.getText().toString().trim().equalsIgnoreCase("") ||
                        mobileNumberEdt.getText().toString().trim().equalsIgnoreCase("") ||
                        dateOfBirthEdt.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(AddTeamActivity.this, "Please fill the required fields.", Toast.LENGTH_SHORT).show();
                }else {
                    addMemberAPI();
                }
            }
        });

        toolBarTitle.setText("Add Team");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, userType);
        userTypeSpinner.setAdapter(adapter);

        ArrayAdapter<String> signUpAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, signUpArray);
        signUpSpinner.setAdapter(signUpAdapter);
        // The same adapter instance backs two spinners, so both list Yes and No.
        statusSpinner.setAdapter(signUpAdapter);

    }

    void  addMemberAPI(){
        // Shown before the request is queued and dismissed in both onResponse and onFailure, so it
        // covers the whole round trip.
        dialog.show();
        // The credentials sent with the request come from string resources, while the user id
        // comes from the stored session.
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        String email = emailEdt.getText().toString().trim();
        String mobile = mobileNumberEdt.getText().toString().trim();
        String altMobile = altMobNumberEdt.getText().toString().trim();
        String dob = dateOfBirthEdt.getText().toString().trim();
        String name = nameEdt.getText().toString().trim();
        String firmName = firmNameEdt.getText().toString().trim();
        String companyType = companyTypeEdt.getText().toString().trim();
        String aadharCard = aadharCardEdt.getText().toString().trim();

        // Arguments are positional: the empty strings and the literal "1" fill parameters that
        // this form does not collect. Adding a field means matching its position in the Api
        // method's signature.
        Api.getClient().addMemberAPI(uname, token, userId, "", "1",
                email, mobile, name, altMobile, dob, "","","",
                "","", firmName, companyType,"","", aadharCard)
                .enqueue(new Callback<RegisterResponse>() {
                    @Override
                    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                        dialog.dismiss();
                        if(response.isSuccessful() && response.body() != null){
                            RegisterResponse registerResponse = response.body();
                            // Whether the error code is "0" or anything else, the server's own
                            // message is shown to the user.
                            if(registerResponse.getError().equalsIgnoreCase("0")){
                                Toast.makeText(AddTeamActivity.this, registerResponse.getError_msg(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(AddTeamActivity.this, registerResponse.getError_msg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Reached for a status code outside 200–299 or an empty body.
                            Toast.makeText(AddTeamActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterResponse> call, Throwable t) {
                        dialog.dismiss();
                        // Network or conversion failures are only logged. The user sees the dialog
                        // close but gets no message.
                        Log.e("onFailure: ", t.toString() );
                    }
                });
    }
}
