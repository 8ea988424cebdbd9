/*
 * Drives the recharge screen's prepaid, postpaid and DTH tabs the way a user does, against the
 * server that ServerTestCase starts for each test. It checks the price dialog's figures, the
 * result dialog and toasts, and then the server's balance, transaction and ledger rows. Each test
 * reaches a form through tab or frame, fills it directly or through priceFor, and submits the
 * price dialog with pay. The retailer starts at a balance of 3000.00 with one seeded transaction
 * and one ledger row, so after one payment assertCharged expects exactly one new transaction and a
 * balance of 3000 minus the debit.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.RechargeActivity;
import app.recharge.redpay.Activities.ReportActivities.LedgerActivity;
import app.recharge.redpay.Activities.TransactionHistoryActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Prepaid, postpaid and DTH recharges on RechargeActivity's tabs, paid by the retailer 9000000004,
 * on a phone tall enough to show the recent recharges below the form.
 */
@Config(qualifiers = "h800dp")
public class RechargeTest extends ServerTestCase {
    /**
     * Seeded user whose session every test starts with; assertCharged reads its balance back from
     * the server.
     */
    private static final String RETAILER = "9000000004";
    /**
     * The order of these ids fixes the order of every figures list asserted below, so adding or
     * moving one shifts all of them.
     */
    private static final int[] PRICE_FIGURES = {R.id.price_dialog_number_txt, R.id.price_dialog_type_txt,
            R.id.price_dialog_amount_txt, R.id.price_dialog_commission_txt, R.id.price_dialog_tds_txt,
            R.id.price_dialog_gst_txt, R.id.price_dialog_profit_txt, R.id.price_dialog_cost_txt};

    @Before
    public void logInRetailer() {
        logIn(RETAILER);
    }

    @Test
    public void prepaidRechargeFromAPlanIsPaidWithPin() {
        // The prepaid tab is index 0 and is ready once its spinner holds 4 operators.
        View tab = tab(open(RechargeActivity.class), 0, R.id.np_spinner, 4);
        RecyclerView last = tab.findViewById(R.id.prepaidRecycler);
        // The seeded recharge is the only recent row; its Amount 147.15 is the debit, while the
        // history screen shows the 150.00 total.
        waitFor(() -> last.getChildCount() == 1);
        assertEquals(List.of("Provider", "Airtel", "Number", "9876500001", "Amount", "147.15", "Status", "Success",
                "Date", "2024-01-15 10:30:00", "My Earnings: Rs.2.85"), visibleTexts(last));

        Spinner operators = tab.findViewById(R.id.np_spinner);
        // Typing the number starts an operator lookup, and the spinner changes only when its reply
        // lands, so the wait comes before the plans are opened.
        type(tab, R.id.prepaid_number_edt, "7012345678");
        waitFor(() -> "Jio".equals(operators.getSelectedItem()));
        click(tab, R.id.view_prepaid_plans_txt);
        Dialog planDialog = dialogWith(R.id.plan_recycler);
        RecyclerView plans = planDialog.findViewById(R.id.plan_recycler);
        waitFor(() -> plans.getChildCount() == 2);
        assertEquals(List.of("Price", "Rs. 149", "Details", "1 GB/day, unlimited calls, 20 days", "Select",
                "Price", "Rs. 239", "Details", "1.5 GB/day, unlimited calls, 28 days", "Select"), visibleTexts(plans));
        // Selecting the second plan closes the dialog and copies its price into the amount field
        // as the plain number 239.
        click(plans.getChildAt(1), R.id.select_plan_text);
        assertFalse(planDialog.isShowing());
        assertEquals("239", text(tab, R.id.prepaid_amount_edt));

        click(tab, R.id.prepaid_payment_btn);
        // Profit and cost are worked from the uncut values: 3.585 − 0.17925 − 0.6453 = 2.76045,
        // cut to 2.76, and 239 − 2.76045 = 236.23955, cut to 236.23; subtracting the cut figures
        // would give 2.77 instead.
        Dialog price = dialogWith(R.id.price_dialog_pay_btn);
        // Jio: 1.5% commission 3.585, TDS 5% and GST 18% of it, each cut to 2 places
        assertEquals(List.of("7012345678", "Prepaid", "239.0", "3.58", "0.17", "0.64", "2.76", "236.23"),
                figures(price));
        // 4444 is the PIN the payments here are accepted with; another test shows 1234 refused.
        pay(price, "4444");
        Dialog result = dialogWith(R.id.success_ok_btn);
        // The operator ID is whatever the server stored on the new transaction, so it is read back
        // rather than written out.
        assertEquals(List.of("Status", "Success", "Service", "Prepaid", "Number", "7012345678", "Operator", "Jio",
                "Operator ID", last("transactions").get("opid").getAsString(), "Amount", "Rs. 239.0", "OK"),
                visibleTexts(root(result)));
        assertEquals("Recharge successful", toast());
        // The debit 236.23 leaves 3000 − 236.23 = 2763.77, which the transaction row and the
        // ledger entry both carry.
        assertCharged("102", "7012345678", "239.00", "236.23", "2763.77");

        // Both report screens open on the current day, so the seeded 2024 row is left out and each
        // lists only this recharge: the total 239.00 in the history, the debit and new balance in
        // the ledger.
        RecyclerView history = open(TransactionHistoryActivity.class).findViewById(R.id.transaction_recycler);
        waitFor(() -> history.getChildCount() == 1);
        assertTrue(visibleTexts(history).containsAll(List.of("Jio", "7012345678", "Rs. 239.00", "Success")));
        RecyclerView ledger = open(LedgerActivity.class).findViewById(R.id.ledgerRecycler);
        waitFor(() -> ledger.getChildCount() == 1);
        assertTrue(visibleTexts(ledger).containsAll(List.of("Rs.236.23", "Rs.2763.77")));
    }

    @Test
    public void postpaidRechargeIsPaidAndListedInItsOwnList() {
        RechargeActivity activity = open(RechargeActivity.class);
        // The postpaid tab is index 1 and is ready at 3 operators.
        View tab = tab(activity, 1, R.id.np_spinner, 3);
        Spinner operators = tab.findViewById(R.id.np_spinner);
        type(tab, R.id.postpaid_number_edt, "8800123456");
        waitFor(() -> "Jio".equals(operators.getSelectedItem()));
        type(tab, R.id.postpaid_amount_edt, "110");
        click(tab, R.id.postpaid_payment_btn);
        Dialog price = dialogWith(R.id.price_dialog_pay_btn);
        // 1% of 110 gives a commission of 1.10; this operator has no TDS or GST, so the profit is
        // 1.10 and the cost is 110 − 1.10 = 108.90.
        assertEquals(List.of("8800123456", "Postpaid", "110.0", "1.10", "0.00", "0.00", "1.10", "108.90"),
                figures(price));
        pay(price, "4444");
        Dialog result = dialogWith(R.id.success_ok_btn);
        // Only the first eight texts are compared, because the operator ID that follows changes
        // each run; the amount is checked by its id instead.
        assertEquals(List.of("Status", "Success", "Service", "Postpaid", "Number", "8800123456", "Operator", "Jio"),
                visibleTexts(root(result)).subList(0, 8));
        assertEquals("Rs. 110.0", text(root(result), R.id.success_amount));
        // 3000 − 108.90 = 2891.10.
        assertCharged("202", "8800123456", "110.00", "108.90", "2891.10");

        // Texts 8 and 9 are the Date label and the recharge's time, which changes each run, so
        // they are skipped; text 10 is the earnings line.
        List<String> row = visibleTexts(recentAfter(activity, result, 1, R.id.np_spinner, R.id.postRecycler));
        assertEquals(List.of("Provider", "Jio", "Number", "8800123456", "Amount", "108.90", "Status", "Success"),
                row.subList(0, 8));
        assertEquals("My Earnings: Rs.1.10", row.get(10));
    }

    @Test
    public void dthCustomerInfoThenRechargeIsPaidWithPin() {
        RechargeActivity activity = open(RechargeActivity.class);
        // The DTH tab gets no operator from a number lookup; its first operator is selected as
        // soon as the list loads.
        View tab = tab(activity, 2, R.id.dth_op_spinner, 3);
        assertEquals("Tata Play", ((Spinner) tab.findViewById(R.id.dth_op_spinner)).getSelectedItem());
        type(tab, R.id.dth_number_edt, "1234567890");
        // The info request uses the typed number and the selected operator, and its reply opens a
        // dialog with a Close button.
        click(tab, R.id.dth_info_btn);
        Dialog info = dialogWith(R.id.dth_close_btn);
        assertEquals(List.of("DTH Info", "Name", "Anil Mehta", "Status", "Active", "Balance", "-",
                "Monthly recharge", "350", "Due date", "2025-12-05", "Close"), visibleTexts(root(info)));
        click(root(info), R.id.dth_close_btn);
        assertFalse(info.isShowing());

        type(tab, R.id.dth_amount_edt, "100");
        click(tab, R.id.dth_payment_btn);
        Dialog price = dialogWith(R.id.price_dialog_pay_btn);
        // 3% of 100 gives 3.00, TDS is 5% of that, 0.15, with no GST, so the profit is 2.85 and
        // the cost is 100 − 2.85 = 97.15.
        assertEquals(List.of("1234567890", "DTH", "100.0", "3.00", "0.15", "0.00", "2.85", "97.15"),
                figures(price));
        pay(price, "4444");
        Dialog result = dialogWith(R.id.success_ok_btn);
        assertEquals(List.of("Status", "Success", "Service", "DTH", "Number", "1234567890", "Operator", "Tata Play"),
                visibleTexts(root(result)).subList(0, 8));
        assertEquals("Rs. 100.0", text(root(result), R.id.success_amount));
        // 3000 − 97.15 = 2902.85.
        assertCharged("401", "1234567890", "100.00", "97.15", "2902.85");

        // Only some texts are checked, because the row also carries the recharge's time.
        RecyclerView last = recentAfter(activity, result, 2, R.id.dth_op_spinner, R.id.dthRecycler);
        assertTrue(visibleTexts(last).containsAll(List.of("97.15", "My Earnings: Rs.2.85")));
    }

    @Test
    public void priceDialogAppliesFlatCommissionAndSurcharge() {
        // One activity serves all four price dialogs; each is cancelled so that dialogWith, which
        // takes the first showing match, cannot return the old dialog before the new one opens.
        RechargeActivity activity = open(RechargeActivity.class);
        // Vi postpaid: surcharge of 1% of the amount, and GST on it
        View postpaid = tab(activity, 1, R.id.np_spinner, 3);
        type(postpaid, R.id.postpaid_number_edt, "9822000000");
        waitFor(() -> "Vi".equals(((Spinner) postpaid.findViewById(R.id.np_spinner)).getSelectedItem()));
        type(postpaid, R.id.postpaid_amount_edt, "400");
        click(postpaid, R.id.postpaid_payment_btn);
        Dialog vi = dialogWith(R.id.price_dialog_pay_btn);
        // The amount becomes 400 + 4 = 404.0; the commission column shows the 4.00 surcharge, GST
        // is 18% of 4 = 0.72, the profit is 0, and 404 + 0.72 = 404.72 is paid.
        assertEquals(List.of("9822000000", "Postpaid", "404.0", "4.00", "0.00", "0.72", "0.00", "404.72"), figures(vi));
        vi.cancel();

        // Dish TV: surcharge of 2.5% of the amount
        View dth = tab(activity, 2, R.id.dth_op_spinner, 3);
        // With no number lookup on this tab, the second operator is chosen by hand.
        pick(dth.findViewById(R.id.dth_op_spinner), "Dish TV");
        type(dth, R.id.dth_number_edt, "01512345678");
        type(dth, R.id.dth_amount_edt, "200");
        click(dth, R.id.dth_payment_btn);
        Dialog dish = dialogWith(R.id.price_dialog_pay_btn);
        // 2.5% of 200 is 5, so 205.0 is sent and 205.00 paid, with no GST.
        assertEquals(List.of("01512345678", "DTH", "205.0", "5.00", "0.00", "0.00", "0.00", "205.00"), figures(dish));
        dish.cancel();

        View tab = tab(activity, 0, R.id.np_spinner, 4);
        // Vi: flat commission of 3, no TDS or GST
        Dialog flat = priceFor(tab, "9822000000", "Vi", "100");
        // The 3 does not depend on the amount: 100 − 3 = 97.00.
        assertEquals(List.of("9822000000", "Prepaid", "100.0", "3.00", "0.00", "0.00", "3.00", "97.00"), figures(flat));
        flat.cancel();

        // BSNL: surcharge of 2% of the amount, added to the amount that is sent and paid
        Dialog bsnl = priceFor(tab, "9436000000", "BSNL", "150");
        // bsnl_radio_grp shows once this operator is selected.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bsnl_radio_grp).getVisibility());
        // This dialog prints plain doubles (3.0, 0.0) rather than two decimals; 150 + 3 = 153.0.
        assertEquals(List.of("9436000000", "Prepaid", "153.0", "3.0", "0.0", "0.0", "0.0", "153.0"),
                figures(bsnl));
        pay(bsnl, "4444");
        waitForToast("Recharge successful");
        // The total and the debit are both the surcharged 153.00, and 3000 − 153 = 2847.00.
        assertCharged("104", "9436000000", "153.00", "153.00", "2847.00");
    }

    @Test
    public void wrongPinAndAmountAboveBalanceAreRefused() {
        View tab = tab(open(RechargeActivity.class), 0, R.id.np_spinner, 4);
        // 1234 is not the retailer's PIN.
        pay(priceFor(tab, "9876543210", "Airtel", "100"), "1234");
        waitForToast("Wrong PIN");
        // 3500 is more than the 3000.00 balance.
        pay(priceFor(tab, "9876543210", "Airtel", "3500"), "4444");
        waitForToast("Insufficient balance");
        // Neither refusal moves the balance or adds a row, so both tables keep only their seeded
        // entry.
        assertEquals("3000.00", server.user(RETAILER).get("balance").getAsString());
        assertEquals(1, server.table("transactions").size());
        assertEquals(1, server.table("ledger").size());
    }

    @Test
    public void emptyNumberOrAmountIsRefusedWithAToast() {
        RechargeActivity activity = open(RechargeActivity.class);
        View prepaid = tab(activity, 0, R.id.np_spinner, 4);
        // The number is checked before the amount, and plans also need a number.
        click(prepaid, R.id.prepaid_payment_btn);
        assertEquals("Please enter valid mobile number", toast());
        click(prepaid, R.id.view_prepaid_plans_txt);
        assertEquals("Please enter number", toast());
        type(prepaid, R.id.prepaid_number_edt, "9876543210");
        click(prepaid, R.id.prepaid_payment_btn);
        assertEquals("Please enter amount", toast());

        View dth = tab(activity, 2, R.id.dth_op_spinner, 3);
        click(dth, R.id.dth_payment_btn);
        assertEquals("Please enter valid DTH number", toast());
        type(dth, R.id.dth_number_edt, "1234567890");
        click(dth, R.id.dth_payment_btn);
        assertEquals("Please enter amount", toast());

        View postpaid = tab(activity, 1, R.id.np_spinner, 3);
        // "." is not empty but has no numeric value; reset clears the latest toast so the second
        // check cannot pass on the first one's message.
        for (String amount : new String[]{"", "."}) {
            type(postpaid, R.id.postpaid_amount_edt, amount);
            ShadowToast.reset();
            click(postpaid, R.id.postpaid_payment_btn);
            assertEquals("Please enter amount", toast());
        }
    }

    @Test
    public void operatorListsNotLoadedAskForTheOperator() {
        // No network at the start: the postpaid tab loads no operators, but the number lookup runs
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        RechargeActivity activity = open(RechargeActivity.class);
        // frame is used, not tab, because no operator list ever arrives for tab to wait on.
        View postpaid = frame(activity, 1, R.id.postpaid_number_edt);
        type(postpaid, R.id.postpaid_number_edt, "8800123456");
        // Typing the number shows the lookup's progress dialog; once it closes, the lookup has
        // replied.
        Dialog lookup = ShadowDialog.getLatestDialog();
        waitFor(() -> !lookup.isShowing());
        type(postpaid, R.id.postpaid_amount_edt, "500");
        click(postpaid, R.id.postpaid_payment_btn);
        assertEquals("Select operator", toast());

        // The operator calls fail: the server is gone
        server.stop();
        // These tabs are reached only after the stop, so their operator calls fail and no operator
        // is selected.
        View prepaid = frame(activity, 0, R.id.prepaid_number_edt);
        type(prepaid, R.id.prepaid_number_edt, "9876543210");
        click(prepaid, R.id.view_prepaid_plans_txt);
        assertEquals("Select operator", toast());
        type(prepaid, R.id.prepaid_amount_edt, "100");
        click(prepaid, R.id.prepaid_payment_btn);
        assertEquals("Select operator", toast());
        View dth = frame(activity, 2, R.id.dth_number_edt);
        type(dth, R.id.dth_number_edt, "1234567890");
        // The info request needs an operator just as payment does.
        click(dth, R.id.dth_info_btn);
        assertEquals("Select operator", toast());
        type(dth, R.id.dth_amount_edt, "100");
        click(dth, R.id.dth_payment_btn);
        assertEquals("Select operator", toast());
    }

    @Test
    public void unknownNumberSeriesKeepsTheOperator() {
        View tab = tab(open(RechargeActivity.class), 0, R.id.np_spinner, 4);
        Spinner operators = tab.findViewById(R.id.np_spinner);
        type(tab, R.id.prepaid_number_edt, "9822000000");
        waitFor(() -> "Vi".equals(operators.getSelectedItem()));
        // Replacing the number starts a second lookup, whose toast marks that its reply came.
        type(tab, R.id.prepaid_number_edt, "1234567890");
        waitForToast("No operator found for 1234567890");
        // The failed lookup leaves the earlier operator selected.
        assertEquals("Vi", operators.getSelectedItem());
    }

    /** Selects the tab and returns the frame once the tab's operator spinner holds its operators. */
    private View tab(RechargeActivity activity, int position, int spinnerId, int operators) {
        ((TabLayout) activity.findViewById(R.id.rechargeTabLayout)).getTabAt(position).select();
        // The frame's form is replaced when a tab is selected, so the spinner may be missing or
        // still empty until the new form has loaded.
        View frame = activity.findViewById(R.id.rechargeFrameLayout);
        waitFor(() -> {
            Spinner spinner = frame.findViewById(spinnerId);
            return spinner != null && spinner.getCount() == operators;
        });
        return frame;
    }

    /**
     * Closes the result dialog, visits the prepaid tab and comes back to this one, and returns its
     * list of recent recharges once it shows the one just paid.
     */
    private RecyclerView recentAfter(RechargeActivity activity, Dialog result, int position, int spinnerId, int listId) {
        // Leaving and re-selecting the tab rebuilds its form, which loads the recent list again
        // with the new recharge.
        click(root(result), R.id.success_ok_btn);
        tab(activity, 0, R.id.np_spinner, 4);
        // Both the postpaid and the DTH tabs hold 3 operators.
        RecyclerView last = tab(activity, position, spinnerId, 3).findViewById(listId);
        waitFor(() -> last.getChildCount() == 1);
        return last;
    }

    /** Selects the tab and returns the frame once it holds the tab's form, its calls still running. */
    private View frame(RechargeActivity activity, int position, int fieldId) {
        ((TabLayout) activity.findViewById(R.id.rechargeTabLayout)).getTabAt(position).select();
        View frame = activity.findViewById(R.id.rechargeFrameLayout);
        // Waits only for the form's field, so the tab's calls may still be running or have failed.
        waitFor(() -> frame.findViewById(fieldId) != null);
        return frame;
    }

    /** Types a prepaid number and amount, waits for the operator found, and asks for the price. */
    private Dialog priceFor(View tab, String number, String operator, String amount) {
        type(tab, R.id.prepaid_number_edt, number);
        // The amount is typed after the lookup has chosen the operator.
        waitFor(() -> operator.equals(((Spinner) tab.findViewById(R.id.np_spinner)).getSelectedItem()));
        type(tab, R.id.prepaid_amount_edt, amount);
        click(tab, R.id.prepaid_payment_btn);
        return dialogWith(R.id.price_dialog_pay_btn);
    }

    private void pay(Dialog price, String pin) {
        // The PIN is typed into the price dialog itself, and tapping pay sends the payment.
        type(root(price), R.id.pinEdt, pin);
        click(root(price), R.id.price_dialog_pay_btn);
    }

    /** Number, type, amount, commission, TDS, GST, profit and amount to pay as the price dialog shows them. */
    private static List<String> figures(Dialog price) {
        List<String> shown = new ArrayList<>();
        for (int id : PRICE_FIGURES) {
            // Each figure is read as its text, so the formatting is compared as shown.
            shown.add(text(root(price), id));
        }
        return shown;
    }

    /** The one new recharge: the retailer's balance, its transaction row and its ledger debit. */
    private void assertCharged(String providerId, String number, String total, String debit, String balance) {
        assertEquals(balance, server.user(RETAILER).get("balance").getAsString());
        // Two rows: the seeded one and the payment just made.
        assertEquals(2, server.table("transactions").size());
        JsonObject tx = last("transactions"), entry = last("ledger");
        // "4" is the retailer's user id on the server; the total is what was sent, and the amount
        // field holds the debit.
        assertEquals(List.of("4", providerId, number, total, debit, balance, "Success"), List.of(
                tx.get("user_id").getAsString(), tx.get("provider_id").getAsString(),
                tx.get("mobile_number").getAsString(), tx.get("total_amount").getAsString(),
                tx.get("amount").getAsString(), tx.get("user_new_balance").getAsString(),
                tx.get("status").getAsString()));
        // The ledger entry points to the transaction through its ref_number; a payment only
        // debits, so the credit is 0.00 and the balance matches the transaction's.
        assertEquals(List.of(tx.get("ref_number").getAsString(), debit, "0.00", balance), List.of(
                entry.get("tnx_id").getAsString(), entry.get("debit").getAsString(),
                entry.get("credit").getAsString(), entry.get("current_balance").getAsString()));
    }
}
