/*
 * Drives UtilityActivity for the retailer 9000000003 against the test server. It covers outlet
 * registration while the outlet is New, the electricity bill form otherwise, fetching and paying a
 * bill with its charges, the form's refusals, tab switching, and closing the screen while requests
 * are still running. The utilities helpers put the same outlet status on the server record and in
 * the session before building the activity, so each test starts from a chosen status. Most checks
 * wait for the texts in the tab frame, because the screen fills in only as server replies arrive.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import app.recharge.redpay.Activities.ReportActivities.OutletIdFormActivity;
import app.recharge.redpay.Activities.UtilityActivity;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** UtilityActivity's tabs, outlet registration and electricity bills of the retailer 9000000003. */
public class UtilityTest extends ServerTestCase {
    private static final String RETAILER = "9000000003";

    @Test
    public void outletRegistrationOpensTheElectricityBillForm() {
        UtilityActivity activity = utilities("New");
        // A New outlet first shows the registration step with the retailer's mobile number, not
        // the bill form.
        waitFor(() -> shown(activity).equals(List.of("Registered mobile number", RETAILER, "Continue")));
        click(frame(activity), R.id.elec_continue_btn);
        // Continue both requests the outlet OTP and starts the outlet form. The started Intent is
        // kept, first to open that form and later to answer the activity with it.
        Intent started = nextStarted(activity);
        assertEquals("OTP sent to " + RETAILER, toast());

        OutletIdFormActivity form = open(OutletIdFormActivity.class, started);
        View fields = form.getWindow().getDecorView();
        // The name arrives with a reply, so the test waits for it before reading every field.
        waitFor(() -> text(fields, R.id.elec_name_edt).equals("Ravi Kumar"));
        assertEquals(List.of("Outlet Id", "Ravi Kumar", "[OTP]", "Ravi Mobile Shop", "Proprietorship", "411001",
                "7 Station Road", "CDERK3456P", "434567890123", "Get Outlet Id"), visibleTexts(fields));
        // The OTP is read from the server, which keeps the last one sent to each mobile number.
        type(fields, R.id.elec_otp_edt, server.lastOtp(RETAILER));
        click(fields, R.id.get_outlet_id_btn);
        waitFor(form::isFinishing);
        assertEquals("Outlet registration submitted", toast());
        // Neither the PAN nor the Aadhaar number may appear in any log message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("CDERK3456P")
                || log.msg.contains("434567890123")));
        assertEquals(2, shadowOf(form).getResultCode());

        // receiveResult hands the form's result code 2 and its Intent back to UtilityActivity,
        // which must then switch to the bill form.
        shadowOf(activity).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> shown(activity).contains("Fetch Bill"));
        JsonObject user = server.user(RETAILER), outlet = user.getAsJsonObject("outlet");
        // Submitting sets the status to Pending, and the record keeps each submitted field.
        // outlet_type holds STORE although no visible field shows that value.
        assertEquals("Pending", user.get("outlet_status").getAsString());
        assertEquals(List.of("Ravi Kumar", "Ravi Mobile Shop", "STORE", "7 Station Road", "411001", "CDERK3456P",
                "434567890123"), List.of(outlet.get("name").getAsString(), outlet.get("company_name").getAsString(),
                outlet.get("outlet_type").getAsString(), outlet.get("address").getAsString(),
                outlet.get("pincode").getAsString(), outlet.get("pan_number").getAsString(),
                outlet.get("adhar_number").getAsString()));
    }

    @Test
    public void electricityBillIsFetchedAndPaidWithPin() {
        UtilityActivity activity = utilities("Verified");
        View form = frame(activity);
        Spinner states = form.findViewById(R.id.elec_state_spinner), providers = form.findViewById(R.id.elec_provider_spinner);
        waitFor(() -> lists(providers, "BEST Mumbai"));
        pick(states, "Karnataka");
        waitFor(() -> lists(providers, "BESCOM"));
        // Two entries after the switch mean that the Maharashtra operators, at least BEST Mumbai
        // and MSEDCL, were not kept in the list.
        assertEquals(2, providers.getCount());
        pick(providers, "BESCOM");
        type(form, R.id.elec_acc_number_edt, "BES770001");
        type(form, R.id.elec_mobile_number_edt, "9812345678");
        click(form, R.id.fetch_bill_btn);

        Dialog bill = dialogWith(R.id.elec_dialog_pay_btn);
        View billView = bill.getWindow().getDecorView();
        // 0.5% commission 2.80, TDS 5% of it 0.14, no GST: 560 - 2.80 + 0.14
        assertEquals(List.of("Bill Details", "Provider", "BESCOM", "Bill number", "BES2024110777", "Due date", "2025-12-22",
                "Customer name", "Manjunath Gowda", "Amount", "Rs. 560.00", "Commission", "Rs. 2.80", "TDS", "Rs. 0.14",
                "GST", "Rs. 0.00", "Total", "Rs. 557.34", "[PIN]", "Pay"), visibleTexts(billView));
        // 3333 must equal the pin on the retailer's server record, or the payment is refused with
        // Wrong PIN.
        type(billView, R.id.userPinEdt, "3333");
        click(billView, R.id.elec_dialog_pay_btn);

        Dialog result = dialogWith(R.id.elec_status_text);
        JsonObject tx = last("transactions"), entry = last("ledger");
        // The result dialog replaces the bill dialog, so the bill dialog must be closed by this
        // point.
        assertFalse(bill.isShowing());
        // RPTX2 is RPTX plus the next wallet_id, one above the highest stored one. The operator ID
        // is random for each payment, so it is read from the stored transaction.
        assertEquals(List.of("Status", "Success", "Reference no.", "RPTX2", "Account number", "BES770001",
                "Operator ID", tx.get("opid").getAsString(), "Amount", "Rs. 560.00", "OK"),
                visibleTexts(result.getWindow().getDecorView()));
        // The starting 5000.00 minus the 557.34 debit leaves 4442.66.
        assertEquals("4442.66", server.user(RETAILER).get("balance").getAsString());
        // The transaction keeps the bill value 560.00 as total_amount and the debit 557.34 as
        // amount. 303 is the provider_id of the picked BESCOM.
        assertEquals(List.of("3", "303", "BES770001", "Karnataka", "560.00", "557.34", "4442.66"), List.of(
                tx.get("user_id").getAsString(), tx.get("provider_id").getAsString(),
                tx.get("mobile_number").getAsString(), tx.get("circle_name").getAsString(),
                tx.get("total_amount").getAsString(), tx.get("amount").getAsString(),
                tx.get("user_new_balance").getAsString()));
        // The ledger entry carries the same reference and records the debit, not the bill value.
        assertEquals(List.of("RPTX2", "557.34", "4442.66"), List.of(entry.get("tnx_id").getAsString(),
                entry.get("debit").getAsString(), entry.get("current_balance").getAsString()));
    }

    @Test
    public void fetchBillRefusesMissingFieldsAndUnknownAccount() {
        UtilityActivity activity = utilities("Verified");
        View form = frame(activity);
        Spinner providers = form.findViewById(R.id.elec_provider_spinner);
        waitFor(() -> lists(providers, "MSEDCL"));
        pick(providers, "MSEDCL");
        // The account and mobile checks answer at once through toast(). The unknown account needs
        // the server's reply, so that case waits for it.
        click(form, R.id.fetch_bill_btn);
        assertEquals("Please enter account number", toast());
        type(form, R.id.elec_acc_number_edt, "170099999999");
        click(form, R.id.fetch_bill_btn);
        assertEquals("Please enter mobile number", toast());
        type(form, R.id.elec_mobile_number_edt, "9812345678");
        click(form, R.id.fetch_bill_btn);
        waitForToast("No bill found for this account");
        // A refused fetch leaves the starting balance of 5000.00 untouched.
        assertEquals("5000.00", server.user(RETAILER).get("balance").getAsString());
    }

    @Test
    public void billingUnitRowOnlyForMaharashtra() {
        UtilityActivity activity = utilities("Verified");
        View form = frame(activity);
        Spinner states = form.findViewById(R.id.elec_state_spinner), providers = form.findViewById(R.id.elec_provider_spinner);
        waitFor(() -> lists(providers, "MSEDCL"));
        // The form opens on Maharashtra, the only state here whose form shows the billing unit
        // field.
        assertEquals("Maharashtra", states.getSelectedItem());
        assertTrue(visibleTexts(form).contains("[Billing unit]"));
        pick(states, "Karnataka");
        // Both conditions are awaited together, because the field may still be showing when the
        // BESCOM list arrives.
        waitFor(() -> lists(providers, "BESCOM") && !visibleTexts(form).contains("[Billing unit]"));
        pick(states, "Delhi");
        waitFor(() -> lists(providers, "TPDDL"));
        assertFalse(visibleTexts(form).contains("[Billing unit]"));
        pick(states, "Maharashtra");
        waitFor(() -> visibleTexts(form).contains("[Billing unit]"));
    }

    @Test
    public void utilityTabsShowElectricityGasWaterAndLandline() {
        UtilityActivity activity = utilities("New");
        TabLayout tabs = activity.findViewById(R.id.utilityTabLayout);
        // The tab order fixes the indexes the next steps select: 0 Electricity, 1 Gas, 2 Water, 3
        // Landline.
        assertEquals(List.of("Electricity", "Gas", "Water", "Landline"), visibleTexts(tabs));
        waitFor(() -> shown(activity).equals(List.of("Registered mobile number", RETAILER, "Continue")));
        tabs.getTabAt(1).select();
        waitFor(() -> shown(activity).equals(List.of("Gas bill payment is not available yet")));
        tabs.getTabAt(2).select();
        waitFor(() -> shown(activity).equals(List.of("Water bill payment is not available yet")));
        tabs.getTabAt(3).select();
        waitFor(() -> shown(activity).equals(List.of("Landline bill payment is not available yet")));
        tabs.getTabAt(0).select();
        waitFor(() -> shown(activity).equals(List.of("Registered mobile number", RETAILER, "Continue")));
    }

    @Test
    public void electricityTabFollowsOutletStatusAsUtilityActivityChoosesIt() {
        // Pending: the bill form at first and when the tab is chosen anew
        UtilityActivity pending = utilities("Pending");
        waitFor(() -> shown(pending).contains("Fetch Bill"));
        // Reselecting checks that the tab follows the status each time it is rebuilt, not only on
        // start.
        reselectElectricity(pending);
        waitFor(() -> shown(pending).contains("Fetch Bill"));
        // Verified: the bill form both times
        UtilityActivity verified = utilities("Verified");
        waitFor(() -> shown(verified).contains("Fetch Bill"));
        reselectElectricity(verified);
        waitFor(() -> shown(verified).contains("Fetch Bill"));
    }

    @Test
    public void leavingUtilitiesBeforeTheRepliesArriveEndsQuietly() {
        ActivityController<UtilityActivity> screen = utilitiesScreen("New");
        waitFor(() -> shown(screen.get()).contains(RETAILER));
        click(frame(screen.get()), R.id.elec_continue_btn);
        // The dialog shown after Continue must close once the screen is destroyed, without waiting
        // for the reply.
        Dialog outlet = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        waitFor(() -> !outlet.isShowing());

        ActivityController<UtilityActivity> again = utilitiesScreen("New");
        // The status changes in the session only after the screen is created, so only rebuilding
        // the Electricity tab can pick it up.
        new SessionManagement(again.get()).setOutletStatus("Verified");
        TabLayout tabs = again.get().findViewById(R.id.utilityTabLayout);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // Pending fragment transactions are run so the rebuilt bill form has shown its dialog
        // before the latest dialog is taken.
        again.get().getSupportFragmentManager().executePendingTransactions();
        Dialog circles = ShadowDialog.getLatestDialog();
        again.pause().stop().destroy();
        waitFor(() -> !circles.isShowing());
    }

    @Test
    public void fetchBillWithoutTheProviderListAsksForTheProvider() {
        // With the server stopped before the screen opens, the provider list never loads. Fetching
        // with every other field filled must therefore ask for a provider.
        server.stop();
        View form = frame(utilities("Verified"));
        type(form, R.id.elec_acc_number_edt, "BES770001");
        type(form, R.id.elec_mobile_number_edt, "9812345678");
        click(form, R.id.fetch_bill_btn);
        assertEquals("Select provider", toast());
    }

    /** Opens Utilities for the retailer, with this outlet status on the server and in the session. */
    private UtilityActivity utilities(String outletStatus) {
        return utilitiesScreen(outletStatus).get();
    }

    private ActivityController<UtilityActivity> utilitiesScreen(String outletStatus) {
        // The status is put on the server record and in the session alike, so the two agree
        // whichever one the screen reads.
        server.set(RETAILER, "outlet_status", outletStatus);
        logIn(RETAILER);
        new SessionManagement(RuntimeEnvironment.getApplication()).setOutletStatus(outletStatus);
        // setup() takes the activity through create, start and resume, so it is on screen when
        // returned.
        return Robolectric.buildActivity(UtilityActivity.class).setup();
    }

    private void reselectElectricity(UtilityActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.utilityTabLayout);
        // Going to Gas and waiting for its text first makes the return to Electricity really
        // rebuild that tab.
        tabs.getTabAt(1).select();
        waitFor(() -> shown(activity).contains("Gas bill payment is not available yet"));
        tabs.getTabAt(0).select();
    }

    private static View frame(UtilityActivity activity) {
        return activity.findViewById(R.id.utilityFrameLayout);
    }

    private static List<String> shown(UtilityActivity activity) {
        return visibleTexts(frame(activity));
    }
}
