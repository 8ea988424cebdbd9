/*
 * Two connectivity checks for a given Context: one asks the system for an active network, the
 * other tries a DNS lookup.
 */
package app.recharge.redpay.Utilities;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;

public class CheckInternetConnection {
    Context context;
    public CheckInternetConnection(Context context){
        this.context = context;
    }
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means the system has no default network; the connection is not
        // otherwise checked.
        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * The lookup does blocking network work, so call it off the main thread, where Android raises
     * an exception for network use. That exception, like an unknown-host failure, is caught and
     * returned as false.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");
        } catch (Exception e) {
            return false;
        }
    }

}
