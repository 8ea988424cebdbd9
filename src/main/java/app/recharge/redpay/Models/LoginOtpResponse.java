/*
 * Carries the error pair and, on success, the user's details. All are strings as sent: ids, dealer
 * code, user name, email, balance, user type, last login, profile picture and a history id. Gson
 * leaves any missing key null, and a failed check may leave every detail field null.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the login OTP check: on error "0" it carries the user's session details.
 */
public class LoginOtpResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("dealer_code")
    @Expose
    private String dealerCode;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The balance stays a string; display works as is, but arithmetic needs parsing first.
     */
    @SerializedName("amount_balance")
    @Expose
    private String amountBalance;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * last_login stays the raw string from the reply and is never parsed into a date here.
     */
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("my_profile_pic")
    @Expose
    private String myProfilePic;
    /**
     * user_history_id comes back here as its own string, separate from userId.
     */
    @SerializedName("user_history_id")
    @Expose
    private String userHistoryId;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUserId() {
        return userId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getAmountBalance() {
        return amountBalance;
    }

    public String getUserType() {
        return userType;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getMyProfilePic() {
        return myProfilePic;
    }

    public String getUserHistoryId() {
        return userHistoryId;
    }

}
