package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the request-money and send-money replies. Here error is a number, 0 on success.
 */
public class RequestMoneyResponse {

    /**
     * error is an Integer, so compare with equals(0) or intValue(). It is null when absent, and
     * unboxing null throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public Integer getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
