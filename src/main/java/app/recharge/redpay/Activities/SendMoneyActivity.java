/*
 * Lets the logged-in user send an amount to a mobile number. The user picks a payment mode from a
 * fixed spinner list and gives a reference number and an optional comment. A tap checks the fields
 * in screen order, then the network, and only then calls sendMoneyAPI. That method takes the
 * sender's id from the session and posts everything with the resource uname and token, showing a
 * progress dialog that every callback dismisses. A reply whose numeric error equals 0 resets the
 * form, and the server's message is shown for any parsed reply.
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

import app.recharge.redpay.Models.RequestMoneyResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CheckInternetConnection;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends money from the logged-in user to a member given by mobile number, with a payment mode,
 * comment and reference number.
 */
public class SendMoneyActivity extends AppCompatActivity {
    /**
     * Position 0 is a prompt rather than a mode, and the click handler refuses it. The text of the
     * chosen entry is what gets sent, in the same order the spinner shows.
     */
    String[] paymentModes = {"Select payment mode", "NEFT/RTGS", "IMPS", "Same Bank Transfer", "Cash deposit", "Cheque"};
    Spinner paymentSpinner;
    EditText mobileEdt, amountEdt, commentEdt, referenceNoEdt;
    Button sendBtn;
    CustomProgressDialog dialog;
    SessionManagement session;
    /**
     * Created once in onCreate and reused for every tap.
     */
    CheckInternetConnection connection;
    TextView toolBarTitle;
    ImageView backBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);
        connection = new CheckInternetConnection(this);
        session = new SessionManagement(this);
        dialog = new CustomProgressDialog(this);

        mobileEdt = findViewById(R.id.send_mobile_edt);
        amountEdt = findViewById(R.id.send_amount_edt);
        commentEdt = findViewById(R.id.send_comment_edt);
        referenceNoEdt = findViewById(R.id.send_ref_no_edt);
        paymentSpinner = findViewById(R.id.send_payment_mode_spinner);
        sendBtn = findViewById(R.id.send_btn);
        //back button
        toolBarTitle = findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Send Money");
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Field values are not trimmed in these checks, so only a field with no characters at all
        // is refused.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is optional; the other fields are checked in screen order.
                if (mobileEdt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SendMoneyActivity.this, "Enter mobile number", Toast.LENGTH_SHORT)
                            .show();
                } else if (amountEdt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SendMoneyActivity.this, "Enter amount", Toast.LENGTH_SHORT)
                            .show();
                } else if (paymentSpinner.getSelectedItemPosition() == 0) {
                    // Position 0 is the prompt entry, so the user must move the spinner off it
                    // before sending.
                    Toast.makeText(SendMoneyActivity.this, "Select payment mode", Toast.LENGTH_SHORT).show();
                } else if (referenceNoEdt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SendMoneyActivity.this, "Enter reference number", Toast.LENGTH_SHORT)
                            .show();
                } else if (connection.isNetworkConnected()) {
                    sendMoneyAPI();
                } else {
                    Toast.makeText(SendMoneyActivity.this, "No internet connection", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        // A raw ArrayAdapter over the string array, with each string as its own row label.
        ArrayAdapter paymentAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentModes);
        paymentSpinner.setAdapter(paymentAdapter);
    }

    private void sendMoneyAPI() {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        // The sender is whoever is stored in the session, never a value entered on this screen.
        String userId = session.getUserId();
        String mobile = mobileEdt.getText().toString();
        String amount = amountEdt.getText().toString();
        // The label itself is sent; for example, position 2 sends "IMPS".
        String paymentMode = paymentSpinner.getSelectedItem().toString();
        String comment = commentEdt.getText().toString();
        String referenceId = referenceNoEdt.getText().toString();

        Api.getClient().sendMoneyAPI(uname,token,userId,mobile,amount,paymentMode,comment,referenceId)
                .enqueue(new Callback<RequestMoneyResponse>() {
                    @Override
                    public void onResponse(Call<RequestMoneyResponse> call, Response<RequestMoneyResponse> response) {
                        dialog.dismiss();
                        // An unsuccessful or empty reply only dismisses the dialog and shows no
                        // message.
                        if (response.isSuccessful() && response.body()!=null){
                            RequestMoneyResponse sendMoneyResponse=response.body();
                            // error is a number here, so it is compared with equals(0).
                            if (sendMoneyResponse.getError().equals(0)){
                                // Resetting to position 0 brings back the prompt, so the next send
                                // must pick a mode again.
                                paymentSpinner.setSelection(0);
                                mobileEdt.setText("");
                                amountEdt.setText("");
                                commentEdt.setText("");
                                referenceNoEdt.setText("");
                            }
                            // Shown for both success and refusal, so the server's message is the
                            // only feedback either way.
                            Toast.makeText(SendMoneyActivity.this,
                                    sendMoneyResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestMoneyResponse> call, Throwable t) {
                        Log.e("onFailure: ",t.toString());
                        dialog.dismiss();
                    }
                });

    }
}
