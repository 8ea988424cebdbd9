/*
 * Runs the electricity bill payment screen: it loads circles into the state spinner, loads
 * providers for the chosen circle, fetches a bill for the entered account and then pays it. Circle
 * and provider lists come from Retrofit calls whose callbacks fill spinner adapters, and choosing
 * a state starts the provider call. The fetch result fills a dialog whose pay button calls
 * payBillAPI, which reads the PIN box from that dialog and re-reads the form, so a bill must be
 * fetched before it can be paid. One progress dialog is shown before each call and dismissed in
 * each callback.
 */
package app.recharge.redpay.Fragments.UtilityFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.recharge.redpay.Models.FetchBillResponse.FetchBillResponse;
import app.recharge.redpay.Models.GetCircleResponse.CircleName;
import app.recharge.redpay.Models.GetCircleResponse.GetCircleResponse;
import app.recharge.redpay.Models.GetProviderResponse.GetProviderResponse;
import app.recharge.redpay.Models.GetProviderResponse.Providers;
import app.recharge.redpay.Models.RechargeElectricityResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityFragment extends Fragment {

    Spinner stateSpinner;
    EditText accountNumberEdt;
    EditText mobileNumberEdt;
    EditText billingEdt;
    RelativeLayout billingLayout;
    View billingLine;
    /**
     * Shared by all four API methods: shown when a request starts and dismissed at the start of
     * both callbacks, so the first reply to arrive hides it even if another request is still
     * pending.
     */
    CustomProgressDialog dialog;
    Button fetchBillBtn;
    SessionManagement session;
    /**
     * Set by showFetchBillDialog to the PIN box of the bill dialog just built; payBillAPI reads
     * it, so it stays null until a bill has been fetched and shown.
     */
    EditText pinEdt;
    Spinner providerSpinner;

    /**
     * Parallel to providerIdList: index 0 holds the "Select Provider" placeholder, and index n of
     * each list describes the same provider, so a spinner position picks the id directly.
     */
    ArrayList<String> providersList;
    /**
     * Circle names in the order of the state spinner's adapter, so a spinner position indexes this
     * list; replaced with a new list by each getCircleAPI call.
     */
    ArrayList<String> circleList;
    /**
     * Ids for providersList by index; index 0 is an empty string matching the placeholder.
     */
    ArrayList<String> providerIdList;
    /**
     * Latest bill dialog, kept as a field so the pay callback can close it after a successful
     * payment.
     */
    Dialog fetchBillDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_electricity, container, false);
        // Supplies the user id sent with the fetch and pay requests.
        session = new SessionManagement(getContext());
        dialog = new CustomProgressDialog(getContext());

        stateSpinner = view.findViewById(R.id.elec_state_spinner);
        providerSpinner = view.findViewById(R.id.elec_provider_spinner);
        accountNumberEdt = view.findViewById(R.id.elec_acc_number_edt);
        mobileNumberEdt = view.findViewById(R.id.elec_mobile_number_edt);
        billingLayout = view.findViewById(R.id.billing_layout);
        billingLine = view.findViewById(R.id.billing_line);
        billingEdt = view.findViewById(R.id.billing_number_edt);
        fetchBillBtn = view.findViewById(R.id.fetch_bill_btn);
        fetchBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Account and mobile number are checked here, and that the provider list has loaded.
                // The provider, units field and circle go to the server exactly as they stand.
                if (accountNumberEdt.getText().toString().trim().equalsIgnoreCase(""))
                {
                    Toast.makeText(getContext(), "Please enter account number", Toast.LENGTH_SHORT).show();
                }
                else if (mobileNumberEdt.getText().toString().trim().equalsIgnoreCase(""))
                {
                    Toast.makeText(getContext(), "Please enter mobile number", Toast.LENGTH_SHORT).show();
                }
                else if (providerSpinner.getSelectedItemPosition() < 0)
                {
                    Toast.makeText(getContext(), "Select provider", Toast.LENGTH_SHORT).show();
                }
                else
                    {
                    fetchBillAPI();
                    }
            }
        });

        // Retrofit delivers callbacks on the main thread after onCreateView returns, so the lists
        // created just below exist before any reply fills them or a selection reads them.
        getCircleAPI();

       providersList = new ArrayList<>();
       providerIdList = new ArrayList<>();
        // Placeholder pair at index 0; the provider callback keeps this entry and clears only what
        // follows it.
        providerIdList.add("");
        providersList.add("Select Provider");

        // Fires for the initial selection once the circle adapter is set, so the first circle's
        // providers load without a tap, and again on every state change.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                // i indexes circleList because the adapter was built from that same list; each
                // selection starts a new provider request.
                String circleName = circleList.get(i);
                getProviderAPI(circleName);

                // The units field shows only for Maharashtra, matched case-insensitively. Hiding
                // it does not clear it: fetchBillAPI and payBillAPI send its text whatever its
                // visibility.
                if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Maharashtra"))
                {
                    billingLayout.setVisibility(View.VISIBLE);
                    billingLine.setVisibility(View.VISIBLE);
                }
                else
                    {
                    billingLayout.setVisibility(View.GONE);
                    billingLine.setVisibility(View.GONE);
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Replaces the providers after the placeholder with this circle's; ids and names stay paired
     * by index.
     */
    private void getProviderAPI(String circleName)
    {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);

        Log.e("circleName::::::: ", circleName);

        // The third argument is sent empty; only the circle name varies between calls.
        Call<GetProviderResponse> call = Api.getClient().getProvidersAPI(uname, token, "", circleName);
        call.enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response)
            {
                dialog.dismiss();
                // The progress dialog is closed before this check so it never stays up; without a
                // context the fragment is detached and no toast or adapter can be made, so the
                // reply is dropped.
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null)
                {
                    GetProviderResponse providerResponse = response.body();
                    // The server flags success with error "0"; any other value shows its error
                    // message and leaves the provider lists as they were.
                    if (providerResponse.getError().equalsIgnoreCase("0"))
                    {
                        // A null or empty provider list changes nothing, so the spinner keeps the
                        // previous circle's providers.
                        if (providerResponse.getProviders() != null && providerResponse.getProviders().size()>0)
                        {
                            List<Providers> providers = providerResponse.getProviders();
                            // subList(1, size).clear() removes every entry after the placeholder;
                            // with size 5 it removes indices 1 to 4 and leaves size 1. Both lists
                            // are cleared together to keep them paired.
                            providersList.subList(1, providersList.size()).clear();
                            providerIdList.subList(1, providerIdList.size()).clear();
                            try {
                                String name;
                                String providerId;
                                for (int i=0; i<providers.size(); i++)
                                {
                                    name = providers.get(i).getName();
                                    providerId = providers.get(i).getProviderId();
                                    providerIdList.add(providerId);
                                    providersList.add(name);
                                }

                                // A fresh adapter puts the spinner back at position 0, the
                                // placeholder.
                                ArrayAdapter<String> providerAdapter =  new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, providersList);
                                providerSpinner.setAdapter(providerAdapter);

                            }
                            catch (Exception e) {
                                // Any exception while filling the lists or building the adapter is
                                // only logged; the lists may then be partly filled.
                                Log.e("onResponse: ", e.toString());
                            }
                        }
                    }
                    else {
                        Toast.makeText(getContext(), providerResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetProviderResponse> call, Throwable t) {
                // A network failure only logs and closes the dialog; the user sees no message.
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });
    }

    private void getCircleAPI()
    {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);

        // A new list each call, so names are never appended to a previous set.
        circleList = new ArrayList<>();

        Call<GetCircleResponse> call = Api.getClient().getCircleAPI(uname, token);
        call.enqueue(new Callback<GetCircleResponse>() {
            @Override
            public void onResponse(Call<GetCircleResponse> call, Response<GetCircleResponse> response)
            {
                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null)
                {
                    List<CircleName> circleNames = response.body().getCircleName();
                    String cName;
                    for (int i=0; i<circleNames.size(); i++)
                    {
                        cName = circleNames.get(i).getCircleName();

                        circleList.add(cName);
                    }

                    // Setting the adapter selects position 0, which fires the state listener and
                    // so the first provider request.
                    ArrayAdapter<String> circleAdapter =  new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, circleList);
                    stateSpinner.setAdapter(circleAdapter);

                }
                else {
                    // Without circles the state spinner gets no adapter, so no provider request is
                    // made.
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetCircleResponse> call, Throwable t) {
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });
    }


    private void fetchBillAPI()
    {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        // User id comes from the stored session.
        String user_id = session.getUserId();

        // The spinner position indexes providerIdList directly; onClick rejects -1, and position 0
        // gives the placeholder's empty id.
        String providerId = providerIdList.get(providerSpinner.getSelectedItemPosition());
        String mobile = mobileNumberEdt.getText().toString().trim();
        String accountNumber = accountNumberEdt.getText().toString().trim();
        // Read even when the units row is hidden.
        String units = billingEdt.getText().toString().trim();
        String state = stateSpinner.getSelectedItem().toString();

        Log.e("electricity_circle: ", providerId);
        Log.e("mobile: ", mobile);
        Log.e("accountNumber: ", accountNumber);
        Log.e("units: ", units);
        Log.e("electricity_state: ", state);


        // The fixed "1" and trailing empty argument match those in payBillAPI's recharge call.
        Call<FetchBillResponse> call = Api.getClient().fetchBillAPI(uname, token, user_id,
                "1", providerId, mobile, accountNumber, units, "", state);
        call.enqueue(new Callback<FetchBillResponse>() {
            @Override
            public void onResponse(Call<FetchBillResponse> call, Response<FetchBillResponse> response)
            {
               dialog.dismiss();
               if (getContext() == null) return;
               if (response.isSuccessful() && response.body() != null)
               {
                   FetchBillResponse fetchBillResponse = response.body();
                   // Success is error "0"; otherwise the server message is shown and no bill
                   // dialog opens.
                   if (fetchBillResponse.getError().equalsIgnoreCase("0"))
                   {
                       // An exception reading the reply or building the dialog is logged and no
                       // dialog appears.
                       try {
                           String circle = fetchBillResponse.getCircle();
                           String billNumber = fetchBillResponse.getBillNumber();
                           String dueDate = fetchBillResponse.getDueDate();
                           String customerName = fetchBillResponse.getCustomerName();
                           String amount = fetchBillResponse.getAmount();
                           String commissionAmount = fetchBillResponse.getCommissionAmount();
                           String tdsAmt = fetchBillResponse.getTdsAmt();
                           String gstAmt = fetchBillResponse.getGstAmt();
                           String request_id = fetchBillResponse.getResultID();
                           String payAmount = fetchBillResponse.getPayAmount();

                           // The circle value fills the dialog's provider row; amount and
                           // payAmount are both passed, the first to pay with and the second for
                           // the total line.
                           showFetchBillDialog(circle, billNumber, dueDate, customerName, amount, commissionAmount,
                                   tdsAmt, gstAmt, request_id, payAmount);

                       }
                       catch (Exception e) {
                           Log.e("onResponse: ", e.toString());
                       }
                   }
                   else {
                       Toast.makeText(getContext(), fetchBillResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                   }
               }
               else {
                   Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void onFailure(Call<FetchBillResponse> call, Throwable t) {
               // As elsewhere, failure closes the progress dialog and logs without telling the
               // user.
               dialog.dismiss();
               Log.e("onFailure: ", t.toString());
            }
        });

    }

    /**
     * Builds a new dialog on each fetch, replacing fetchBillDialog and pinEdt, so a pay tap always
     * works against the latest bill. Amount strings are shown as the server sent them, prefixed by
     * the R.string.Rs text and a space, so "250" is shown as that text followed by " 250".
     */
    private void showFetchBillDialog(String provider, String billNumber, String dueDate, String customerName, String amount,
                                     String commissionAmount, String tdsAmt, String gstAmt, String request_id, String payAmount)
    {
        fetchBillDialog = new Dialog(getContext());
        fetchBillDialog.setContentView(R.layout.fetch_bill_dialog_design);

        TextView providerText = fetchBillDialog.findViewById(R.id.fb_provider_text);
        TextView billNumberText = fetchBillDialog.findViewById(R.id.fb_bill_number_text);
        TextView dueDateText = fetchBillDialog.findViewById(R.id.fb_due_date_text);
        TextView customerNameText = fetchBillDialog.findViewById(R.id.fb_customer_name_text);
        TextView amountText = fetchBillDialog.findViewById(R.id.fb_amount_text);
        TextView commissionText = fetchBillDialog.findViewById(R.id.fb_commission_text);
        TextView tdsText = fetchBillDialog.findViewById(R.id.fb_tds_text);
        TextView gstText = fetchBillDialog.findViewById(R.id.fb_gst_text);
        TextView fb_total_text = fetchBillDialog.findViewById(R.id.fb_total_text);
        pinEdt = fetchBillDialog.findViewById(R.id.userPinEdt);
        Button payBillBtn = fetchBillDialog.findViewById(R.id.elec_dialog_pay_btn);
        payBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pays amount, not payAmount, with the fetch's request id, bill number and due
                // date; provider, mobile, account, units and state are re-read from the form when
                // tapped, so edits made after the fetch go into the payment.
                payBillAPI(amount, request_id, billNumber, dueDate);
            }
        });

        providerText.setText(provider);
        billNumberText.setText(billNumber);
        dueDateText.setText(dueDate);
        customerNameText.setText(customerName);
        amountText.setText(getContext().getResources().getString(R.string.Rs) + " " +amount);
        commissionText.setText(getContext().getResources().getString(R.string.Rs) + " " +commissionAmount);
        tdsText.setText(getContext().getResources().getString(R.string.Rs) + " " +tdsAmt);
        gstText.setText(getContext().getResources().getString(R.string.Rs) + " " +gstAmt);
        fb_total_text.setText(getContext().getResources().getString(R.string.Rs) + " " +payAmount);


        fetchBillDialog.show();
    }

    /**
     * Sends the payment with the PIN from the current bill dialog; requires showFetchBillDialog to
     * have run, since pinEdt and fetchBillDialog are set there.
     */
    void payBillAPI(String elec_amount, String requestId, String billNumber, String dueDate)
    {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String user_id = session.getUserId();

        // Read at pay time, so it is whatever the provider spinner shows now.
        String providerId = providerIdList.get(providerSpinner.getSelectedItemPosition());
        String mobile = mobileNumberEdt.getText().toString().trim();
        String accountNumber = accountNumberEdt.getText().toString().trim();
        String units = billingEdt.getText().toString().trim();
        String state = stateSpinner.getSelectedItem().toString();
        // pinEdt belongs to the latest bill dialog.
        String pin = pinEdt.getText().toString().trim();

        Log.e("electricity_circle: ", providerId);
        Log.e("mobile: ", mobile);
        Log.e("accountNumber: ", accountNumber);
        Log.e("units: ", units);

            // The argument order must match rechargeElectricityAPI's parameters exactly, since all
            // are Strings and a swap would still compile.
            Call<RechargeElectricityResponse> call = Api.getClient().rechargeElectricityAPI(uname, token, user_id, pin,
                    "1", elec_amount,
                    providerId, mobile,
                    accountNumber, requestId,
                    billNumber, dueDate,
                    units, "", "",
                    state);
            call.enqueue(new Callback<RechargeElectricityResponse>() {
                @Override
                public void onResponse(Call<RechargeElectricityResponse> call, Response<RechargeElectricityResponse> response)
                {
                    dialog.dismiss();
                    if (getContext() == null) return;
                    if (response.isSuccessful() && response.body() != null)
                    {
                        RechargeElectricityResponse rechargeResponse = response.body();
                        // On error "0" the bill dialog closes and the result dialog opens; on any
                        // other value the bill dialog stays open with the server message, so the
                        // PIN can be entered again.
                        if (rechargeResponse.getError().equalsIgnoreCase("0"))
                        {
                            fetchBillDialog.dismiss();
                            String status = rechargeResponse.getStatus();
                            String refNum = rechargeResponse.getRefNumber();
                            String opid = rechargeResponse.getOpid();

                            // accountNumber is the value read when pay was tapped, not when the
                            // reply arrived.
                            showSuccessDialog(elec_amount, accountNumber, opid, status, refNum);
                        }
                        else
                        {
                            Toast.makeText(getContext(), rechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RechargeElectricityResponse> call, Throwable t) {
                    dialog.dismiss();
                    // Failure leaves the bill dialog open and shows no message.
                    Log.e("onFailure: ", t.toString());
                }
            });
    }

    /**
     * Shows the payment result; the local dialog hides the progress-dialog field of the same name
     * inside this method, so the OK button closes this result dialog only.
     */
    private void showSuccessDialog(String amount, String accountNumber, String opid, String elec_status, String refNum)
    {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.electricity_success_dialog);
        dialog.setCancelable(true);

        TextView elec_item = dialog.findViewById(R.id.success_item);
        TextView elec_accountNum = dialog.findViewById(R.id.elec_account_number);
        TextView elec_operatorID = dialog.findViewById(R.id.success_operator_id);
        Button elec_ok_btn = dialog.findViewById(R.id.success_ok_btn);
        TextView elec_amount = dialog.findViewById(R.id.elec_success_amount);
        TextView elec_status_text = dialog.findViewById(R.id.elec_status_text);
        ImageView statusImage = dialog.findViewById(R.id.statusImage);

        // The reference number goes into the success_item view.
        elec_item.setText(refNum);
        elec_amount.setText("Rs. "+amount);
        elec_accountNum.setText(accountNumber);
        elec_operatorID.setText(opid);
        elec_status_text.setText(elec_status);

        // Status is matched case-insensitively against three values; any other keeps the colour
        // and image the layout gives.
        if (elec_status.equalsIgnoreCase("Success"))
        {
            elec_status_text.setTextColor(Color.GREEN);
            statusImage.setImageResource(R.drawable.checked);
        }
        else if (elec_status.equalsIgnoreCase("Pending"))
        {
            elec_status_text.setTextColor(getContext().getResources().getColor(R.color.yellow));
            statusImage.setImageResource(R.drawable.processing);
        }
        else if (elec_status.equalsIgnoreCase("Failed"))
        {
            statusImage.setImageResource(R.drawable.cancel);
            elec_status_text.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        elec_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


}
