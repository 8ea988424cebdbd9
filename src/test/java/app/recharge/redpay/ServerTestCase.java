package app.recharge.redpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.SendMoneyActivity;
import app.recharge.redpay.Utilities.SessionManagement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/**
 * Starts the stand-in server for each test, points the app's base URL setting at it, and drives
 * the app's screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected ApiServer server;

    @Before
    public void startServer() {
        // Port 0 takes any free port.
        server = ApiServer.start(0);
        // JUnit runs this @Before ahead of subclasses' own, so their logIn can already read
        // server.user.
        System.setProperty("redpay.base_url", "http://localhost:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the app's replies land, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // Each wait gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Replies posted to the main looper run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition holding at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // Lets the server and network threads move on between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seeded user with this mobile in, as the OTP screens do. */
    protected void logIn(String mobile) {
        // Writes the session directly; no OTP exchange with the server.
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        session.createLoginSession(server.user(mobile).get("user_id").getAsString(),
                server.user(mobile).get("user_type").getAsString());
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen to start another one and returns that intent. */
    protected Intent nextStarted(Activity activity) {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            // Each started intent is handed out once, so it is kept the moment it appears.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            return intent != null && started.add(intent);
        });
        return started.get(0);
    }

    protected String toast() {
        // Only the newest toast, so an earlier toast with the same text also matches.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** The latest shown dialog that holds this view. */
    protected Dialog dialogWith(int id) {
        List<Dialog> found = new ArrayList<>();
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                // Dismissed or cancelled dialogs are skipped; scanning newest first picks the
                // current one.
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                    return found.add(shown.get(i));
                }
            }
            return false;
        });
        return found.get(0);
    }

    protected static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Waits for the list to show all its rows and returns them. */
    protected List<View> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // An empty list never passes; the wait times out instead.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The newest row of one of the server's tables. */
    protected JsonObject last(String table) {
        JsonArray rows = server.table(table);
        // Throws on an empty table.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    protected static boolean lists(Spinner spinner, String item) {
        return indexOf(spinner, item) >= 0;
    }

    /**
     * Picks the spinner's first item with this text. setSelection(int) would tell the listener twice
     * under Robolectric (once more than a device does), so this uses the (int, boolean) form.
     */
    protected static void pick(Spinner spinner, String item) {
        assertTrue(item + " offered", lists(spinner, item));
        spinner.setSelection(indexOf(spinner, item), false);
    }

    protected static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Fills Send Money (mode NEFT/RTGS) and taps Send; returns the form. */
    protected View sendMoney(String mobile, String amount, String reference) {
        View root = root(open(SendMoneyActivity.class));
        type(root, R.id.send_mobile_edt, mobile);
        type(root, R.id.send_amount_edt, amount);
        pick(root.findViewById(R.id.send_payment_mode_spinner), "NEFT/RTGS");
        type(root, R.id.send_ref_no_edt, reference);
        type(root, R.id.send_comment_edt, "Stock for the week");
        click(root, R.id.send_btn);
        return root;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, as typing does.
     */
    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** The texts a user sees on this view tree, in order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // GONE and INVISIBLE both drop the whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // An empty field shows as its bracketed hint ("[null]" without one), so blank fields
            // keep their place in the list.
            texts.add(shown.length() > 0 ? shown.toString() : "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
