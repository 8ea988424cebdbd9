/*
 * Holds the status code, message and account details that Gson reads from the user info reply.
 * Fields are written only during deserialization and read through plain getters, so an absent key
 * reads as null. Balance, force_logout, notifications, outlet status and user type all stay text,
 * so callers parse or compare them as strings.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user info reply polled by ApplicationClass. All values are strings as sent.
 */
public class UserInfoResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("amount_balance")
    @Expose
    private String amountBalance;
    /**
     * A string flag, not a boolean, so callers compare its text.
     */
    @SerializedName("force_logout")
    @Expose
    private String forceLogout;
    @SerializedName("my_profile_pic")
    @Expose
    private String myProfilePic;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("notifications")
    @Expose
    private String notifications;
    @SerializedName("outlet_status")
    @Expose
    private String outletStatus;
    @SerializedName("user_type")
    @Expose
    private String userType;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAmountBalance() {
        return amountBalance;
    }

    public String getForceLogout() {
        return forceLogout;
    }

    public String getMyProfilePic() {
        return myProfilePic;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotifications() {
        return notifications;
    }

    /**
     * These two getters keep underscore names unlike the rest of the class, and callers must use
     * them exactly as spelled.
     */
    public String getOutlet_status() {
        return outletStatus;
    }

    public String getUser_type() {
        return userType;
    }

}
