/*
 * Beside the error pair, holds the FundTransfered list. Gson matches the key fund_transfered
 * exactly as spelled, and a missing key leaves the list null.
 */
package app.recharge.redpay.Models.SendMoneyReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the send-money report; fund_transfered is set when error is "0".
 */
public class FundTransferResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("fund_transfered")
    @Expose
    private List<FundTransfered> fundTransfered;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<FundTransfered> getFundTransfered() {
        return fundTransfered;
    }

}
