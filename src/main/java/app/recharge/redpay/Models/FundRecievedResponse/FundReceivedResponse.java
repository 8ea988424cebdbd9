/*
 * Beside the error pair, holds the list of AllTransaction items. A missing all_transactions key
 * gives a null list. That is not the same as an empty list sent by the server, so the two cases
 * need separate checks.
 */
package app.recharge.redpay.Models.FundRecievedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the fund received report; all_transactions is set when error is "0".
 */
public class FundReceivedResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("all_transactions")
    @Expose
    private List<AllTransaction> allTransactions;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<AllTransaction> getAllTransactions() {
        return allTransactions;
    }

}
