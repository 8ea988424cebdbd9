package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the register, add-member, change-PIN, forgot-password and outlet-id replies.
 * error is "0" on success; error_msg holds the server's message.
 */
public class RegisterResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Several replies share this class, and not every one sends user_id, so expect null.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getError() {
        return error;
    }

    /**
     * The getter keeps the underscore name getError_msg.
     */
    public String getError_msg() {
        return errorMsg;
    }

    public String getUserId() {
        return userId;
    }

}
