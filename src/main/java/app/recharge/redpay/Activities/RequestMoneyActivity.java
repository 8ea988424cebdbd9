/*
 * Lets the logged-in user raise a money request: pick a payment mode and one of their banks, enter
 * a reference number and amount, and submit. On creation it loads the bank list through getBankAPI
 * when the network is up. That call fills two parallel lists whose index 0 is a placeholder, so a
 * spinner position maps directly to a bank id. The request button validates the fields in order
 * and then calls requestMoneyAPI, which reads the selected bank id by that same position. Each
 * call shows the progress dialog, and both of its callbacks dismiss it.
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

import app.recharge.redpay.Models.GetBankResponse.BankDetail;
import app.recharge.redpay.Models.GetBankResponse.GetBankResponse;
import app.recharge.redpay.Models.RequestMoneyResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CheckInternetConnection;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestMoneyActivity extends AppCompatActivity {
    /**
     * Position 0 is a prompt, not a mode, and validation rejects it. The selected item's text is
     * itself what gets sent as the payment mode.
     */
    String[] paymentModes = {"Select payment mode", "NEFT/RTGS", "IMPS", "Same Bank Transfer", "Cash deposit", "Cheque"};
    Spinner paymentSpinner, bankSpinner;
    EditText referenceNoEdt, amountEdt;
    Button requestBtn;
    CustomProgressDialog dialog;
    SessionManagement session;
    CheckInternetConnection connection;
    TextView toolBarTitle;
    ImageView backBtn;
    /**
     * Parallel lists filled by getBankAPI. Entry i of bankNameList is the label shown at spinner
     * position i, and entry i of bankIdList is the id sent for it. Both hold a placeholder at
     * index 0.
     */
    List<String> bankNameList,bankIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money);
        connection = new CheckInternetConnection(this);
        session = new SessionManagement(this);
        dialog = new CustomProgressDialog(this);

        bankSpinner = findViewById(R.id.bank_spinner);
        paymentSpinner = findViewById(R.id.receive_payment_mode_spinner);
        referenceNoEdt = findViewById(R.id.recieve_ref_no);
        amountEdt = findViewById(R.id.receive_amount_edt);
        requestBtn = findViewById(R.id.request_btn);
        //back button
        toolBarTitle = findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Request Money");
        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (connection.isNetworkConnected()) {
            getBankAPI();
        } else {
            Toast.makeText(RequestMoneyActivity.this, "No internet connection", Toast.LENGTH_SHORT)
                    .show();
        }

        requestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, each with its own toast.
                // Reference number and amount are not trimmed, so a field of spaces passes.
                if (referenceNoEdt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(RequestMoneyActivity.this, "Enter reference number", Toast.LENGTH_SHORT)
                            .show();
                } else if (amountEdt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(RequestMoneyActivity.this, "Enter amount", Toast.LENGTH_SHORT)
                            .show();
                } else if (paymentSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(RequestMoneyActivity.this, "Select payment mode", Toast.LENGTH_SHORT).show();
                } else if (bankSpinner.getSelectedItemPosition() <= 0) {
                    Toast.makeText(RequestMoneyActivity.this,
                            "Select bank", Toast.LENGTH_SHORT).show();
                } else if (connection.isNetworkConnected()) {
                    requestMoneyAPI();
                } else {
                    Toast.makeText(RequestMoneyActivity.this, "No internet connection", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        ArrayAdapter paymentAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, paymentModes);
        paymentSpinner.setAdapter(paymentAdapter);


    }

    private void requestMoneyAPI() {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        String amount = amountEdt.getText().toString();
        String paymentMode = paymentSpinner.getSelectedItem().toString();
        // This lookup relies on bankIdList sharing indices with the spinner labels. For example,
        // position 2 picks the id of the second bank returned by the server.
        String bankId = bankIdList.get(bankSpinner.getSelectedItemPosition());
        String referenceId = referenceNoEdt.getText().toString();

        Api.getClient().requestMoneyAPI(uname,token,userId,amount,paymentMode,bankId,referenceId)
                .enqueue(new Callback<RequestMoneyResponse>() {
                    @Override
                    public void onResponse(Call<RequestMoneyResponse> call, Response<RequestMoneyResponse> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body()!=null){
                            RequestMoneyResponse requestMoneyResponse=response.body();
                            // On success the form resets to the placeholders and blank text. The
                            // server's message is toasted whether or not it reported an error.
                            if (requestMoneyResponse.getError().equals(0)){
                                bankSpinner.setSelection(0);
                                paymentSpinner.setSelection(0);
                                referenceNoEdt.setText("");
                                amountEdt.setText("");
                            }
                            Toast.makeText(RequestMoneyActivity.this,
                                    requestMoneyResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestMoneyResponse> call, Throwable t) {
                        // A failed call only logs and closes the dialog. No toast is shown to the
                        // user.
                        Log.e("onFailure: ",t.toString());
                        dialog.dismiss();
                    }
                });

    }

    private void getBankAPI() {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        // The lists are recreated on each call and seeded with the "Select Bank" label and an
        // empty id. This keeps index 0 aligned in both lists before the server entries are
        // appended.
        bankNameList=new ArrayList<>();
        bankIdList=new ArrayList<>();
        bankNameList.add("Select Bank");
        bankIdList.add("");
        Api.getClient().getBankAPI(uname, token, userId).enqueue(new Callback<GetBankResponse>() {
            @Override
            public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body()!=null){
                    GetBankResponse getBankResponse=response.body();
                    if (getBankResponse.getError().equalsIgnoreCase("0")){
                        List<BankDetail> bankDetails=getBankResponse.getBankDetails();
                        for (int i=0;i<bankDetails.size();i++){
                            bankIdList.add(bankDetails.get(i).getBankId());
                            // Each label is the upper-cased bank name followed by the account
                            // number in parentheses. For example, name "abc" with account 1234
                            // shows "ABC(1234)".
                            bankNameList.add(bankDetails.get(i).getBankName().toUpperCase()+
                                    "("+bankDetails.get(i).getAccountNo()+")");
                        }
                        ArrayAdapter bankAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_list_item_1,
                                bankNameList);
                        // The adapter is set only when the error code is "0". For any other reply
                        // this call gives the spinner no bank entries, and the position check then
                        // blocks submission.
                        bankSpinner.setAdapter(bankAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBankResponse> call, Throwable t) {
                Log.e("onFailure: ",t.toString());
                dialog.dismiss();
            }
        });


    }
}
