/*
 * Holds a TDS/GST calculation response as Gson-bound Strings. The pay, TDS, GST, commission and
 * net-profit amounts sit beside error and error_msg, plus a provider_logo field whose Java name
 * keeps its key's underscore. The class computes none of these figures and does not check that
 * they agree, so net_profit is whatever the server sent.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TdsGstResponse {
    @SerializedName("pay_amount")
    @Expose
    private String payAmount;

    @SerializedName("tds_amt")
    @Expose
    private String tdsAmt;

    @SerializedName("gst_amt")
    @Expose
    private String gstAmt;

    @SerializedName("commission_amount")
    @Expose
    private String commissionAmount;

    @SerializedName("net_profit")
    @Expose
    private String netProfit;

    /**
     * error and errorMsg travel in the same object as the amounts. The class gives no precedence
     * between them, so it is up to the reader to decide whether the figures apply.
     */
    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    @SerializedName("provider_logo")
    @Expose
    private String provider_logo;


    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getTdsAmt() {
        return tdsAmt;
    }

    public void setTdsAmt(String tdsAmt) {
        this.tdsAmt = tdsAmt;
    }

    public String getGstAmt() {
        return gstAmt;
    }

    public void setGstAmt(String gstAmt) {
        this.gstAmt = gstAmt;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(String netProfit) {
        this.netProfit = netProfit;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getProvider_logo() {
        return provider_logo;
    }

    public void setProvider_logo(String provider_logo) {
        this.provider_logo = provider_logo;
    }
}
