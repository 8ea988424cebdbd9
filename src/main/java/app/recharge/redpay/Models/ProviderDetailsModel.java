package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the provider details reply, naming the provider of a number.
 */
public class ProviderDetailsModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * provider is a single string as sent, and it is null when the key is absent.
     */
    @SerializedName("provider")
    @Expose
    private String provider;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getProvider() {
        return provider;
    }

}
