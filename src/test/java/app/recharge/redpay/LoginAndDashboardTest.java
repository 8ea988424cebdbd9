/*
 * Drives the login, registration, balance polling and dashboard screens against the server object
 * from ServerTestCase. Assertions cover the UI, the server's stored rows and the session
 * preferences. Each test types into and clicks views by id and follows the intents they start, so
 * login runs LoginActivity, then LoginOtpActivity with the OTP read back from the server, then the
 * dashboard. The private helpers at the end read RecyclerView grids row by row, scrolling each
 * position into view first.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.AddTeamActivity;
import app.recharge.redpay.Activities.BankInfoActivity;
import app.recharge.redpay.Activities.FundReceivedActivity;
import app.recharge.redpay.Activities.LoginActivity;
import app.recharge.redpay.Activities.LoginOtpActivity;
import app.recharge.redpay.Activities.MyDistributorActivity;
import app.recharge.redpay.Activities.MyRetailerActivity;
import app.recharge.redpay.Activities.NewRetailerDashboardActivity;
import app.recharge.redpay.Activities.RechargeActivity;
import app.recharge.redpay.Activities.RegisterActivity;
import app.recharge.redpay.Activities.RegisterOTPVerificationActivity;
import app.recharge.redpay.Activities.ReportActivity;
import app.recharge.redpay.Activities.ReportActivities.LedgerActivity;
import app.recharge.redpay.Activities.RequestMoneyActivity;
import app.recharge.redpay.Activities.RequestMoneyReportActivity;
import app.recharge.redpay.Activities.SendMoneyActivity;
import app.recharge.redpay.Activities.SendMoneyReportActivity;
import app.recharge.redpay.Activities.TopDistributorActivity;
import app.recharge.redpay.Activities.TopRetailerActivity;
import app.recharge.redpay.Activities.TransactionHistoryActivity;
import app.recharge.redpay.Activities.UtilityActivity;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register, balance and forced logout, and the dashboard's tabs. */
public class LoginAndDashboardTest extends ServerTestCase {

    /**
     * A registered mobile reaches the OTP screen as the mobile extra. After verifying, the
     * dashboard intent carries user id, dealer code and user type, the session holds id and type,
     * and the server's last_login moves past its earlier value.
     */
    @Test
    public void logInWithMobileAndOtpOpensTheDashboard() {
        LoginActivity login = open(LoginActivity.class);
        type(root(login), R.id.login_mobile_edt, "9000000003");
        click(root(login), R.id.login_btn);
        Intent otpIntent = nextStarted(login);
        assertEquals(LoginOtpActivity.class.getName(), otpIntent.getComponent().getClassName());
        assertEquals("9000000003", otpIntent.getStringExtra("mobile"));

        Intent dashboard = verifyLoginOtp(open(LoginOtpActivity.class, otpIntent), server.lastOtp("9000000003"));
        assertEquals("Login successful", toast());
        assertEquals(NewRetailerDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("3", dashboard.getStringExtra("user_id"));
        assertEquals("RPR003", dashboard.getStringExtra("dealer_code"));
        // The balance handed on at login shows once created, before onStart subscribes to any poll's reply.
        assertEquals("Rs. 5000.00", text(root(Robolectric.buildActivity(NewRetailerDashboardActivity.class, dashboard)
                .create().get()), R.id.toolBar_balance_text));
        assertEquals("Retailer", dashboard.getStringExtra("user_type"));
        assertEquals("3", session().getUserId());
        assertEquals("Retailer", session().getUserType());
        // Timestamps are compared as strings, which works because the format is fixed-width and
        // year-first, so text order matches time order.
        assertTrue(server.user("9000000003").get("last_login").getAsString().compareTo("2024-01-10 10:00:00") > 0);
    }

    /**
     * An empty field is refused locally before any dialog appears. An unregistered mobile gets the
     * server's message, starts no screen and leaves no OTP recorded for that number.
     */
    @Test
    public void loginRefusesEmptyAndUnregisteredMobile() {
        LoginActivity login = open(LoginActivity.class);
        click(root(login), R.id.login_btn);
        assertEquals("Please enter mobile number", toast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        type(root(login), R.id.login_mobile_edt, "9999999999");
        click(root(login), R.id.login_btn);
        waitForToast("This mobile number is not registered");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.lastOtp("9999999999"));
    }

    /**
     * After a wrong OTP the server sends a new one, so the retry reads lastOtp again rather than
     * reusing the first code. No session exists until a verify succeeds.
     */
    @Test
    public void wrongOtpShowsServerMessageAndNextVerifySendsTheNewHistoryId() {
        LoginActivity login = open(LoginActivity.class);
        type(root(login), R.id.login_mobile_edt, "9000000004");
        click(root(login), R.id.login_btn);
        LoginOtpActivity otp = open(LoginOtpActivity.class, nextStarted(login));
        click(root(otp), R.id.verify_login_otp_btn);
        assertEquals("Please enter the otp", toast());

        // wrong() returns a six-digit code that always differs from the one the server issued.
        type(root(otp), R.id.mobile_otp, wrong(server.lastOtp("9000000004")));
        click(root(otp), R.id.verify_login_otp_btn);
        waitForToast("Wrong OTP. A new OTP has been sent");
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertNull(session().getUserId());

        Intent dashboard = verifyLoginOtp(otp, server.lastOtp("9000000004"));
        assertEquals("4", dashboard.getStringExtra("user_id"));
        assertEquals("4", session().getUserId());
    }

    /**
     * Registration needs both the mobile and the email OTP. On success the server holds the new
     * user as a Retailer with the company and pancard typed by fillRegister, and the session id
     * equals the user_id the server generated.
     */
    @Test
    public void registerWithBothOtpsOpensTheDashboard() {
        RegisterOTPVerificationActivity verify =
                open(RegisterOTPVerificationActivity.class, register("9000000099", "asha@redpay.test"));
        View root = root(verify);
        type(root, R.id.mobile_otp, server.lastOtp("9000000099"));
        type(root, R.id.email_otp_edt, server.lastOtp("asha@redpay.test"));
        click(root, R.id.verify_register_otp);
        Intent dashboard = nextStarted(verify);

        assertEquals(NewRetailerDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        JsonObject user = server.user("9000000099");
        assertEquals("Retailer", user.get("user_type").getAsString());
        assertEquals("Asha Telecom", user.get("company_name").getAsString());
        assertEquals("ABCDE1234F", user.get("pancard").getAsString());
        assertEquals(user.get("user_id").getAsString(), session().getUserId());
        assertEquals("Retailer", session().getUserType());
    }

    /**
     * Covers three refusals: an empty form caught at once, an already registered mobile refused by
     * the server with the users table still at 4 rows, and a wrong email OTP that starts nothing
     * and leaves no session.
     */
    @Test
    public void registerRefusesMissingFieldsExistingMobileAndWrongOtp() {
        RegisterActivity register = open(RegisterActivity.class);
        click(root(register), R.id.register_btn);
        assertEquals("All fields are required", toast());

        fillRegister(register, "9000000003", "other@redpay.test");
        waitForToast("This mobile number is already registered");
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(4, server.table("users").size());

        RegisterOTPVerificationActivity verify =
                open(RegisterOTPVerificationActivity.class, register("9000000098", "ravi2@redpay.test"));
        type(root(verify), R.id.mobile_otp, server.lastOtp("9000000098"));
        type(root(verify), R.id.email_otp_edt, wrong(server.lastOtp("ravi2@redpay.test")));
        click(root(verify), R.id.verify_register_otp);
        waitForToast("Wrong OTP");
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertNull(session().getUserId());
    }

    /**
     * Both open screens carry the toolbar balance, so both must show the polled value.
     */
    @Test
    public void dashboardShowsBalanceAndEndsTheSessionOnForcedLogout() {
        logIn("9000000003");
        NewRetailerDashboardActivity dashboard = open(NewRetailerDashboardActivity.class);
        ReportActivity reports = open(ReportActivity.class);
        // The poll stores the outlet status, then posts the balance.
        waitFor(() -> "New".equals(session().getOutletStatus())
                && "Rs. 5000.00".equals(text(root(dashboard), R.id.toolBar_balance_text))
                && "Rs. 5000.00".equals(text(root(reports), R.id.toolBar_balance_text)));

        // The flag changes only on the server, so the logout dialog and the cleared session must
        // come from the app's own poll.
        server.set("9000000003", "force_logout", "1");
        assertNotNull(dialogWith(R.id.logout_ok_btn));
        assertNull(session().getUserId());
    }

    /**
     * Each tab is selected through the TabLayout, and the main looper is idled so the tab's views
     * are laid out before findViewById. The retailer grid opens recharge and utility, tab 1 holds
     * six money buttons, and tab 2 holds the report rows.
     */
    @Test
    public void dashboardTabsOpenTheirScreens() {
        logIn("9000000003");
        NewRetailerDashboardActivity retailer = open(NewRetailerDashboardActivity.class);
        RecyclerView grid = retailer.findViewById(R.id.homeRecycler);
        assertEquals(Arrays.asList("Recharge", "Utilities", "Travel", "Transfer", "e-Governance", "Subscription",
                "Gift Card", "Ticket Booking", "GST Invoices", "Login Info"), labels(grid));
        assertOpens(retailer, row(grid, "Recharge"), RechargeActivity.class);
        assertOpens(retailer, row(grid, "Utilities"), UtilityActivity.class);

        ((TabLayout) retailer.findViewById(R.id.dashboardTabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View root = root(retailer);
        assertOpens(retailer, root.findViewById(R.id.send_money_layout_btn), SendMoneyActivity.class);
        assertOpens(retailer, root.findViewById(R.id.request_money_layout_btn), RequestMoneyActivity.class);
        assertOpens(retailer, root.findViewById(R.id.bank_info_layout_btn), BankInfoActivity.class);
        assertOpens(retailer, root.findViewById(R.id.fund_received_layout_btn), FundReceivedActivity.class);
        assertOpens(retailer, root.findViewById(R.id.send_money_report_btn), SendMoneyReportActivity.class);
        assertOpens(retailer, root.findViewById(R.id.request_money_report_btn), RequestMoneyReportActivity.class);

        ((TabLayout) retailer.findViewById(R.id.dashboardTabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reports = retailer.findViewById(R.id.reportsRecycler);
        assertOpens(retailer, row(reports, "Recharge & Utility Report").findViewById(R.id.reportLayout),
                TransactionHistoryActivity.class);
        assertOpens(retailer, row(reports, "Ledger").findViewById(R.id.reportLayout), LedgerActivity.class);

        // Logging in again replaces the stored session, and a newly opened dashboard builds its
        // grid from the new user type.
        logIn("9000000002");
        NewRetailerDashboardActivity distributor = open(NewRetailerDashboardActivity.class);
        grid = distributor.findViewById(R.id.homeRecycler);
        List<Class<? extends Activity>> screens = Arrays.asList(AddTeamActivity.class, MyRetailerActivity.class,
                SendMoneyActivity.class, RequestMoneyActivity.class, TopDistributorActivity.class,
                TopRetailerActivity.class, TransactionHistoryActivity.class);
        List<String> labels = labels(grid);
        assertEquals(Arrays.asList("Add Team", "My Retailer", "Send Money", "Request Money", "Top Distributors",
                "Top Retailers", "Recharge History"), labels);
        // labels and screens are parallel lists, so index i pairs a grid label with the activity
        // its row must start. Adding a grid item means extending both lists.
        for (int i = 0; i < labels.size(); i++) {
            assertOpens(distributor, row(grid, labels.get(i)), screens.get(i));
        }
    }

    /**
     * This grid matches the one for user 2 except the second item, which opens
     * MyDistributorActivity instead of MyRetailerActivity.
     */
    @Test
    public void masterDistributorGridDiffersFromDistributorsInMyDistributors() {
        logIn("9000000001");
        NewRetailerDashboardActivity dashboard = open(NewRetailerDashboardActivity.class);
        RecyclerView grid = dashboard.findViewById(R.id.homeRecycler);
        assertEquals(Arrays.asList("Add Team", "My Distributors", "Send Money", "Request Money", "Top Distributors",
                "Top Retailers", "Recharge History"), labels(grid));
        assertOpens(dashboard, row(grid, "My Distributors"), MyDistributorActivity.class);
    }

    /**
     * Each listed item is clicked, the looper is idled, and the test checks that no activity
     * started. The label serves as the assertion message, so a failure names the item.
     */
    @Test
    public void retailerGridItemsWithoutScreensOpenNothing() {
        logIn("9000000004");
        NewRetailerDashboardActivity dashboard = open(NewRetailerDashboardActivity.class);
        RecyclerView grid = dashboard.findViewById(R.id.homeRecycler);
        for (String label : Arrays.asList("Travel", "Transfer", "e-Governance", "Subscription", "Gift Card",
                "Ticket Booking", "GST Invoices", "Login Info")) {
            row(grid, label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(label, shadowOf(dashboard).getNextStartedActivity());
        }
    }

    /**
     * With no session, and with a user type the dashboard does not recognise, the grid has no rows
     * or no adapter, and labels returns an empty list either way.
     */
    @Test
    public void homeGridIsEmptyForAnUnknownOrAbsentUserType() {
        NewRetailerDashboardActivity noSession = open(NewRetailerDashboardActivity.class);
        assertEquals(0, labels(noSession.findViewById(R.id.homeRecycler)).size());

        session().createLoginSession("3", "Agent");
        NewRetailerDashboardActivity agent = open(NewRetailerDashboardActivity.class);
        assertEquals(0, labels(agent.findViewById(R.id.homeRecycler)).size());
    }

    /**
     * A new instance reads the same preferences file the app writes, so the test sees what the app
     * stored.
     */
    private static SessionManagement session() {
        return new SessionManagement(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns 000000 unless the real code is 000000, in which case it returns 111111.
     */
    private static String wrong(String otp) {
        return "000000".equals(otp) ? "111111" : "000000";
    }

    /** Types the OTP on the login OTP screen, taps verify and returns the screen it starts. */
    private Intent verifyLoginOtp(LoginOtpActivity otp, String code) {
        type(root(otp), R.id.mobile_otp, code);
        click(root(otp), R.id.verify_login_otp_btn);
        return nextStarted(otp);
    }

    /** Opens the register screen from the login screen's link, registers, returns the OTP screen's intent. */
    private Intent register(String mobile, String email) {
        LoginActivity login = open(LoginActivity.class);
        // Reaching RegisterActivity through the login link tests the link too; the intent it
        // starts is reused to open the register screen.
        click(root(login), R.id.register_link_text);
        RegisterActivity register = open(RegisterActivity.class, nextStarted(login));
        fillRegister(register, mobile, email);
        Intent verify = nextStarted(register);
        assertEquals(RegisterOTPVerificationActivity.class.getName(), verify.getComponent().getClassName());
        // The server creates the user row at this step, before any OTP is verified, and the OTP
        // screen receives that row's user_id.
        assertEquals(server.user(mobile).get("user_id").getAsString(), verify.getStringExtra("user_id"));
        return verify;
    }

    /**
     * Fills every registration field, using fixed company and pancard values, and submits. Only
     * mobile and email vary, which is all the OTP lookups need.
     */
    private static void fillRegister(RegisterActivity register, String mobile, String email) {
        View root = root(register);
        type(root, R.id.reg_company_edt, "Asha Telecom");
        type(root, R.id.reg_pancard_edt, "ABCDE1234F");
        type(root, R.id.reg_email_edt, email);
        type(root, R.id.reg_mobile_edt, mobile);
        click(root, R.id.register_btn);
    }

    /**
     * Clicks the view, then asserts that the next intent the source activity started names the
     * expected screen.
     */
    private void assertOpens(Activity from, View item, Class<? extends Activity> screen) {
        item.performClick();
        assertEquals(screen.getName(), nextStarted(from).getComponent().getClassName());
    }

    /** The texts of each row of the list, scrolling through it as a user would. */
    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        // The adapter is read again on each pass, and a null adapter ends the loop at once, giving
        // an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            labels.add(String.join(" ", visibleTexts(shownRow(list, i))));
        }
        return labels;
    }

    /** The row showing this label, scrolled into view. */
    private static View row(RecyclerView list, String label) {
        // Scans from the top and returns the first row whose visible texts include the label
        // exactly. If no row matches, it fails with the label in the message.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = shownRow(list, i);
            if (visibleTexts(row).contains(label)) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * RecyclerView binds only rows near the viewport, so the position is scrolled to and the main
     * looper idled for layout first. Without that, the view holder of an off-screen row would be
     * null.
     */
    private static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
