/*
 * Pairs the error code and message, both strings, with a nested Customerdetails object read from
 * customerdetails. Gson leaves a field null when its key is missing, so getCustomerdetails can
 * return null.
 */
package app.recharge.redpay.Models.DthInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the DTH customer info reply.
 */
public class DthInfoResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("customerdetails")
    @Expose
    private Customerdetails customerdetails;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Customerdetails getCustomerdetails() {
        return customerdetails;
    }

}
