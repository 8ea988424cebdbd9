/*
 * Bundles four String values into one object with public, mutable fields and no Gson annotations.
 */
package app.recharge.redpay.Models;

public class MessageEvent {
    public String amount;
    public String forcedLogout;
    public String notificationCount;
    public String user_type;
    /**
     * The parameter fLogout is stored in forcedLogout.
     */
    public MessageEvent(String amount, String fLogout, String notificationCount, String user_type) {
        this.amount = amount;
        this.forcedLogout = fLogout;
        this.notificationCount = notificationCount;
        this.user_type = user_type;
    }
}
