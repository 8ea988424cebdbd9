/*
 * Beside the error pair, carries the commission, gst and tds figures, the ret_per_flat and
 * ret_commission_type values, and a provider_logo string. Every value stays a string, so
 * arithmetic needs parsing first, and parsing throws on null or non-numeric text.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the commission of one provider. Amounts stay strings as sent.
 */
public class GetCommissionResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("gst")
    @Expose
    private String gst;
    @SerializedName("tds")
    @Expose
    private String tds;
    @SerializedName("ret_per_flat")
    @Expose
    private String retPerFlat;
    @SerializedName("ret_commission_type")
    @Expose
    private String retCommissionType;
    /**
     * The logo is kept as the raw string from the reply; nothing here loads or checks it.
     */
    @SerializedName("provider_logo")
    @Expose
    private String providerLogo;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getCommission() {
        return commission;
    }

    public String getGst() {
        return gst;
    }

    public String getTds() {
        return tds;
    }

    public String getRetPerFlat() {
        return retPerFlat;
    }

    public String getRetCommissionType() {
        return retCommissionType;
    }

    public String getProviderLogo() {
        return providerLogo;
    }

}
