/*
 * Covers requesting money against a company bank, sending balance to a team member, the bank list
 * and the three money reports. Each test checks both what the screens show and what the server
 * stored. Tests log in as the sending or receiving user, drive the forms by view id and pick
 * spinner entries by their shown text. They wait for the server's toast before opening a report.
 * Balances and amounts are stored as strings with two decimals, so sums are checked as text.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.BankInfoActivity;
import app.recharge.redpay.Activities.FundReceivedActivity;
import app.recharge.redpay.Activities.RequestMoneyActivity;
import app.recharge.redpay.Activities.RequestMoneyReportActivity;
import app.recharge.redpay.Activities.SendMoneyReportActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** Request money, send money, bank info and the three money reports. */
public class MoneyTest extends ServerTestCase {

    /**
     * After the toast the form clears the amount and resets the bank choice. The first
     * fund_requests row holds the chosen bank's id 2, the amount with two decimals, the mode, the
     * reference and a Pending status. The requester's balance does not move.
     */
    @Test
    public void requestMoneyRaisesAPendingRequestAgainstTheChosenBank() {
        logIn("9000000003");
        View root = requestForm("UTR7001", "2500");
        pick(root.findViewById(R.id.receive_payment_mode_spinner), "IMPS");
        // The entry is chosen by its shown text: the bank name in capitals with the account number
        // in brackets.
        pick(root.findViewById(R.id.bank_spinner), "HDFC BANK(50200012345678)");
        click(root, R.id.request_btn);

        waitForToast("Request of Rs. 2500.00 sent");
        assertEquals("", text(root, R.id.receive_amount_edt));
        // The spinner holds 3 entries for 2 banks, so position 0 is an entry before the banks, and
        // a successful request returns the selection there.
        assertEquals(0, ((Spinner) root.findViewById(R.id.bank_spinner)).getSelectedItemPosition());
        JsonObject request = server.table("fund_requests").get(0).getAsJsonObject();
        assertEquals("3", request.get("user_id").getAsString());
        assertEquals("2", request.get("bank_id").getAsString());
        assertEquals("2500.00", request.get("amount").getAsString());
        assertEquals("IMPS", request.get("transaction_type").getAsString());
        assertEquals("UTR7001", request.get("ref_number").getAsString());
        assertEquals("Pending", request.get("status").getAsString());
        assertEquals("5000.00", server.user("9000000003").get("balance").getAsString());
    }

    /**
     * Moves 750 from user 2 to user 3, so 20000.00 − 750 = 19250.00 and 5000.00 + 750 = 5750.00.
     * The last transfers row records both ids, the NEFT/RTGS mode, the reference and the remark
     * that sendMoney enters.
     */
    @Test
    public void sendMoneyMovesBalanceToATeamMember() {
        logIn("9000000002");
        View root = sendMoney("9000000003", "750", "TRF-1");
        waitForToast("Rs. 750.00 sent to Ravi Kumar");

        assertEquals("", text(root, R.id.send_mobile_edt));
        assertEquals("19250.00", server.user("9000000002").get("balance").getAsString());
        assertEquals("5750.00", server.user("9000000003").get("balance").getAsString());
        JsonObject transfer = last("transfers");
        assertEquals("2", transfer.get("from_id").getAsString());
        assertEquals("3", transfer.get("to_id").getAsString());
        assertEquals("NEFT/RTGS", transfer.get("transaction_type").getAsString());
        assertEquals("TRF-1", transfer.get("ref_number").getAsString());
        assertEquals("Stock for the week", transfer.get("comment").getAsString());
    }

    /**
     * Rows follow the server's bank order; only the first row's account holder name is checked.
     */
    @Test
    public void bankInfoListsTheCompanyBanks() {
        logIn("9000000003");
        List<View> rows = rows(open(BankInfoActivity.class), R.id.bank_info_recycler);

        assertEquals(2, rows.size());
        assertEquals("State Bank of India", text(rows.get(0), R.id.bank_name));
        assertEquals("RedPay Payments Pvt Ltd", text(rows.get(0), R.id.bank_account_name));
        assertEquals("30012345678", text(rows.get(0), R.id.bank_account_number_text));
        assertEquals("HDFC Bank", text(rows.get(1), R.id.bank_name));
        assertEquals("50200012345678", text(rows.get(1), R.id.bank_account_number_text));
    }

    /**
     * The expandable row starts collapsed, opens on a click of its main layout and closes on a
     * second click. Its previous and new balances are the receiver's, 5000.00 before and 5750.00
     * after the 750 transfer.
     */
    @Test
    public void fundReceivedListsMoneySentByTheDistributor() {
        logIn("9000000002");
        sendMoney("9000000003", "750", "TRF-1");
        waitForToast("Rs. 750.00 sent to Ravi Kumar");
        logIn("9000000003");
        View row = rows(open(FundReceivedActivity.class), R.id.fund_recycler).get(0);

        // The id reads #2 because the transfers table already holds one row before this send.
        assertEquals("#2", text(row, R.id.fund_trans_id_txt));
        assertEquals("Rs. 750.00", text(row, R.id.fund_amount_txt));
        View details = row.findViewById(R.id.comm_expanded_layout);
        assertEquals(View.GONE, details.getVisibility());
        click(row, R.id.comm_main_layout);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("NEFT/RTGS", text(row, R.id.fund_payment_mode_txt));
        assertEquals("TRF-1", text(row, R.id.fund_reference_number_txt));
        assertEquals("5000.00", text(row, R.id.fund_pre_bal_txt));
        assertEquals("5750.00", text(row, R.id.fund_new_bal_txt));
        assertEquals("Stock for the week", text(row, R.id.fund_remark_text));
        click(row, R.id.comm_main_layout);
        assertEquals(View.GONE, details.getVisibility());
    }

    /**
     * The report reuses the fund row layout: the id cell shows the payment mode, the amount has no
     * currency prefix, and the remark joins the status and the chosen bank's name with a colon.
     */
    @Test
    public void requestMoneyReportListsTheRequest() {
        logIn("9000000003");
        View form = requestForm("UTR7001", "2500");
        pick(form.findViewById(R.id.receive_payment_mode_spinner), "IMPS");
        pick(form.findViewById(R.id.bank_spinner), "STATE BANK OF INDIA(30012345678)");
        click(form, R.id.request_btn);
        waitForToast("Request of Rs. 2500.00 sent");
        View row = rows(open(RequestMoneyReportActivity.class), R.id.request_money_recycler).get(0);

        assertEquals("IMPS", text(row, R.id.fund_trans_id_txt));
        assertEquals("2500.00", text(row, R.id.fund_amount_txt));
        assertEquals("UTR7001", text(row, R.id.fund_reference_number_txt));
        assertEquals("Pending: State Bank of India", text(row, R.id.fund_remark_text));
    }

    /**
     * Sending 1200 from 20000.00 leaves 18800.00. The row names the receiver by dealer code, not
     * by name.
     */
    @Test
    public void sendMoneyReportListsTheTransfer() {
        logIn("9000000002");
        sendMoney("9000000004", "1200", "TRF-9");
        waitForToast("Rs. 1200.00 sent to Sunita Shah");
        View row = rows(open(SendMoneyReportActivity.class), R.id.send_money_recycler).get(0);

        assertEquals("RPR004", text(row, R.id.smr_userDetails_text));
        assertEquals("Rs. 1200.00", text(row, R.id.smr_amount_txt));
        assertEquals("NEFT/RTGS", text(row, R.id.smr_payment_mode_txt));
        assertEquals("TRF-9", text(row, R.id.smr_reference_number_txt));
        assertEquals("20000.00", text(row, R.id.smr_pre_bal_txt));
        assertEquals("18800.00", text(row, R.id.smr_new_bal_txt));
    }

    /**
     * Each missing input is refused at once with its own toast, and no row reaches fund_requests.
     */
    @Test
    public void requestMoneyRefusedWithoutPaymentModeOrBank() {
        logIn("9000000003");
        View root = requestForm("UTR7001", "2500");
        click(root, R.id.request_btn);
        assertEquals("Select payment mode", toast());

        pick(root.findViewById(R.id.receive_payment_mode_spinner), "Cheque");
        click(root, R.id.request_btn);
        assertEquals("Select bank", toast());

        // The bank is still unchosen here, so getting the reference message shows that an empty
        // reference is caught before a missing bank.
        type(root, R.id.recieve_ref_no, "");
        click(root, R.id.request_btn);
        assertEquals("Enter reference number", toast());
        assertEquals(0, server.table("fund_requests").size());
    }

    /**
     * A mobile outside the sender's team is refused, and so is 20000.01 against a 20000.00
     * balance. The form keeps the mobile, no balance moves, and transfers stays at the 1 row it
     * already held.
     */
    @Test
    public void sendMoneyRefusedOutsideTheTeamOrAboveTheBalance() {
        logIn("9000000002");
        sendMoney("9000000001", "100", "TRF-2");
        waitForToast("This mobile number is not in your team");

        View root = sendMoney("9000000003", "20000.01", "TRF-3");
        waitForToast("Insufficient balance");
        assertEquals("9000000003", text(root, R.id.send_mobile_edt));
        assertEquals("20000.00", server.user("9000000002").get("balance").getAsString());
        assertEquals("50000.00", server.user("9000000001").get("balance").getAsString());
        assertEquals("5000.00", server.user("9000000003").get("balance").getAsString());
        assertEquals(1, server.table("transfers").size());
    }

    /**
     * Two transfers give two rows; searching by the reference TRF-A leaves one row, showing that
     * transfer's receiver.
     */
    @Test
    public void sendMoneyReportSearchKeepsOnlyTheMatchingReference() {
        logIn("9000000002");
        sendMoney("9000000003", "300", "TRF-A");
        waitForToast("Rs. 300.00 sent to Ravi Kumar");
        sendMoney("9000000004", "400", "TRF-B");
        waitForToast("Rs. 400.00 sent to Sunita Shah");
        SendMoneyReportActivity report = open(SendMoneyReportActivity.class);
        assertEquals(2, rows(report, R.id.send_money_recycler).size());

        type(root(report), R.id.send_trans_id_edt, "TRF-A");
        click(root(report), R.id.send_search_btn);
        RecyclerView list = report.findViewById(R.id.send_money_recycler);
        // The filtered list arrives after the click returns, so the test waits for the count to
        // drop before reading rows.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("RPR003", text(rows(report, R.id.send_money_recycler).get(0), R.id.smr_userDetails_text));
    }

    /**
     * With no date typed the report shows today's funds, of which this user has none. Typing an
     * earlier from date then brings up an older transfer.
     */
    @Test
    public void fundReceivedOpensOnTodaysFunds() {
        logIn("9000000002");
        FundReceivedActivity report = open(FundReceivedActivity.class);
        waitForToast("no Data");
        type(root(report), R.id.fund_from_date, "2024-01-01");
        click(root(report), R.id.fund_search_btn);
        assertEquals("TRF-2401", text(rows(report, R.id.fund_recycler).get(0), R.id.fund_reference_number_txt));
    }

    /**
     * The new transfer shows by default, but a date range that ends before it hides it: the list
     * goes GONE and a no-data text appears instead.
     */
    @Test
    public void fundReceivedSearchOutsideTheDatesShowsNoData() {
        logIn("9000000002");
        sendMoney("9000000003", "750", "TRF-1");
        waitForToast("Rs. 750.00 sent to Ravi Kumar");
        logIn("9000000003");
        FundReceivedActivity report = open(FundReceivedActivity.class);
        assertEquals(1, rows(report, R.id.fund_recycler).size());

        type(root(report), R.id.fund_from_date, "2024-01-01");
        type(root(report), R.id.fund_to_date, "2024-01-31");
        click(root(report), R.id.fund_search_btn);
        waitForToast("no Data");
        assertTrue(visibleTexts(root(report)).contains("No data found"));
        assertEquals(View.GONE, report.findViewById(R.id.fund_recycler).getVisibility());
    }

    /** Opens Request Money with its banks loaded and fills reference and amount. */
    private View requestForm(String reference, String amount) {
        View root = root(open(RequestMoneyActivity.class));
        // Waiting for 3 entries makes sure the bank list has arrived before anything is picked;
        // picking earlier would find no bank entries.
        waitFor(() -> ((Spinner) root.findViewById(R.id.bank_spinner)).getCount() == 3);
        type(root, R.id.recieve_ref_no, reference);
        type(root, R.id.receive_amount_edt, amount);
        return root;
    }
}
