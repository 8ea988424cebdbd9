/*
 * Stores the session in one private preferences file under three fixed keys and reads each back
 * with a null default. createLoginSession writes id and type together, each setter updates a
 * single key, and destroyLoginSession clears the whole file. Every write uses apply, which changes
 * the in-memory values at once and saves to disk in the background.
 */
package app.recharge.redpay.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's id, type and outlet status, kept in SharedPreferences; unset values read as
 * null.
 */
public class SessionManagement {
    private static final String PREF_NAME = "RedPaySession";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_OUTLET_STATUS = "outlet_status";

    /**
     * Package-private and assigned only in the constructor; every method reads and writes through
     * it.
     */
    SharedPreferences pref;

    public SessionManagement(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String userId, String userType) {
        pref.edit().putString(KEY_USER_ID, userId).putString(KEY_USER_TYPE, userType).apply();
    }

    public String getUserId() {
        return pref.getString(KEY_USER_ID, null);
    }

    public String getUserType() {
        return pref.getString(KEY_USER_TYPE, null);
    }

    public void setUserType(String userType) {
        pref.edit().putString(KEY_USER_TYPE, userType).apply();
    }

    public String getOutletStatus() {
        return pref.getString(KEY_OUTLET_STATUS, null);
    }

    public void setOutletStatus(String outletStatus) {
        pref.edit().putString(KEY_OUTLET_STATUS, outletStatus).apply();
    }

    public void destroyLoginSession() {
        pref.edit().clear().apply();
    }
}
