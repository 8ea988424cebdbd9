package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the login reply: error "0" means an OTP was sent, and user_history_id goes
 * with the OTP check.
 */
public class LoginResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Null when the key is absent; check it before sending it with the OTP check.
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

    public String getUserHistoryId() {
        return userHistoryId;
    }

}
