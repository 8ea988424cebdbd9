package app.recharge.redpay.Models;

/**
 * Gson model for the profile update reply. Empty: nothing reads it yet.
 */
public class UpdatedProfileResponse {
}
