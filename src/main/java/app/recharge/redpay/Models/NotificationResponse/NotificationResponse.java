package app.recharge.redpay.Models.NotificationResponse;

/**
 * Gson model for the notification reply. Empty: nothing reads it yet.
 */
public class NotificationResponse {
}
