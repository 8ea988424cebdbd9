/*
 * Lets a user pay a postpaid bill. It loads the operator list into a spinner, picks the operator
 * from a 10-digit number, fetches commission terms, shows a price breakdown and then sends the
 * recharge with a PIN. Control runs as a chain of Retrofit callbacks: the pay button calls
 * getCommissionAPI, whose response calls calculatePrice, which opens the breakdown dialog, whose
 * pay button calls rechargeAPI, whose response opens the result dialog. The parallel provider
 * lists, the spinner position and the pinEdt field carry state between these steps, and recent
 * postpaid transactions are listed in a RecyclerView.
 */
package app.recharge.redpay.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Adapters.PostPaidAdapter;
import app.recharge.redpay.Models.GetCommissionResponse;
import app.recharge.redpay.Models.GetProviderResponse.GetProviderResponse;
import app.recharge.redpay.Models.GetProviderResponse.Providers;
import app.recharge.redpay.Models.LastFiveRecharge.All_history_Last_Five;
import app.recharge.redpay.Models.LastFiveRecharge.LastTransactionResponse;
import app.recharge.redpay.Models.PrepaidRechargeResponse;
import app.recharge.redpay.Models.ProviderDetailsModel;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CheckInternetConnection;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostPaidRechargeFragment extends Fragment {

    EditText numberEdt, amountEdt;
    /**
     * providersList holds the spinner's display names and providerIdList the matching ids at the
     * same index, since getProviderAPI fills both in one loop; the id for the selected operator is
     * always found by the spinner position.
     */
    ArrayList<String> providersList = new ArrayList<>(), providerIdList = new ArrayList<>(),circleList;
    Spinner networkProviderSpinner;
    SessionManagement session;
    /**
     * One progress indicator is shared by most network calls here, each showing it before its
     * request and dismissing it in its callbacks.
     */
    CustomProgressDialog dialog;
    CheckInternetConnection checkInternetConnection;
    Button proceedToPay;
    /**
     * Points at the PIN field of the most recent breakdown dialog; it is set in
     * showPriceDivisionDialog and read by rechargeAPI.
     */
    EditText pinEdt;
    List<All_history_Last_Five> postPaidList;
    RecyclerView postRecycler;
    RecyclerView.LayoutManager layoutManager;
    PostPaidAdapter postPaidAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_post_paid_recharge, container, false);

        // These helpers must exist before getProviderAPI and postPaidTransactionHistoryApi run
        // below, since both call dialog.show() and the history call reads the user id from
        // session.
        dialog = new CustomProgressDialog(getContext());
        checkInternetConnection = new CheckInternetConnection(getContext());
        session = new SessionManagement(getContext());

        numberEdt = root.findViewById(R.id.postpaid_number_edt);
        amountEdt = root.findViewById(R.id.postpaid_amount_edt);
        networkProviderSpinner = root.findViewById(R.id.np_spinner);
        postRecycler = root.findViewById(R.id.postRecycler);

        // Without a network, providers are not loaded and the lists stay empty. The history call
        // below still runs either way.
        if (checkInternetConnection.isNetworkConnected()){
            getProviderAPI();
        } else {
            Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        numberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged: ", String.valueOf(numberEdt.length()));
                // A full 10-digit number lets the operator be looked up
                if( numberEdt.length()==10)
                {
                    // onTextChanged runs on every edit, so this lookup fires each time the text
                    // ends up exactly 10 characters long, including after deleting back to 10, and
                    // each firing starts a new request.
                    getProviderDetails();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // Paying needs the provider list to be loaded, because getCommissionAPI indexes
        // providerIdList by the spinner position, and a number in the amount field, which
        // calculatePrice parses.
        proceedToPay = root.findViewById(R.id.postpaid_payment_btn);
        proceedToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A spinner with no adapter or no items reports a negative position, so this
                // catches the case where the provider list never loaded.
                if (networkProviderSpinner.getSelectedItemPosition() < 0) {
                    Toast.makeText(getContext(), "Select operator", Toast.LENGTH_SHORT).show();
                } else if (!amountEdt.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    Toast.makeText(getContext(), "Please enter amount", Toast.LENGTH_SHORT).show();
                } else {
                    getCommissionAPI();
                }
            }
        });

        // This runs alongside the provider load and shares its progress dialog, so whichever
        // response arrives first hides the indicator.
        postPaidTransactionHistoryApi();

        return root;
    }

    /**
     * Replaces both provider lists with fresh ones, fills them from the server and binds the names
     * to the spinner. The spinner gets its adapter only when the response is successful and its
     * error field is "0"; on failure the new lists stay empty.
     */
    private void getProviderAPI() {

        dialog.show();
        // The same resource-held uname and token pair is sent with every request in this class.
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);

        // New lists on each load keep a repeat call from appending duplicates to earlier results.
        providersList = new ArrayList<>();
        providerIdList = new ArrayList<>();

        Api.getClient().getProvidersAPI(uname, token, "2", "")
                .enqueue(new Callback<GetProviderResponse>() {
                    @Override
                    public void onResponse(Call<GetProviderResponse> call,
                                           Response<GetProviderResponse> response) {

                        dialog.dismiss();
                        // The indicator is dismissed before this check so it is not left showing
                        // when the fragment has been detached; the rest needs a context for the
                        // adapter and toasts.
                        if (getContext() == null) return;

                        if (response.isSuccessful() && response.body() != null){

                            GetProviderResponse getProviderResponse = response.body();
                            // Throughout this class an error value of "0", compared ignoring case,
                            // is treated as success.
                            if (getProviderResponse.getError().equalsIgnoreCase("0")){

                                List<Providers> providers = getProviderResponse.getProviders();

                                for (int i=0; i<providers.size(); i++){

                                    String providerName = providers.get(i).getName();
                                    String providerId = providers.get(i).getProviderId();

                                    providerIdList.add(providerId);
                                    providersList.add(providerName);
                                }

                                // Each spinner row uses the platform's single-line list item
                                // layout showing the provider name.
                                ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(),
                                        android.R.layout.simple_list_item_1,
                                        providersList);

                                networkProviderSpinner.setAdapter(arrayAdapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProviderResponse> call, Throwable t) {
                        Log.e("onFailure: ", t.toString());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asks the server which operator serves the typed number and moves the spinner to the provider
     * whose name matches it, ignoring case. It depends on providersList already being filled by
     * getProviderAPI; if that list is still empty the loop does nothing and the spinner keeps its
     * position.
     */
    void getProviderDetails(){

        dialog.show();

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        String number = numberEdt.getText().toString().trim();


        Api.getClient().getProviderDetailsAPI(uname, token, userId, number)
                .enqueue(new Callback<ProviderDetailsModel>() {
                    @Override
                    public void onResponse(Call<ProviderDetailsModel> call,
                                           Response<ProviderDetailsModel> response) {

                        dialog.dismiss();
                        if (getContext() == null) return;

                        if (response.isSuccessful() && response.body() != null){

                            ProviderDetailsModel model = response.body();

                            if (model.getError().equalsIgnoreCase("0")){

                                // Every match calls setSelection, so if two names match, the later
                                // one in the list wins.
                                for(int i=0; i<providersList.size(); i++) {
                                    // A missing provider name in the response would throw inside
                                    // equalsIgnoreCase; the exception is logged and the loop moves
                                    // on.
                                    try{
                                        if (model.getProvider().equalsIgnoreCase(providersList.get(i))){
                                            networkProviderSpinner.setSelection(i);
                                        }
                                    } catch (Exception e){
                                        Log.e("Exception: ", e.toString());
                                    }
                                }

                            } else {
                                Toast.makeText(getContext(), model.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ProviderDetailsModel> call, Throwable t) {
                        Log.e("onFailure: ", t.toString());
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the commission terms for the provider at the spinner position and hands them to
     * calculatePrice. It shows no progress indicator, and the click handler has already ruled out
     * a negative position, so the list lookup gets a valid index.
     */
    void getCommissionAPI(){

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        String provider = providerIdList.get(networkProviderSpinner.getSelectedItemPosition());


        Api.getClient().getCommissionAPI(uname, token, userId, provider)
                .enqueue(new Callback<GetCommissionResponse>() {
                    @Override
                    public void onResponse(Call<GetCommissionResponse> call,
                                           Response<GetCommissionResponse> response) {
                        if (getContext() == null) return;

                        if (response.isSuccessful() && response.body() != null){

                            GetCommissionResponse commissionResponse = response.body();
                            // The server message is toasted whether or not the error value is "0".
                            Toast.makeText(getContext(),
                                    commissionResponse.getErrorMsg(),
                                    Toast.LENGTH_SHORT).show();

                            if (commissionResponse.getError().equalsIgnoreCase("0")){

                                String commission = commissionResponse.getCommission();
                                String gst = commissionResponse.getGst();
                                String tds = commissionResponse.getTds();
                                String retPerFlat = commissionResponse.getRetPerFlat();
                                String retCommissionType = commissionResponse.getRetCommissionType();
                                String providerLogo = commissionResponse.getProviderLogo();
                                // The breakdown is only reached on success; on a server error the
                                // toast above is the only feedback, and onFailure below only logs.
                                calculatePrice(commission,gst, tds, retPerFlat, retCommissionType, providerLogo);

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GetCommissionResponse> call, Throwable t) {
                        Log.e("onFailure: ", t.toString());
                    }
                });
    }


    /**
     * Turns the typed amount and the commission terms into the figures for the breakdown dialog.
     * retCommissionType picks the branch, ignoring case: "Commission" lowers the cost by the
     * commission, "Surcharge" raises it, and any other value shows no dialog at all. retPerFlat
     * "Percentage" makes commission a percent of the amount, anything else a flat sum.
     */
    void calculatePrice(String commission, String gst, String tds, String retPerFlat,
                        String retCommissionType, String providerLogo){

       Double amount,commissionAmount = 0.0, amountToBePaid = 0.0,amountAfterCommission = 0.0;
       // The TDS and GST rates are fixed here at 5% and 18% of the commission amount; the server
       // only says, with "Yes", whether each applies.
       Double tdsRate = 0.05;
       Double gstRate = 0.18;
       Double profit = 0.0;

        // The field is read again when the commission response arrives; Double.valueOf accepts
        // every form the click handler's pattern allows, such as "12." or ".5".
        amount = Double.valueOf(amountEdt.getText().toString());

        // Commission example: amount 100 with a 2 "Percentage" commission gives commissionAmount
        // 2. TDS adds 0.10 and GST adds 0.36. amountToBePaid is 100 - 2 + 0.10 + 0.36 = 98.46, and
        // profitAmount is 1.54.
        if (retCommissionType.equalsIgnoreCase("Commission")){

            commissionAmount = Double.valueOf(commission);
            if (retPerFlat.equalsIgnoreCase("Percentage")){
                commissionAmount = Double.valueOf(commission)/100 * amount;
            } else {
                commissionAmount = Double.valueOf(commission);
            }

            Double tdsAmount = 0.0, gstAmount = 0.0;
            if (tds.equalsIgnoreCase("Yes")){
                tdsAmount = tdsRate * commissionAmount;
            }

            if (gst.equalsIgnoreCase("Yes")){
                gstAmount = gstRate * commissionAmount;
            }

            amountToBePaid = amount - commissionAmount + tdsAmount + gstAmount;
            // Taken from the commission, not from the two large amounts, so no paisa is lost.
            Double profitAmount = commissionAmount - tdsAmount - gstAmount;


            Log.e("commissionAmount: ", commissionAmount.toString());
            Log.e("amount: ", amount.toString());
            Log.e("amountToBePaid: ", amountToBePaid.toString());

            // Every figure except amount is cut, not rounded, to two places: a flat commission of
            // 2.5 with TDS gives a tdsAmount near 0.125, shown as 0.12. amount goes through
            // Double.toString unrounded, so 100 shows as "100.0", and that same string later
            // becomes the recharge amount.
            showPriceDivisionDialog(amount.toString(),
                    String.valueOf(BigDecimal.valueOf(commissionAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(profitAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(amountToBePaid).setScale(2, RoundingMode.DOWN)),
                    providerLogo);



        } else if (retCommissionType.equalsIgnoreCase("Surcharge")){

            // In the Surcharge branch, the surcharge is worked out on the typed amount and added
            // to it. Flat example: 100 with a commission of 5 gives amount 105 and
            // commissionAmount 5. Percentage example: a commission of 2 gives commissionAmount
            // 0.02 * 100 = 2 and amount 102.
            if (retPerFlat.equalsIgnoreCase("Percentage")){
                commissionAmount = Double.valueOf(commission)/100 * amount;
            } else {
                commissionAmount = Double.valueOf(commission);
            }
            // Replacing amount means both the breakdown's amount and the amount later sent to
            // rechargeAPI include the surcharge, e.g. "102.0" for 100 with a 2% surcharge.
            amountAfterCommission = amount + commissionAmount;
            amount = amountAfterCommission;

            Double tdsAmount = 0.0, gstAmount = 0.0;
            if (tds.equalsIgnoreCase("Yes")){
                tdsAmount = tdsRate * commissionAmount;
            }

            if (gst.equalsIgnoreCase("Yes")){
                gstAmount = gstRate * commissionAmount;
            }

            // TDS and GST are added on top of the surcharged amount: 102 plus 0.10 plus 0.36 is
            // about 102.46 before truncation. This total is only displayed; the recharge request
            // carries the amount without them.
            amountToBePaid = amount + tdsAmount + gstAmount;

            // profit is never changed from 0.0 in this branch, so the profit field shows 0.00.
            showPriceDivisionDialog(amount.toString(),
                    String.valueOf(BigDecimal.valueOf(commissionAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(profit).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(amountToBePaid).setScale(2, RoundingMode.DOWN)),
                    providerLogo);

        }
    }

    /**
     * Fills the breakdown dialog with the number, the figures from calculatePrice and the provider
     * logo, and on pay hands the amount, number and selected provider id to rechargeAPI. It also
     * stores the dialog's PIN field in pinEdt; rechargeAPI is only called from this dialog's pay
     * button, so pinEdt is always set by then.
     */
    private void showPriceDivisionDialog(String amount, String commission, String tds, String gst,
                                         String profit, String cost, String providerLogo) {

        final Dialog priceDivisionDialog  = new Dialog(getContext());
        priceDivisionDialog.setContentView(R.layout.price_division_dialog);
        priceDivisionDialog.setCancelable(true);

        TextView numberTxt = priceDivisionDialog.findViewById(R.id.price_dialog_number_txt);
        TextView typeTxt = priceDivisionDialog.findViewById(R.id.price_dialog_type_txt);
        TextView amountTxt = priceDivisionDialog.findViewById(R.id.price_dialog_amount_txt);
        TextView commissionTxt = priceDivisionDialog.findViewById(R.id.price_dialog_commission_txt);
        TextView tdsTxt = priceDivisionDialog.findViewById(R.id.price_dialog_tds_txt);
        TextView gstTxt = priceDivisionDialog.findViewById(R.id.price_dialog_gst_txt);
        TextView profitTxt = priceDivisionDialog.findViewById(R.id.price_dialog_profit_txt);
        TextView costTxt = priceDivisionDialog.findViewById(R.id.price_dialog_cost_txt);
        Button payButton = priceDivisionDialog.findViewById(R.id.price_dialog_pay_btn);
        ImageView providerImg = priceDivisionDialog.findViewById(R.id.price_dialog_provider_img);
        pinEdt = priceDivisionDialog.findViewById(R.id.pinEdt);

        // The number shown is whatever numberEdt holds when the dialog opens, not the value used
        // for the operator lookup.
        numberTxt.setText(numberEdt.getText().toString().trim());
        typeTxt.setText("Postpaid");
        amountTxt.setText(amount);

        commissionTxt.setText(commission);
        tdsTxt.setText(tds);
        gstTxt.setText(gst);
        profitTxt.setText(profit);
        costTxt.setText(cost);

        Glide.with(getContext())
                .load("http://"+ providerLogo)
                .into(providerImg);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first does not lose the PIN: pinEdt still refers to the dialog's
                // field, and rechargeAPI reads its text next.
                priceDivisionDialog.dismiss();
                // The circle argument is always the literal "18" and the remark is always empty
                // here.
                rechargeAPI(amount, numberEdt.getText().toString().trim(),
                        providerIdList.get(networkProviderSpinner.getSelectedItemPosition()),
                        "18", "");
            }
        });

        priceDivisionDialog.show();

    }


    /**
     * Submits the recharge with the PIN typed in the breakdown dialog and, when the error value is
     * "0", shows the result dialog with the returned status. The provider id sent is read again
     * from the spinner position; the provider argument only travels on to showSuccessDialog.
     */
    private void rechargeAPI(String amount, String number, String provider, String circle, String remark) {

        dialog.show();

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        String providerId = providerIdList.get(networkProviderSpinner.getSelectedItemPosition());
        String pin = pinEdt.getText().toString();


        Api.getClient().rechargeAPI(uname, token, userId, amount, number,
                providerId, circle, remark, pin)
                .enqueue(new Callback<PrepaidRechargeResponse>() {
                    @Override
                    public void onResponse(Call<PrepaidRechargeResponse> call, Response<PrepaidRechargeResponse> response) {

                        dialog.dismiss();
                        // As in the other callbacks, the indicator is hidden before the detach
                        // check so it never stays on screen.
                        if (getContext() == null) return;

                        if (response.isSuccessful() && response.body() != null){

                            PrepaidRechargeResponse rechargeResponse = response.body();

                            Toast.makeText(getContext(),
                                    rechargeResponse.getErrorMsg(),
                                    Toast.LENGTH_SHORT).show();

                            // The result dialog opens for any status the server returns with error
                            // "0", including "Failed" and "Pending".
                            if (rechargeResponse.getError().equalsIgnoreCase("0")){

                                String status = rechargeResponse.getStatus();

                                showSuccessDialog(amount, number, provider, circle, status);

                            } else {

                                Toast.makeText(getContext(),
                                        rechargeResponse.getErrorMsg(),
                                        Toast.LENGTH_SHORT).show();

                            }

                        } else {

                            Toast.makeText(getContext(),
                                    "Something went wrong. Please try again.",
                                    Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<PrepaidRechargeResponse> call, Throwable t) {
                        Log.e("onFailure: ",  t.toString());
                        dialog.dismiss();
                    }
                });


    }

    /**
     * Shows the outcome of a recharge. The status string, matched ignoring case, picks the colour
     * and icon: "Success" is green with a check, "Pending" is yellow with a processing icon, and
     * "Failed" uses colorPrimary with a cancel icon. Any other status keeps the layout's default
     * colour and image.
     */
    private void showSuccessDialog( String amount, String number,
                                    String operator, String circle, String status) {

        Dialog successDialog = new Dialog(getContext());
        successDialog.setContentView(R.layout.recharge_success_dialog);
        successDialog.setCancelable(true);

        TextView itemTxt = successDialog.findViewById(R.id.success_item);
        TextView numberTxt = successDialog.findViewById(R.id.success_number);
        TextView operatorTxt = successDialog.findViewById(R.id.success_operator);
        TextView operatorIdTxt = successDialog.findViewById(R.id.success_operator_id);
        Button okButton = successDialog.findViewById(R.id.success_ok_btn);
        TextView amountTxt = successDialog.findViewById(R.id.success_amount);
        TextView statusTxt = successDialog.findViewById(R.id.recharge_status_text);
        ImageView statusImg = successDialog.findViewById(R.id.statusImage);

        itemTxt.setText("Postpaid");
        amountTxt.setText("Rs. " + amount);
        // The operator name comes from the spinner's current selection, not from the operator
        // argument.
        operatorTxt.setText(networkProviderSpinner.getSelectedItem().toString());
        numberTxt.setText(number);
        statusTxt.setText(status);

        if (status.equalsIgnoreCase("Success")){
            statusTxt.setTextColor(Color.GREEN);
            statusImg.setImageResource(R.drawable.checked);
        } else if (status.equalsIgnoreCase("Pending")){
            statusTxt.setTextColor(getContext().getResources().getColor(R.color.yellow));
            statusImg.setImageResource(R.drawable.processing);
        } else if (status.equalsIgnoreCase("Failed")){
            statusImg.setImageResource(R.drawable.cancel);
            statusTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        }


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();
            }
        });

        successDialog.show();

    }

    /**
     * Loads the user's postpaid history, filtered by "Postpaid", into postRecycler. An adapter is
     * attached only when the list is non-empty and the error value is "0"; otherwise the recycler
     * keeps what it had, which on the first load is nothing.
     */
    void postPaidTransactionHistoryApi()
    {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();

        Api.getClient().getRechargeHistoryApi(uname,token,userId,"Postpaid")
                .enqueue(new Callback<LastTransactionResponse>() {
                    @Override
                    public void onResponse(Call<LastTransactionResponse> call, Response<LastTransactionResponse> response) {

                        dialog.dismiss();
                        if (getContext() == null) return;

                        if (response.isSuccessful() && response.body() != null) {
                            LastTransactionResponse lastTransactionResponse = response.body();

                            try {

                                // The size is checked before the error value; a missing history
                                // list throws here and is caught and logged below instead of
                                // stopping the callback.
                                int historySize = lastTransactionResponse.getAll_history().size();
                                if (historySize > 0) {

                                    if (lastTransactionResponse.getError().equalsIgnoreCase("0")) {

                                        postPaidList = lastTransactionResponse.getAll_history();


                                        postRecycler.setHasFixedSize(true);
                                        // Each successful load builds a new layout manager and
                                        // adapter, replacing any from an earlier call.
                                        layoutManager = new LinearLayoutManager(getContext());
                                        postRecycler.setLayoutManager(layoutManager);
                                        postPaidAdapter = new PostPaidAdapter(postPaidList,getContext());
                                        postRecycler.setAdapter(postPaidAdapter);


                                    }

                                }
                            } catch (Exception e) {
                                Log.e("onResponse: ", e.toString());
                            }


                        } else {

                            // Only an unsuccessful or empty response toasts; an empty history or a
                            // server error value shows nothing.
                            Toast.makeText(getContext(),
                                    "Something went wrong. Please try again.",
                                    Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onFailure(Call<LastTransactionResponse> call, Throwable t) {
                        // A network failure is only logged and the indicator dismissed, with no
                        // message to the user.
                        Log.e("onFailure: ", t.toString());
                        dialog.dismiss();

                    }
                });


    }


}
