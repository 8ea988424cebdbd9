/*
 * Holds only the error pair. The reply carries no other data, so error and error_msg are all a
 * caller can read.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the outlet mobile OTP reply.
 */
public class OutletOtpModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
