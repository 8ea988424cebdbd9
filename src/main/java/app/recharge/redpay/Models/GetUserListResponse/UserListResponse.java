package app.recharge.redpay.Models.GetUserListResponse;

/**
 * Gson model for the user list reply. Empty: nothing reads it yet.
 */
public class UserListResponse {
}
