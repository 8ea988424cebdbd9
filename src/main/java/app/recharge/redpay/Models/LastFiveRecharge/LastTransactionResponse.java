/*
 * The getters getError_msg and getAll_history differ from the field names. Gson fills the fields
 * through @SerializedName, so these getter names do not affect reading the JSON.
 */
package app.recharge.redpay.Models.LastFiveRecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the last recharges reply; all_history is set when error is "0".
 */
public class LastTransactionResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("all_history")
    @Expose
    private List<All_history_Last_Five> allHistory;

    public String getError() {
        return error;
    }

    public String getError_msg() {
        return errorMsg;
    }

    public List<All_history_Last_Five> getAll_history() {
        return allHistory;
    }

}
