/*
 * Beside the error pair, holds the FundRequest list from fund_requests. error is a String here,
 * unlike the Integer in RequestMoneyResponse, so the two are checked differently.
 */
package app.recharge.redpay.Models.RequestMoneyReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the request-money report; fund_requests is set when error is "0".
 */
public class RequestMoneyReportResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("fund_requests")
    @Expose
    private List<FundRequest> fundRequests;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<FundRequest> getFundRequests() {
        return fundRequests;
    }

}
