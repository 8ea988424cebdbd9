/*
 * Checks the report screens against the server's seeded data: the transaction history with its
 * filter panel and detail screen, the ledger with its date search, and the dashboard's commission
 * tab with one page per service. Each test logs in a seeded user, opens a screen, and drives it
 * through search, filter and slabs, which wait on the main looper until the reply shows. The
 * seeded retailer has one recharge dated 2024-01-15, so screens that open on the current day show
 * nothing until a range covering it is searched.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.recharge.redpay.Activities.NewRetailerDashboardActivity;
import app.recharge.redpay.Activities.ReportActivities.LedgerActivity;
import app.recharge.redpay.Activities.TransactionDetailActivity;
import app.recharge.redpay.Activities.TransactionHistoryActivity;
import app.recharge.redpay.Fragments.CommissionFragment;
import app.recharge.redpay.Fragments.DashboardFragments.HomeFragment;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Transaction history and detail, ledger, commission structure. */
public class ReportsTest extends ServerTestCase {

    @Test
    public void transactionHistoryShowsTheRechargeAndItsDetail() {
        logIn("9000000004");
        TransactionHistoryActivity history = open(TransactionHistoryActivity.class);
        View root = root(history);
        // The screen's opening range leaves out the seeded 2024-01-15 recharge, so the no-data
        // text shows first.
        waitFor(() -> visibleTexts(root).contains("No transactions found"));
        click(root, R.id.filter_icon);
        type(root, R.id.trans_from_date, "2024-01-01");
        type(root, R.id.trans_to_date, "2024-01-31");
        search(history, 1);
        // Searching hides the filter panel again, which is why later searches reopen it before
        // typing.
        assertEquals(View.GONE, history.findViewById(R.id.transactionFilterView).getVisibility());

        View row = rows(history, R.id.transaction_recycler).get(0);
        assertEquals("Airtel", text(row, R.id.report_provider_name_text));
        assertEquals("9876500001", text(row, R.id.report_number_text));
        // The list shows the total 150.00, while the detail shows the debit 147.15, here 150 −
        // 2.85 earnings.
        assertEquals("Rs. 150.00", text(row, R.id.report_amount_text));
        assertEquals("Success", text(row, R.id.report_status_text));
        assertEquals("2024-01-15 10:30:00", text(row, R.id.report_date_time_text));
        assertEquals("My Earnings: Rs.2.85", text(row, R.id.report_earning_text));

        click(row, R.id.transaction_view);
        // The tap only records the started intent, so the detail screen is built from that intent
        // by hand.
        Intent next = nextStarted(history);
        assertEquals(TransactionDetailActivity.class.getName(), next.getComponent().getClassName());
        List<String> detail = visibleTexts(root(open(TransactionDetailActivity.class, next)));
        // PRE 3147.15 − DEBIT 147.15 gives POST 3000.00.
        for (String shown : new String[]{"Wallet ID: 1", "Success", "Airtel", "9876500001", "Amount: 147.15",
                "MODE: App", "My Earnings: Rs.2.85", "Operator ID: OP0000000001", "PRE: 3147.15",
                "POST: 3000.00", "DEBIT: 147.15", "REQ TIME: 2024-01-15 10:30:00"}) {
            assertTrue(shown + " in " + detail, detail.contains(shown));
        }
    }

    @Test
    public void transactionHistoryFiltersNarrowTheRows() {
        logIn("9000000004");
        TransactionHistoryActivity history = open(TransactionHistoryActivity.class);
        View root = root(history);
        Spinner providers = history.findViewById(R.id.provider_spinner);
        click(root, R.id.filter_icon);
        // The provider list fills once the panel opens, with 15 entries across all services.
        waitFor(() -> providers.getCount() == 15);
        type(root, R.id.trans_from_date, "2024-01-01");
        type(root, R.id.trans_to_date, "2024-01-31");
        search(history, 1);

        // The only row is a Success, so Failed finds 0 rows and Success finds it again.
        filter(history, R.id.status_spinner, "Failed");
        search(history, 0);
        filter(history, R.id.status_spinner, "Success");
        search(history, 1);

        click(root, R.id.filter_icon);
        // 7012 does not match the seeded number; 98765 is a prefix of 9876500001 and does.
        type(root, R.id.search_mobile_edt, "7012");
        search(history, 0);
        click(root, R.id.filter_icon);
        type(root, R.id.search_mobile_edt, "98765");
        search(history, 1);

        filter(history, R.id.service_spinner, "Prepaid");
        // Choosing a service reloads the providers, 5 for Prepaid.
        waitFor(() -> providers.getCount() == 5);
        filter(history, R.id.provider_spinner, "Jio");
        search(history, 0);
        filter(history, R.id.provider_spinner, "Airtel");
        search(history, 1);

        click(root, R.id.filter_icon);
        // A start date after the recharge's day leaves 0 rows even though the other filters still
        // match.
        type(root, R.id.trans_from_date, "2024-01-16");
        search(history, 0);
    }

    @Test
    public void serviceFromTheOldListAfterARefusedRefreshLoadsAllProviders() {
        logIn("9000000004");
        TransactionHistoryActivity history = open(TransactionHistoryActivity.class);
        Spinner providers = history.findViewById(R.id.provider_spinner);
        click(root(history), R.id.filter_icon);
        waitFor(() -> providers.getCount() == 15);
        // The server no longer knows the session's user, so the refresh brings no services
        new SessionManagement(history).createLoginSession("99", "Retailer");
        SwipeRefreshLayout refresh = history.findViewById(R.id.transHisRefresh);
        // Calls the layout's refresh listener directly, as a pull-down would, and it fails for the
        // unknown session.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitForToast("Unknown user");
        // The adapter is kept so that the wait can see when picking a service replaces it.
        SpinnerAdapter before = providers.getAdapter();
        filter(history, R.id.service_spinner, "Prepaid");
        waitFor(() -> providers.getAdapter() != before);
        // The service spinner still holds its earlier items; picking Prepaid from it loads all 15
        // providers, not the 5 of a normal Prepaid choice.
        assertEquals(15, providers.getCount());
    }

    @Test
    public void ledgerListsTheEntriesNewestFirst() {
        logIn("9000000002");
        // Another seeded user sends 1000 to the retailer, which adds a credit dated today.
        sendMoney("9000000004", "1000", "TRF-5");
        waitForToast("Rs. 1000.00 sent to Sunita Shah");

        logIn("9000000004");
        LedgerActivity ledger = open(LedgerActivity.class);
        // The screen opens on today's entries
        assertEquals(1, rows(ledger, R.id.ledgerRecycler).size());
        // Moving the start to 2024 brings in the seeded recharge.
        type(root(ledger), R.id.fromDate, "2024-01-01");
        click(root(ledger), R.id.searchBtn);
        waitFor(() -> ((RecyclerView) ledger.findViewById(R.id.ledgerRecycler)).getChildCount() == 2);
        List<View> rows = rows(ledger, R.id.ledgerRecycler);
        // Newest first: the credit takes 3000 to 3000 + 1000 = 4000.00, and the older debit of
        // 147.15 left 3000.00.
        assertEquals("Fund received from RPD002", text(rows.get(0), R.id.refNo));
        assertEquals("Rs.1000.00", text(rows.get(0), R.id.price));
        assertEquals("Rs.4000.00", text(rows.get(0), R.id.current_balance));
        assertEquals("2024-01-15 10:30:00", text(rows.get(1), R.id.date));
        assertEquals("Prepaid recharge of 9876500001 on Airtel", text(rows.get(1), R.id.refNo));
        assertEquals("Rs.147.15", text(rows.get(1), R.id.price));
        assertEquals("Rs.3000.00", text(rows.get(1), R.id.current_balance));
    }

    @Test
    public void ledgerSearchOverAnEmptyRangeShowsNoEntries() {
        logIn("9000000004");
        LedgerActivity ledger = open(LedgerActivity.class);
        // The retailer has no entries today, so the no-data text shows.
        waitFor(() -> visibleTexts(root(ledger)).contains("No ledger entries found"));
        type(root(ledger), R.id.fromDate, "2024-01-01");
        click(root(ledger), R.id.searchBtn);
        // rows waits for at least one row, so this also waits for the search's reply.
        assertEquals(1, rows(ledger, R.id.ledgerRecycler).size());

        type(root(ledger), R.id.fromDate, "2023-01-01");
        type(root(ledger), R.id.toDate, "2023-12-31");
        click(root(ledger), R.id.searchBtn);
        waitFor(() -> visibleTexts(root(ledger)).contains("No ledger entries found"));
        // An empty reply hides the list and shows the no-data text.
        assertEquals(View.GONE, ledger.findViewById(R.id.ledgerRecycler).getVisibility());
    }

    @Test
    public void commissionTabShowsOneTabPerServiceAndItsSlabs() {
        logIn("9000000003");
        NewRetailerDashboardActivity dashboard = open(NewRetailerDashboardActivity.class);
        ((TabLayout) dashboard.findViewById(R.id.dashboardTabLayout)).getTabAt(3).select();
        waitFor(() -> dashboard.findViewById(R.id.comm_tab_layout) != null);
        TabLayout services = dashboard.findViewById(R.id.comm_tab_layout);
        // One tab per service, 4 once the service list arrives.
        waitFor(() -> services.getTabCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < services.getTabCount(); i++) {
            names.add(services.getTabAt(i).getText().toString());
        }
        assertEquals(List.of("Prepaid", "Postpaid", "Electricity", "DTH"), names);
        List<View> prepaid = slabs(dashboard);
        assertEquals(4, prepaid.size());
        assertEquals("Airtel", text(prepaid.get(0), R.id.comm_operator_text));
        assertEquals("2 Percentage", text(prepaid.get(0), R.id.comm_commission_text));
        assertEquals("BSNL", text(prepaid.get(3), R.id.comm_operator_text));
        assertEquals("2 Percentage", text(prepaid.get(3), R.id.comm_commission_text));

        // Selecting the DTH tab moves the pager, and slabs reads the page now on screen.
        services.getTabAt(3).select();
        List<View> dth = slabs(dashboard);
        assertEquals(3, dth.size());
        View row = dth.get(2);
        assertEquals("Airtel Digital TV", text(row, R.id.comm_operator_text));
        assertEquals("4 Flat", text(row, R.id.comm_commission_text));
        // Tapping the row shows its range, billing model, TDS and GST, and a second tap hides
        // them.
        click(row, R.id.comm_main_layout);
        assertEquals(View.VISIBLE, row.findViewById(R.id.comm_expanded_layout).getVisibility());
        assertEquals("Rs. 100 - 10000", text(row, R.id.comm_range_text));
        assertEquals("Commission", text(row, R.id.comm_billing_model_text));
        assertEquals("Yes", text(row, R.id.comm_tds_text));
        assertEquals("Yes", text(row, R.id.comm_gst_text));
        click(row, R.id.comm_main_layout);
        assertEquals(View.GONE, row.findViewById(R.id.comm_expanded_layout).getVisibility());
    }

    @Test
    public void leavingTheCommissionTabTakesItsPagesAlong() {
        logIn("9000000003");
        NewRetailerDashboardActivity dashboard = open(NewRetailerDashboardActivity.class);
        TabLayout tabs = dashboard.findViewById(R.id.dashboardTabLayout);
        tabs.getTabAt(3).select();
        waitFor(() -> dashboard.findViewById(R.id.commViewPager) != null);
        assertEquals(4, slabs(dashboard).size());
        tabs.getTabAt(0).select();
        // Once another tab is selected, the commission pager leaves the view tree and only the
        // home fragment is left in the activity's fragment manager.
        waitFor(() -> dashboard.findViewById(R.id.commViewPager) == null);
        assertEquals(List.of(HomeFragment.class), dashboard.getSupportFragmentManager().getFragments().stream()
                .map(Object::getClass).collect(Collectors.toList()));
        tabs.getTabAt(3).select();
        waitFor(() -> dashboard.findViewById(R.id.commViewPager) != null);
        // Coming back builds the commission page afresh with the same 4 prepaid slabs.
        assertEquals(4, slabs(dashboard).size());
    }

    @Test
    public void commissionPageRebuiltWithoutItsContextShowsTheServerMessage() {
        logIn("9000000003");
        NewRetailerDashboardActivity dashboard = open(NewRetailerDashboardActivity.class);
        // The page is built directly with its arguments; service id 9 is unknown to the server,
        // whose reply message appears as a toast.
        CommissionFragment page = new CommissionFragment();
        Bundle arguments = new Bundle();
        arguments.putString("position", "0");
        arguments.putString("service_id", "9");
        page.setArguments(arguments);
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.dashboardFrameLayout, page).commit();
        waitForToast("Unknown service");
    }

    /** Taps Search and waits for its reply: the list shows that many rows, or the no-data text for 0. */
    private void search(Activity history, int count) {
        click(root(history), R.id.filter_btn);
        // The latest dialog right after the tap is taken as the search's progress dialog, and the
        // wait holds while it shows.
        Dialog progress = ShadowDialog.getLatestDialog();
        RecyclerView list = history.findViewById(R.id.transaction_recycler);
        View none = history.findViewById(R.id.no_transactions_text);
        waitFor(() -> progress.isShowing() ? false : count == 0 ? none.getVisibility() == View.VISIBLE
                : list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == count);
    }

    /** Opens the filter panel and picks the item in that spinner. */
    private void filter(Activity history, int spinnerId, String item) {
        // The panel hides after each search, so it is reopened before a spinner is used.
        if (history.findViewById(R.id.transactionFilterView).getVisibility() != View.VISIBLE) {
            click(root(history), R.id.filter_icon);
        }
        pick(history.findViewById(spinnerId), item);
    }

    /** The slab rows of the commission page on screen, once loaded. */
    private List<View> slabs(Activity dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.commViewPager);
        List<RecyclerView> shown = new ArrayList<>();
        waitFor(() -> {
            // The pager also keeps neighbouring pages as children; the one on screen sits at
            // currentItem × width, so page 3 of a 1080-pixel pager starts at 3240.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                RecyclerView list = page.findViewById(R.id.comm_recycler);
                if (page.getLeft() == pager.getCurrentItem() * pager.getWidth() && list.getAdapter() != null
                        && list.getChildCount() == list.getAdapter().getItemCount()) {
                    // add returns true, so the wait ends with the fully bound list captured.
                    return shown.add(list);
                }
            }
            return false;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < shown.get(0).getChildCount(); i++) {
            rows.add(shown.get(0).getChildAt(i));
        }
        return rows;
    }
}
