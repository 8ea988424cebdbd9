/*
 * Runs a DTH recharge screen. On creation it starts two Retrofit calls at once: one loads the
 * operator list into the spinner, the other loads the retailer's recent DTH recharges into the
 * list. The info button looks up the customer for the entered number and chosen operator. The pay
 * button checks the input, fetches the retailer's commission terms for that operator, prices the
 * recharge in calculatePrice and shows a breakdown dialog. That dialog's pay button takes the PIN
 * typed there, sends the recharge and then shows a status dialog. Every operator lookup maps the
 * spinner's position into providerIdList, so that list must stay in step with the spinner's names.
 */
package app.recharge.redpay.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import app.recharge.redpay.Adapters.DthRechargeAdapter;
import app.recharge.redpay.Models.DthInfoResponse.Customerdetails;
import app.recharge.redpay.Models.DthInfoResponse.DthInfoResponse;
import app.recharge.redpay.Models.GetCommissionResponse;
import app.recharge.redpay.Models.GetProviderResponse.GetProviderResponse;
import app.recharge.redpay.Models.GetProviderResponse.Providers;
import app.recharge.redpay.Models.LastFiveRecharge.All_history_Last_Five;
import app.recharge.redpay.Models.LastFiveRecharge.LastTransactionResponse;
import app.recharge.redpay.Models.PrepaidRechargeResponse;
import app.recharge.redpay.R;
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

public class DthRechargeFragment extends Fragment {
    /**
     * Holds the recent-recharge rows given to the adapter; it is replaced on each successful
     * history load.
     */
    List<All_history_Last_Five> dthList;

    /**
     * providersList and providerIdList are filled in the same loop, so name i in the spinner
     * matches id i; every provider lookup in this class relies on that pairing.
     */
    ArrayList<String> providersList, circleList, providerIdList;
    SessionManagement session;
    /**
     * One progress dialog shared by every network call. Each callback dismisses it before anything
     * else, so when two calls run together, as at start-up, the first reply closes it.
     */
    CustomProgressDialog dialog;
    RecyclerView.LayoutManager layoutManager;
    /**
     * pinEdt is not part of the fragment layout; it is bound each time the price breakdown dialog
     * is built and is read later by rechargeAPI.
     */
    EditText amountEdt, dthNumberEdt, pinEdt;
    Spinner dthProviderSpinner;
    Button proceedToPayBtn;
    RecyclerView dthRecycler;
    DthRechargeAdapter dthRechargeAdapter;
    TextView dthInfoBtn;
    /**
     * Keeps the details from the last successful info lookup.
     */
    Customerdetails customerdetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dth_recharge, container, false);
        dialog = new CustomProgressDialog(getContext());
        session = new SessionManagement(getContext());
        amountEdt = view.findViewById(R.id.dth_amount_edt);
        dthNumberEdt = view.findViewById(R.id.dth_number_edt);
        proceedToPayBtn = view.findViewById(R.id.dth_payment_btn);
        dthProviderSpinner = view.findViewById(R.id.dth_op_spinner);
        dthRecycler = view.findViewById(R.id.dthRecycler);
        dthInfoBtn = view.findViewById(R.id.dth_info_btn);

        dthInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the provider list loads, the spinner has no adapter and reports a negative
                // position, so this check stops getDthInfo from indexing providerIdList before it
                // is filled.
                if (dthProviderSpinner.getSelectedItemPosition() < 0) {
                    Toast.makeText(getContext(), "Select operator", Toast.LENGTH_SHORT).show();
                } else {
                    getDthInfo();
                }
            }
        });

        proceedToPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order (number, amount, operator) and stop at the first
                // failure. The amount pattern must match the whole trimmed text: '500', '500.',
                // '500.5' and '.5' pass, while '', '-5' and '5,00' fail, so calculatePrice can
                // parse whatever gets through.
                if (dthNumberEdt.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Please enter valid DTH number", Toast.LENGTH_SHORT).show();
                } else if (!amountEdt.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    Toast.makeText(getContext(), "Please enter amount", Toast.LENGTH_SHORT).show();
                } else if (dthProviderSpinner.getSelectedItemPosition() < 0) {
                    Toast.makeText(getContext(), "Select operator", Toast.LENGTH_SHORT).show();
                } else {
                    // Pricing goes on asynchronously: the commission reply calls calculatePrice,
                    // which opens the breakdown dialog.
                    getCommissionAPI();
                }
            }
        });
        // Both loads start together and share the one progress dialog.
        getProviderAPI();
        dthTransactionHistoryApi();

        return view;
    }

    /* Get provider/Operator list according to recharge type
     * API_NAME : Get Providers
     * parameters : uname, token, rech_type (4)
     */
    private void getProviderAPI() {

        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        // New lists are made on every call, so a reload replaces the old entries instead of
        // appending to them.
        providersList = new ArrayList<>();
        providerIdList = new ArrayList<>();

        Api.getClient().getProvidersAPI(uname, token, "4", "").enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {
                dialog.dismiss();
                // Stops if the fragment is no longer attached, since the adapter and any toast
                // need a Context.
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    GetProviderResponse getProviderResponse = response.body();
                    String error = getProviderResponse.getError();
                    // An error code of "0" means success. Any other code leaves the spinner
                    // without an adapter, so both buttons keep answering "Select operator".
                    if (error.equalsIgnoreCase("0")) {
                        List<Providers> providers = getProviderResponse.getProviders();
                        for (int i = 0; i < providers.size(); i++) {
                            String name = providers.get(i).getName();
                            String id = providers.get(i).getProviderId();
                            providerIdList.add(id);
                            providersList.add(name);
                        }
                        // The adapter is set only after both lists are complete, so once the
                        // spinner reports a position, providerIdList holds an id at it.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, providersList);
                        dthProviderSpinner.setAdapter(arrayAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<GetProviderResponse> call, Throwable t) {
                // A transport failure is only logged; the spinner stays empty and the user sees no
                // message.
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });

    }


    /* Get customer details of the entered DTH number
     * parameters : uname, token, retailer_id, number, provider_id
     */
    void getDthInfo() {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String retailerId = session.getUserId();
        String number = dthNumberEdt.getText().toString();
        // This reads the id at the spinner's position; the click handler makes sure the provider
        // list has loaded.
        String providerId = providerIdList.get(dthProviderSpinner.getSelectedItemPosition());

        // The number is sent as typed, without trimming.
        Api.getClient().dthInfoAPI(uname, token, retailerId, number, providerId).enqueue(new Callback<DthInfoResponse>() {
            @Override
            public void onResponse(Call<DthInfoResponse> call, Response<DthInfoResponse> response) {
                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    DthInfoResponse dthInfoResponse = response.body();
                    String error = dthInfoResponse.getError();
                    // On "0" the details are stored in customerdetails and shown in a dialog; any
                    // other code shows the server's message.
                    if (error.equalsIgnoreCase("0")) {
                        customerdetails = dthInfoResponse.getCustomerdetails();
                        String custName = customerdetails.getCustomerName();
                        String custStatus = customerdetails.getCustomerStatus();
                        String monthlyRecharge = customerdetails.getMonthlyRecharge();
                        String rechargeDueDate = customerdetails.getRechargedueDate();
                        showDthInfoDialog(custName, custStatus, monthlyRecharge, rechargeDueDate);
                    } else {
                        Toast.makeText(getContext(), dthInfoResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DthInfoResponse> call, Throwable t) {
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });


    }


    void showDthInfoDialog(String name, String status, String monthlyRecharge, String dueDate) {
        // This local dialog shadows the shared progress-dialog field, so dismissing it here leaves
        // the progress dialog alone.
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dth_info_dialog);
        TextView dthCustNameText, dthCustStatusText, dthMonthlyRechargeText, dthDueDateText, dthBalanceText;
        Button dthCloseBtn;

        dthCustNameText = dialog.findViewById(R.id.dth_cust_name_text);
        dthCustStatusText = dialog.findViewById(R.id.dth_cust_status_text);
        dthBalanceText = dialog.findViewById(R.id.dth_balance_text);
        dthMonthlyRechargeText = dialog.findViewById(R.id.dth_monthly_recharge_text);
        dthDueDateText = dialog.findViewById(R.id.dth_due_date_text);
        dthCloseBtn = dialog.findViewById(R.id.dth_close_btn);

        dthCustNameText.setText(name);
        dthCustStatusText.setText(status);
        dthMonthlyRechargeText.setText(monthlyRecharge);
        dthDueDateText.setText(dueDate);

        dthCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Copies the dialog window's current attributes first, so setting them back changes only
        // the width, which becomes the full screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);

    }


    /* To get the current commission rate
     * API_NAME : getCommission
     * parameters : uname, token, retailer_id, provider_id
     * */
    void getCommissionAPI() {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String retailerId = session.getUserId();
        // Same lookup as in getDthInfo: the click handler makes sure the provider list has loaded.
        String providerId = providerIdList.get(dthProviderSpinner.getSelectedItemPosition());

        Api.getClient().getCommissionAPI(uname, token, retailerId, providerId).enqueue(new Callback<GetCommissionResponse>() {
            @Override
            public void onResponse(Call<GetCommissionResponse> call, Response<GetCommissionResponse> response) {
                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    GetCommissionResponse commissionResponse = response.body();
                    String error = commissionResponse.getError();
                    // The six fields go to calculatePrice as strings. There, the type string picks
                    // the branch and the two "Yes" flags decide whether the taxes apply.
                    if (error.equalsIgnoreCase("0")) {
                        String commission = commissionResponse.getCommission();
                        String gst = commissionResponse.getGst();
                        String tds = commissionResponse.getTds();
                        String percentageFlat = commissionResponse.getRetPerFlat();
                        String commissionType = commissionResponse.getRetCommissionType();
                        String providerImg = commissionResponse.getProviderLogo();
                        calculatePrice(commission, gst, tds, percentageFlat, commissionType, providerImg);
                    } else {
                        Toast.makeText(getContext(), commissionResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetCommissionResponse> call, Throwable t) {
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });


    }

    /**
     * Prices the recharge for the two commission types. The server sends rates as strings, and the
     * "Yes" flags switch on fixed TDS (5%) and GST (18%) on the commission amount. The click
     * handler checks that the amount is a number before Double.valueOf reads it. A commType
     * other than "Commission" or "Surcharge" shows no dialog.
     */
    void calculatePrice(String commission, String gst, String tds, String percentFlat, String commType, String providerImg) {
        double tdsRate = 0.05;
        double gstRate = 0.18;
        double commAmount = 0.00;
        double amountToBePaid;
        Double profit;
        // Double.valueOf ignores leading and trailing whitespace, so this untrimmed text parses
        // the same as the trimmed text that passed the click handler's pattern.
        Double amountEntered = Double.valueOf(amountEdt.getText().toString());

        // Worked example: 500 at 2 percent with both flags "Yes" gives commission 10, TDS 0.5 and
        // GST 1.8. The cost is 500 - 10 + 0.5 + 1.8 = 492.3 and the profit is 10 - 0.5 - 1.8 =
        // 7.7.
        if (commType.equalsIgnoreCase("Commission")) {
            if (percentFlat.equalsIgnoreCase("Percentage")) {
                Double comm = Double.valueOf(commission);
                commAmount = (comm / 100) * amountEntered;
            } else {
                // Any percentFlat value other than "Percentage" (case ignored) treats the
                // commission string as a flat amount.
                commAmount = Double.valueOf(commission);
            }

            // A flag other than "Yes" (case ignored) gives 0.00, so that tax adds nothing to the
            // cost or takes nothing from the profit.
            Double tdsAmount = tds.equalsIgnoreCase("Yes") ? tdsRate * commAmount : 0.00;
            Double gstAmount = gst.equalsIgnoreCase("Yes") ? gstRate * commAmount : 0.00;


            // The retailer pays the entered amount less the commission, plus the taxes on that
            // commission.
            amountToBePaid = amountEntered - commAmount + tdsAmount + gstAmount;
            // Taken from the commission, not from the two large amounts, so no paisa is lost.
            profit = commAmount - tdsAmount - gstAmount;
            // Debug logging of the unrounded figures, before truncation.
            Log.e("commissionAmount: ", String.valueOf(commAmount));
            Log.e("amount: ", String.valueOf(amountEntered));
            Log.e("amountToBePaid: ", String.valueOf(amountToBePaid));

            // RoundingMode.DOWN truncates. BigDecimal.valueOf(double) takes the double's shortest
            // decimal form, so a result stored just under a cent boundary keeps its cent.
            showPriceDivisionDialog(String.valueOf(amountEntered),
                    String.valueOf(BigDecimal.valueOf(commAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(profit).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(amountToBePaid).setScale(2, RoundingMode.DOWN)), providerImg);

        } else if (commType.equalsIgnoreCase("Surcharge")) {
            // In Surcharge mode the surcharge is added to the amount. Example: 500 with a flat
            // commission of 2 gives a total of 502.
            if (percentFlat.equalsIgnoreCase("Percentage")) {
                // The percentage is taken of the amount. Example: 500 at 2% gives 10 and 510.
                commAmount = amountEntered * (Double.valueOf(commission) / 100);
            } else {
                // As in the commission branch, any non-"Percentage" value means a flat surcharge.
                commAmount = Double.valueOf(commission);
            }
            // totalAmount is the entered amount plus the surcharge, not yet including taxes.
            Double totalAmount = amountEntered + commAmount;
            Double tdsAmount = tds.equalsIgnoreCase("Yes") ? tdsRate * commAmount : 0.00;
            Double gstAmount = gst.equalsIgnoreCase("Yes") ? gstRate * commAmount : 0.00;


            // The surcharge stays in the cost, so with both flags off the cost equals the total.
            // Example: flat 2 gives 502.
            amountToBePaid = totalAmount + tdsAmount + gstAmount;

            // The breakdown shows totalAmount, not the entered amount, as its amount, and profit
            // is fixed at 0.00. Example: 500 with a flat 2 and both flags "Yes" gives total 502,
            // TDS 0.1, GST 0.36 and a cost of 502.46 after truncation.
            showPriceDivisionDialog(String.valueOf(totalAmount),
                    String.valueOf(BigDecimal.valueOf(commAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(0.00).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(amountToBePaid).setScale(2, RoundingMode.DOWN)), providerImg);
        }
    }


    /**
     * Fills the breakdown dialog from the preformatted strings and wires its pay button. The
     * amount string is both displayed and passed unchanged to rechargeAPI, so whatever
     * calculatePrice chose as the amount is what gets sent.
     */
    private void showPriceDivisionDialog(final String amount, String commissionAmount, String tds, String gst, String profit, final String amountToBePaid, String img) {
        final Dialog priceDivisionDialog = new Dialog(getContext());
        priceDivisionDialog.setContentView(R.layout.price_division_dialog);
        priceDivisionDialog.setCancelable(true);
        TextView number, amt, comision, tdsAmount, gstAmount, profitAmount, cost;
        Button payBtn;
        ImageView providerImage;
        number = priceDivisionDialog.findViewById(R.id.price_dialog_number_txt);
        TextView dialogType = priceDivisionDialog.findViewById(R.id.price_dialog_type_txt);
        amt = priceDivisionDialog.findViewById(R.id.price_dialog_amount_txt);
        comision = priceDivisionDialog.findViewById(R.id.price_dialog_commission_txt);
        tdsAmount = priceDivisionDialog.findViewById(R.id.price_dialog_tds_txt);
        gstAmount = priceDivisionDialog.findViewById(R.id.price_dialog_gst_txt);
        profitAmount = priceDivisionDialog.findViewById(R.id.price_dialog_profit_txt);
        cost = priceDivisionDialog.findViewById(R.id.price_dialog_cost_txt);
        payBtn = priceDivisionDialog.findViewById(R.id.price_dialog_pay_btn);
        providerImage = priceDivisionDialog.findViewById(R.id.price_dialog_provider_img);
        // Rebinds the shared pinEdt field to this dialog's PIN box. rechargeAPI reads it, so
        // rechargeAPI must only run after this dialog has been built.
        pinEdt = priceDivisionDialog.findViewById(R.id.pinEdt);

        // The number shown is the trimmed text, the same value the pay button sends.
        number.setText(dthNumberEdt.getText().toString().trim());
        dialogType.setText("DTH");
        amt.setText(amount);
        comision.setText(commissionAmount);
        tdsAmount.setText(tds);
        gstAmount.setText(gst);
        profitAmount.setText(profit);
        cost.setText(amountToBePaid);
        // Glide loads the provider logo from the string the commission reply gave, asynchronously,
        // into the image view.
        Glide.with(getContext()).load(img).into(providerImage);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first does not lose the PIN: pinEdt still refers to this dialog's
                // field, whose text rechargeAPI reads next.
                priceDivisionDialog.dismiss();
                // For DTH, circle and options are sent as empty strings, and the provider id comes
                // from the spinner's current position.
                rechargeAPI(amount, dthNumberEdt.getText().toString().trim(), providerIdList.get(dthProviderSpinner.getSelectedItemPosition()), "", "");

            }
        });
        priceDivisionDialog.show();

    }


    /* To recharge the DTH
     * API_NAME : rechargeAPI
     * parameters : uname, token, retailer_id, amount, number, provider_id, circle, options, pin
     * */
    private void rechargeAPI(String amount, String dthNum, String provider, String circle, String options) {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String retailerId = session.getUserId();
        // The provider id is looked up again from the spinner at call time; the provider argument
        // is only passed through to showSuccessDialog.
        String providerId = providerIdList.get(dthProviderSpinner.getSelectedItemPosition());
        // The PIN is taken from the breakdown dialog's field that showPriceDivisionDialog bound.
        String pin = pinEdt.getText().toString();

        Api.getClient().rechargeAPI(uname, token, retailerId, amount, dthNum, providerId, circle, options, pin).enqueue(new Callback<PrepaidRechargeResponse>() {
            @Override
            public void onResponse(Call<PrepaidRechargeResponse> call, Response<PrepaidRechargeResponse> response) {
                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    PrepaidRechargeResponse prepaidRechargeResponse = response.body();
                    // The server's message is shown for every parsed reply, whether or not the
                    // recharge succeeded.
                    Toast.makeText(getContext(), prepaidRechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    if (prepaidRechargeResponse.getError().equalsIgnoreCase("0")) {
                        String status = prepaidRechargeResponse.getStatus();
                        // The status string from the reply decides the color and icon in the
                        // result dialog.
                        showSuccessDialog(amount, dthNum, provider, circle, status);

                    } else {
                        Toast.makeText(getContext(), prepaidRechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PrepaidRechargeResponse> call, Throwable t) {
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });

    }


    /* Show the result dialog after a recharge request
     * parameters : amount, DTH number, provider id, circle, status
     */
    private void showSuccessDialog(String amount, String mobileNo, String operator, String circle, String status) {


        final Dialog successDialog = new Dialog(getContext());
        successDialog.setContentView(R.layout.recharge_success_dialog);
        successDialog.setCancelable(true);
        TextView type = successDialog.findViewById(R.id.success_item);
        TextView mobile = successDialog.findViewById(R.id.success_number);
        TextView op = successDialog.findViewById(R.id.success_operator);
        TextView operatorId = successDialog.findViewById(R.id.success_operator_id);
        Button okBtn = successDialog.findViewById(R.id.success_ok_btn);
        TextView amt = successDialog.findViewById(R.id.success_amount);
        TextView rechargeStatus = successDialog.findViewById(R.id.recharge_status_text);
        ImageView dialogImage = successDialog.findViewById(R.id.statusImage);

        type.setText("DTH");
        amt.setText("Rs. " + amount);
        // The operator name comes from the spinner's selection at the moment the reply arrives.
        op.setText(dthProviderSpinner.getSelectedItem().toString());
        mobile.setText(mobileNo);
        rechargeStatus.setText(status);

        // Status matching ignores case. A status other than Success, Pending or Failed keeps the
        // layout's default color and image.
        if (status.equalsIgnoreCase("Success")) {
            rechargeStatus.setTextColor(Color.GREEN);
            dialogImage.setImageResource(R.drawable.checked);
        } else if (status.equalsIgnoreCase("Pending")) {
            rechargeStatus.setTextColor(getContext().getResources().getColor(R.color.yellow));
            dialogImage.setImageResource(R.drawable.processing);
        } else if (status.equalsIgnoreCase("Failed")) {
            dialogImage.setImageResource(R.drawable.cancel);
            rechargeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                successDialog.dismiss();
            }
        });
        successDialog.show();


    }


    /**
     * Fetches the retailer's recent recharges filtered by the "DTH" type and, when the reply holds
     * rows and code "0", shows them in the recycler through a new adapter.
     */
    void dthTransactionHistoryApi() {
        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String retailerId = session.getUserId();
        Api.getClient().getRechargeHistoryApi(uname, token, retailerId, "DTH").enqueue(new Callback<LastTransactionResponse>() {
            @Override
            public void onResponse(Call<LastTransactionResponse> call, Response<LastTransactionResponse> response) {
                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    LastTransactionResponse lastTransactionResponse = response.body();
                    try {
                        // The size is checked before the error code, so an empty history shows
                        // nothing and no message. A null history list throws inside the try and is
                        // only logged.
                        if (lastTransactionResponse.getAll_history().size() > 0) {
                            if (lastTransactionResponse.getError().equalsIgnoreCase("0")) {
                                dthList = lastTransactionResponse.getAll_history();
                                // Tells the RecyclerView that its own size does not depend on the
                                // adapter's contents, so item changes need no full relayout.
                                dthRecycler.setHasFixedSize(true);
                                layoutManager = new LinearLayoutManager(getContext());
                                dthRecycler.setLayoutManager(layoutManager);
                                // A new adapter is built on each successful load rather than
                                // updating the old one.
                                dthRechargeAdapter = new DthRechargeAdapter(dthList, getContext());
                                dthRecycler.setAdapter(dthRechargeAdapter);
                            } else {
                                Toast.makeText(getContext(), lastTransactionResponse.getError_msg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("onResponse: ", e.toString());
                    }

                }
            }

            @Override
            public void onFailure(Call<LastTransactionResponse> call, Throwable t) {
                // A transport failure only logs and closes the progress dialog; any list already
                // shown is left as it was.
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });
    }
}
