/*
 * Holds the transaction history reply as Gson fills it: a status code, its message and the list of
 * entries. The getters only hand these fields back, so any key missing from the reply reads as
 * null.
 */
package app.recharge.redpay.Models.TransactionHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the transaction history; all_history is set when error is "0".
 */
public class TransactionHistoryModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("all_history")
    @Expose
    private List<AllHistory> allHistory;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<AllHistory> getAllHistory() {
        return allHistory;
    }

}
