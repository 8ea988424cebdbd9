/*
 * Beside the error pair, holds the Providers list from providers. A missing key leaves
 * getProviders returning null, not an empty list.
 */
package app.recharge.redpay.Models.GetProviderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the provider (operator) list reply.
 */
public class GetProviderResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("providers")
    @Expose
    private List<Providers> providers;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Providers> getProviders() {
        return providers;
    }

}
