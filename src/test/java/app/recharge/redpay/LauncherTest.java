/*
 * Asks the package manager for the app's launch intent and turns its component class name into an
 * Activity class. It opens that class with the intent, then collects the texts visible in its
 * window and prints them. Finally it asserts the screen's class name and the bracketed
 * mobile-number entry.
 */
package app.recharge.redpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from the manifest's launcher intent and prints what its first screen shows. */
public class LauncherTest extends ServerTestCase {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, which
        // fails the test before anything opens.
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = open(screen, launch);

        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        System.out.println("First screen, " + screen.getSimpleName() + ": " + String.join(" | ", texts));
        assertEquals("LoginActivity", screen.getSimpleName());
        assertTrue(texts.contains("[Mobile number]"));
    }
}
