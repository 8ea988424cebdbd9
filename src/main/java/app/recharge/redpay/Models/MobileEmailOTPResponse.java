package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the register mobile/email OTP check; user_type is set on success.
 */
public class MobileEmailOTPResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Null unless the reply has a user_type key. Compare it as a string, not a number.
     */
    @SerializedName("user_type")
    @Expose
    private String userType;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUserType() {
        return userType;
    }

}
