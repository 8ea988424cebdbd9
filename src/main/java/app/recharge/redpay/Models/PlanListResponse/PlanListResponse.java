package app.recharge.redpay.Models.PlanListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the recharge plan list; data is set when error is "0".
 */
public class PlanListResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Each Datum pairs offer text with a price. The list is null when data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Datum> getData() {
        return data;
    }

}
