/*
 * Runs a prepaid mobile recharge screen: on creation it loads the operator list into the spinner
 * and the member's recent prepaid history into a list, and once ten characters are typed it asks
 * the server which operator the number belongs to and selects it. Plan lookup, commission lookup
 * and the recharge are separate Retrofit calls whose callbacks update the views when they return.
 * The spinner position is the shared key: it indexes providerIdList, whose entries line up with
 * the names in providersList. Paying runs in a fixed order: field checks, commission lookup, price
 * calculation, a breakdown dialog that also supplies the PIN field, then the recharge call and a
 * result dialog.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Adapters.PrepaidRechargeAdapter;
import app.recharge.redpay.Adapters.ViewPlanAdapter;
import app.recharge.redpay.Models.GetCommissionResponse;
import app.recharge.redpay.Models.GetProviderResponse.GetProviderResponse;
import app.recharge.redpay.Models.GetProviderResponse.Providers;
import app.recharge.redpay.Models.LastFiveRecharge.All_history_Last_Five;
import app.recharge.redpay.Models.LastFiveRecharge.LastTransactionResponse;
import app.recharge.redpay.Models.PlanListResponse.Datum;
import app.recharge.redpay.Models.PlanListResponse.PlanListResponse;
import app.recharge.redpay.Models.PrepaidRechargeResponse;
import app.recharge.redpay.Models.ProviderDetailsModel;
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

public class PrepaidRechargeFragment extends Fragment {

    Spinner networkProviderSpinner;
    RadioGroup bsnlRadioGroup;
    EditText enterAmountEdt, prepaidNumberEdt, pinEdt;
    Button proceedPaymentButton;
    TextView view_prepaid_plans_txt;
    /**
     * One progress dialog shared by every call except the commission lookup; each call shows it,
     * and its callback dismisses it on both response and failure.
     */
    CustomProgressDialog dialog;
    SessionManagement session;
    /**
     * providersList holds operator names for the spinner and providerIdList the matching ids at
     * the same index, both filled in server order by getProviderAPI.
     */
    ArrayList<String> providersList, providerIdList, circleList;

    RecyclerView prepaidRecycler;
    List<All_history_Last_Five> prepaidRechList;
    RecyclerView.LayoutManager layoutManager;
    PrepaidRechargeAdapter prepaidRechargeAdapter;

    /**
     * Rebuilt on every plan lookup by viewPlanDialog, which also rebinds planRecycler to the list
     * inside the new dialog.
     */
    Dialog viewPlanDialog;
    RecyclerView planRecycler;
    List<Datum> planList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_prepaid_recharge, container, false);

        networkProviderSpinner = view.findViewById(R.id.np_spinner);
        bsnlRadioGroup = view.findViewById(R.id.bsnl_radio_grp);
        enterAmountEdt = view.findViewById(R.id.prepaid_amount_edt);
        prepaidNumberEdt = view.findViewById(R.id.prepaid_number_edt);
        proceedPaymentButton = view.findViewById(R.id.prepaid_payment_btn);
        view_prepaid_plans_txt = view.findViewById(R.id.view_prepaid_plans_txt);
        prepaidRecycler = view.findViewById(R.id.prepaidRecycler);

        dialog = new CustomProgressDialog(getContext());
        session = new SessionManagement(getContext());

        // Both lookups start together and share the progress dialog, so the first response to
        // arrive dismisses it even if the other is still pending.
        getProviderAPI();
        transactionHistoryApi();

        prepaidNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.e("onTextChanged: ", String.valueOf(prepaidNumberEdt.length()));

                // Look up the operator once a full mobile number is entered
                if (prepaidNumberEdt.length() == 10) {
                    // Fires on every edit that leaves exactly ten characters, so changing one
                    // digit of a full number repeats the lookup.
                    getProviderDetails();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view_prepaid_plans_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only checks that the number is not blank; unlike the pay button, this does not
                // require ten characters.
                if (prepaidNumberEdt.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Please enter number", Toast.LENGTH_SHORT).show();
                } else if (networkProviderSpinner.getSelectedItemPosition() < 0) {
                    // Reached when getSelectedItemPosition is -1, meaning the spinner has nothing
                    // selected, as before the operator list has loaded.
                    Toast.makeText(getContext(), "Select operator", Toast.LENGTH_SHORT).show();
                } else {
                    viewPlanAPI();
                }
            }
        });

        proceedPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The length is taken from the untrimmed text, so a trailing space counts toward
                // the ten characters.
                if (prepaidNumberEdt.getText().toString().trim().equalsIgnoreCase("") || prepaidNumberEdt.getText().toString().length() != 10) {
                    Toast.makeText(getContext(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    // The pattern must match the whole trimmed text: "100", "100.", "100.5" and
                    // ".5" pass, while an empty field, "-5" or "1e3" is rejected, so
                    // Double.valueOf in calculatePrice gets a parseable number.
                    if (!enterAmountEdt.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+")) {
                        Toast.makeText(getContext(), "Please enter amount", Toast.LENGTH_SHORT).show();
                    } else if (networkProviderSpinner.getSelectedItemPosition() < 0) {
                        Toast.makeText(getContext(), "Select operator", Toast.LENGTH_SHORT).show();
                    } else {
                        // Nothing is charged here; the breakdown dialog and the recharge only
                        // follow from a successful commission response.
                        getCommissionAPI();
                    }
                }
            }
        });

        networkProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Compares the displayed operator name with Bsnl, ignoring case; the radio group
                // is visible only for that operator.
                if (networkProviderSpinner.getSelectedItem().toString().equalsIgnoreCase("Bsnl")) {
                    bsnlRadioGroup.setVisibility(View.VISIBLE);
                } else {
                    bsnlRadioGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Must run before planRecycler is used, since it binds planRecycler to the list inside the
     * newly created dialog.
     */
    void viewPlanDialog() {
        viewPlanDialog = new Dialog(getContext());
        viewPlanDialog.setContentView(R.layout.select_plan_dialog);
        planRecycler = viewPlanDialog.findViewById(R.id.plan_recycler);
        viewPlanDialog.show();
    }

    void viewPlanAPI() {
        dialog.show();
        // uname and token come from string resources and the member id from the session; every
        // request in this class sends uname and token.
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String memberId = session.getUserId();
        // Uses the spinner position as an index into providerIdList; the click handler makes sure
        // the provider list has loaded.
        String provider = providerIdList.get(networkProviderSpinner.getSelectedItemPosition());

        Log.e("viewPlanAPI:::::: ", provider);

        planList = new ArrayList<>();

        // Sends the number text untrimmed, together with the provider id for the selected spinner
        // position.
        Api.getClient().getRechargePlansAPI(uname, token, memberId, provider, prepaidNumberEdt.getText().toString()).enqueue(new Callback<PlanListResponse>() {
            @Override
            public void onResponse(Call<PlanListResponse> call, Response<PlanListResponse> response) {

                dialog.dismiss();
                // The progress dialog is dismissed first so it never stays up; the callback then
                // stops if the fragment is detached, since getContext is null and no toast or view
                // update can use it.
                if (getContext() == null) return;

                if (response.isSuccessful() && response.body() != null) {

                    PlanListResponse planListResponse = response.body();

                    // The server signals success with the error field set to "0"; any other value
                    // has its message shown instead.
                    if (planListResponse.getError().equalsIgnoreCase("0")) {

                        planList = planListResponse.getData();

                        if (planList.size() > 0) {
                            // viewPlanDialog must come before the adapter is set because it
                            // creates planRecycler; the adapter is handed the amount field and the
                            // dialog.
                            viewPlanDialog();
                            ViewPlanAdapter viewPlanAdapter = new ViewPlanAdapter(getContext(), planList, enterAmountEdt, viewPlanDialog);
                            planRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            planRecycler.setAdapter(viewPlanAdapter);
                        } else {
                            Toast.makeText(getContext(), "No plans available", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getContext(), planListResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PlanListResponse> call, Throwable t) {
                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });
    }

    void getProviderDetails() {

        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String memberId = session.getUserId();
        String mobile = prepaidNumberEdt.getText().toString().trim();

        Api.getClient().getProviderDetailsAPI(uname, token, memberId, mobile).enqueue(new Callback<ProviderDetailsModel>() {
            @Override
            public void onResponse(Call<ProviderDetailsModel> call, Response<ProviderDetailsModel> response) {

                dialog.dismiss();
                if (getContext() == null) return;

                if (response.isSuccessful() && response.body() != null) {

                    ProviderDetailsModel detailsModel = response.body();

                    if (detailsModel.getError().equalsIgnoreCase("0")) {

                        // Walks every name and selects each match, so with duplicate names the
                        // last match wins; if the operator list has not loaded yet, the loop does
                        // nothing and the selection stays as it was.
                        for (int i = 0; i < providersList.size(); i++) {
                            try {
                                // A null provider in the response throws here; it is caught and
                                // logged once per entry, and the selection is left unchanged.
                                if (detailsModel.getProvider().equalsIgnoreCase(providersList.get(i))) {
                                    networkProviderSpinner.setSelection(i);
                                }
                            } catch (Exception e) {
                                Log.e("Exception: ", e.toString());
                            }
                        }

                    } else {
                        Toast.makeText(getContext(), detailsModel.getErrorMsg(), Toast.LENGTH_SHORT).show();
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

    private void getProviderAPI() {

        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);

        // Both lists are replaced before the call, so they are never null after onCreateView but
        // stay empty until a successful response.
        providersList = new ArrayList<String>();
        providerIdList = new ArrayList<>();

        Api.getClient().getProvidersAPI(uname, token, "1", "").enqueue(new Callback<GetProviderResponse>() {
            @Override
            public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {

                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {

                    GetProviderResponse providerResponse = response.body();

                    // On an error code other than "0", the spinner gets no adapter and no message
                    // is shown.
                    if (providerResponse.getError().equalsIgnoreCase("0")) {

                        List<Providers> providers = providerResponse.getProviders();
                        String name, provider_id;
                        // Name and id are added in the same step, so index i of both lists points
                        // at the same operator; every providerIdList lookup by spinner position
                        // depends on this.
                        for (int i = 0; i < providers.size(); i++) {
                            name = providers.get(i).getName();
                            provider_id = providers.get(i).getProviderId();
                            providerIdList.add(provider_id);
                            providersList.add(name);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, providersList);
                        // Once the adapter is set, the spinner selects position 0 by default, so a
                        // valid index into both lists exists from then on.
                        networkProviderSpinner.setAdapter(adapter);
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
     * The id sent to the server is looked up again from the current spinner position; provider
     * goes only to showSuccessDialog, and pin is read from the field bound by
     * showPriceDivisionDialog.
     */
    private void prepaidRechargeAPI(String amount, String mobile, String provider, String circle, String remark) {

        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String mid = session.getUserId();
        String prv = providerIdList.get(networkProviderSpinner.getSelectedItemPosition());
        String pin = pinEdt.getText().toString();

        Api.getClient().rechargeAPI(uname, token, mid, amount, mobile, prv, circle, remark, pin).enqueue(new Callback<PrepaidRechargeResponse>() {
            @Override
            public void onResponse(Call<PrepaidRechargeResponse> call, Response<PrepaidRechargeResponse> response) {

                dialog.dismiss();
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {

                    PrepaidRechargeResponse rechargeResponse = response.body();

                    // The server message is toasted before the error code is checked.
                    Toast.makeText(getContext(), rechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

                    if (rechargeResponse.getError().equalsIgnoreCase("0")) {
                        String status = rechargeResponse.getStatus();
                        String operator_ref_id = rechargeResponse.getOpidId();

                        // The result dialog reads the operator name from the spinner, so it must
                        // be built before the selection is reset to 0 below.
                        showSuccessDialog(amount, mobile, provider, circle, status, operator_ref_id);

                        prepaidNumberEdt.setText("");
                        enterAmountEdt.setText("");
                        // Resets to the first operator rather than clearing it, since a filled
                        // spinner always keeps a selection.
                        networkProviderSpinner.setSelection(0);

                    } else {
                        Toast.makeText(getContext(), rechargeResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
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


    /**
     * The operator line is taken from the spinner's current item, and status, compared ignoring
     * case, picks the text colour and the icon.
     */
    private void showSuccessDialog(String amount, String mobileText, String provider, String circle, String status, String optr_ref_id) {

        Dialog dialog_payment = new Dialog(getContext());
        dialog_payment.setContentView(R.layout.recharge_success_dialog);
        dialog_payment.setCancelable(true);

        TextView item, number, operator, opdId, amt, rechargeStatus;
        Button okbutton;
        ImageView statusImage;

        item = dialog_payment.findViewById(R.id.success_item);
        number = dialog_payment.findViewById(R.id.success_number);
        operator = dialog_payment.findViewById(R.id.success_operator);
        opdId = dialog_payment.findViewById(R.id.success_operator_id);
        okbutton = dialog_payment.findViewById(R.id.success_ok_btn);
        amt = dialog_payment.findViewById(R.id.success_amount);
        statusImage = dialog_payment.findViewById(R.id.statusImage);
        rechargeStatus = dialog_payment.findViewById(R.id.recharge_status_text);

        item.setText("Prepaid");
        amt.setText("Rs. " + amount);
        operator.setText(networkProviderSpinner.getSelectedItem().toString());
        number.setText(mobileText);
        rechargeStatus.setText(status);
        opdId.setText(optr_ref_id);

        // A status other than Success, Pending or Failed keeps the layout's default colour and
        // image.
        if (status.equalsIgnoreCase("Success")) {
            rechargeStatus.setTextColor(Color.GREEN);
            statusImage.setImageResource(R.drawable.checked);
        } else if (status.equalsIgnoreCase("Pending")) {
            rechargeStatus.setTextColor(getContext().getResources().getColor(R.color.yellow));
            statusImage.setImageResource(R.drawable.processing);
        } else if (status.equalsIgnoreCase("Failed")) {
            statusImage.setImageResource(R.drawable.cancel);
            rechargeStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_payment.dismiss();
            }
        });

        dialog_payment.show();
    }

    /**
     * Each figure arrives already formatted as text and is shown as given; amount is also the
     * value that the pay button sends to the recharge call.
     */
    private void showPriceDivisionDialog(String amount, String commission, String tds, String gst, String profit, String pay_amount, String logo) {

        Dialog dialog_payment = new Dialog(getContext());
        dialog_payment.setContentView(R.layout.price_division_dialog);
        dialog_payment.setCancelable(true);

        TextView number, type, Amount, Commission, Tax, Gst, Profit, PayAmount;
        Button payBtn;
        ImageView provider_Image;

        number = dialog_payment.findViewById(R.id.price_dialog_number_txt);
        type = dialog_payment.findViewById(R.id.price_dialog_type_txt);
        Amount = dialog_payment.findViewById(R.id.price_dialog_amount_txt);
        Commission = dialog_payment.findViewById(R.id.price_dialog_commission_txt);
        Tax = dialog_payment.findViewById(R.id.price_dialog_tds_txt);
        Gst = dialog_payment.findViewById(R.id.price_dialog_gst_txt);
        Profit = dialog_payment.findViewById(R.id.price_dialog_profit_txt);
        PayAmount = dialog_payment.findViewById(R.id.price_dialog_cost_txt);
        payBtn = dialog_payment.findViewById(R.id.price_dialog_pay_btn);
        provider_Image = dialog_payment.findViewById(R.id.price_dialog_provider_img);
        // Binds the PIN field that prepaidRechargeAPI reads later, so this dialog must be shown
        // before any recharge can run.
        pinEdt = dialog_payment.findViewById(R.id.pinEdt);

        number.setText(prepaidNumberEdt.getText().toString().trim());
        type.setText("Prepaid");
        Amount.setText(amount);
        Commission.setText(commission);
        Tax.setText(tds);
        Gst.setText(gst);
        Profit.setText(profit);
        PayAmount.setText(pay_amount);

        Glide.with(getContext())
                .load("http://" + logo)
                .into(provider_Image);

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_payment.dismiss();
                // Sends the amount string this dialog captured. In the Commission path that is the
                // entered amount as Double.toString writes it, so 100 becomes "100.0". In the
                // Surcharge path it is the amount plus the surcharge. Circle and remark are fixed
                // values.
                prepaidRechargeAPI(amount, prepaidNumberEdt.getText().toString().trim(), providerIdList.get(networkProviderSpinner.getSelectedItemPosition()), "18", "");
            }
        });
        dialog_payment.show();
    }

    /**
     * Unlike the other calls, this one shows no progress dialog; on success it hands the raw
     * strings to calculatePrice, which opens the breakdown.
     */
    void getCommissionAPI() {

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String memberId = session.getUserId();
        String provider = providerIdList.get(networkProviderSpinner.getSelectedItemPosition());

        Api.getClient().getCommissionAPI(uname, token, memberId, provider).enqueue(new Callback<GetCommissionResponse>() {
            @Override
            public void onResponse(Call<GetCommissionResponse> call, Response<GetCommissionResponse> response) {
                if (getContext() == null) return;

                if (response.isSuccessful() && response.body() != null) {

                    GetCommissionResponse getCommissionResponse = response.body();
                    // The server message is toasted on every parsed response, success included.
                    Toast.makeText(getContext(), getCommissionResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();

                    // Only an error code of "0" moves on; otherwise the flow stops after the
                    // toast.
                    if (getCommissionResponse.getError().equalsIgnoreCase("0")) {

                        String commission = getCommissionResponse.getCommission();
                        String gst = getCommissionResponse.getGst();
                        String tds = getCommissionResponse.getTds();
                        String flatPer = getCommissionResponse.getRetPerFlat();
                        String comSur = getCommissionResponse.getRetCommissionType();
                        String logo = getCommissionResponse.getProviderLogo();

                        calculatePrice(commission, gst, tds, flatPer, comSur, logo);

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
     * The commission string must parse as a number, because Double.valueOf throws
     * NumberFormatException otherwise; a comSur other than Commission or Surcharge opens no
     * dialog.
     */
    void calculatePrice(String commission, String gst, String tds, String flatPer, String comSur, String logo) {

        Double commissionAmount = Double.valueOf(0);
        Double tdsAmount = Double.valueOf(0);
        Double gstAmount = Double.valueOf(0);
        // TDS (5%) and GST (18%) are charged on the commission amount
        Double tdsRate = 0.05;
        Double gstRate = 0.18;
        Double amountToBePaid;
        // The click handler has checked that the amount field holds a number.
        Double amount = Double.valueOf(enterAmountEdt.getText().toString());

        // Commission path: the commission is taken off the amount, while TDS and GST on it are
        // added back. E.g. amount 100, commission "2" as Percentage, both flags Yes: commission 2,
        // TDS 0.1, GST 0.36, pay 100 - 2 + 0.1 + 0.36 = 98.46, profit 2 - 0.1 - 0.36 = 1.54.
        if (comSur.equalsIgnoreCase("Commission")) {

            // Any flatPer other than Percentage, compared ignoring case, treats commission as a
            // flat amount.
            if (flatPer.equalsIgnoreCase("Percentage")) {
                Double commissionRate = Double.valueOf(commission);
                commissionAmount = (commissionRate / 100) * (amount);
            } else {
                commissionAmount = Double.valueOf(commission);
            }

            // TDS and GST apply only when their flags equal Yes, ignoring case; otherwise they
            // stay 0.
            if (tds.equalsIgnoreCase("Yes")) {
                tdsAmount = (tdsRate) * (commissionAmount);
            }
            if (gst.equalsIgnoreCase("Yes")) {
                gstAmount = (gstRate) * (commissionAmount);
            }

            amountToBePaid = (amount) - commissionAmount + tdsAmount + gstAmount;
            // Taken from the commission, not from the two large amounts, so no paisa is lost.
            Double profitAmount = commissionAmount - tdsAmount - gstAmount;

            Log.e("commissionAmount: ", commissionAmount + "");
            Log.e("amount: ", amount + "");
            Log.e("amountToBePaid: ", amountToBePaid + "");

            // Each figure is cut to two places with RoundingMode.DOWN, so the numbers shown may
            // not add up exactly. BigDecimal.valueOf(double) takes the double's shortest decimal
            // form, so 0.36 stored just under it still shows as 0.36.
            showPriceDivisionDialog(amount.toString(), String.valueOf(BigDecimal.valueOf(commissionAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(tdsAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(gstAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(profitAmount).setScale(2, RoundingMode.DOWN)),
                    String.valueOf(BigDecimal.valueOf(amountToBePaid).setScale(2, RoundingMode.DOWN)), logo);

        } else if (comSur.equalsIgnoreCase("Surcharge")) {

            // The surcharge, a percentage of the amount or a flat figure, is added to the amount.
            if (flatPer.equalsIgnoreCase("Percentage")) {
                Double commissionRate = Double.valueOf(commission);
                // E.g. amount 100 with commission "2" as a percentage gives commissionAmount 2
                // and total 102.
                commissionAmount = (commissionRate / 100) * (amount);
            } else {
                commissionAmount = Double.valueOf(commission);
            }
            // E.g. a flat commission "5" on amount 100 gives total 105; with both flags Yes, TDS
            // 0.25 and GST 0.9 make the amount to pay 106.15.
            Double totalAmount = amount + commissionAmount;

            if (tds.equalsIgnoreCase("Yes")) {
                tdsAmount = (tdsRate) * (commissionAmount);
            }
            if (gst.equalsIgnoreCase("Yes")) {
                gstAmount = (gstRate) * (commissionAmount);
            }

            // A surcharge yields no profit, so 0.0 is shown.
            Double profitAmount = 0.0;

            // The surcharge stays in the amount to pay, e.g. 102 before taxes.
            amountToBePaid = (totalAmount) + tdsAmount + gstAmount;

            // Unlike the Commission path, these values are not rounded.
            showPriceDivisionDialog(totalAmount.toString(), String.valueOf(commissionAmount), String.valueOf(tdsAmount), String.valueOf(gstAmount), String.valueOf(profitAmount), String.valueOf(amountToBePaid), logo);

        }
    }

    /**
     * Requests the Prepaid history of the logged-in member and fills the recycler with it.
     */
    void transactionHistoryApi() {

        dialog.show();
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String mid = session.getUserId();
        String type = "Prepaid";

        Api.getClient().getRechargeHistoryApi(uname, token, mid, type).enqueue(new Callback<LastTransactionResponse>() {
            @Override
            public void onResponse(Call<LastTransactionResponse> call, Response<LastTransactionResponse> response) {

                dialog.dismiss();
                if (getContext() == null) return;

                if (response.isSuccessful() && response.body() != null) {

                    LastTransactionResponse lastTransactionResponse = response.body();
                    try {

                        // The size is checked before the error code, so an empty list shows
                        // nothing and no message; a null list throws and lands in the catch below.
                        if (lastTransactionResponse.getAll_history().size() > 0) {

                            if (lastTransactionResponse.getError().equalsIgnoreCase("0")) {

                                prepaidRechList = lastTransactionResponse.getAll_history();
                                // setHasFixedSize tells the RecyclerView that its size does not
                                // change with its content; a new layout manager and adapter are
                                // built on each successful response.
                                prepaidRecycler.setHasFixedSize(true);
                                layoutManager = new LinearLayoutManager(getContext());
                                prepaidRecycler.setLayoutManager(layoutManager);
                                prepaidRechargeAdapter = new PrepaidRechargeAdapter(prepaidRechList, getContext());
                                prepaidRecycler.setAdapter(prepaidRechargeAdapter);

                            } else {
                                Toast.makeText(getContext(), lastTransactionResponse.getError_msg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        Log.e("Exception: ", e.toString());
                    }
                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LastTransactionResponse> call, Throwable t) {

                Log.e("onFailure: ", t.toString());
                dialog.dismiss();
            }
        });
    }


}
