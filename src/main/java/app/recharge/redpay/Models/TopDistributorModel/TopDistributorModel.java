/*
 * Beside the error pair, holds the ResultDatum list from result_data. Gson leaves the list null
 * when the key is absent, so callers cannot assume an empty list.
 */
package app.recharge.redpay.Models.TopDistributorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the top distributors and top retailers replies.
 */
public class TopDistributorModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("result_data")
    @Expose
    private List<ResultDatum> resultData;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ResultDatum> getResultData() {
        return resultData;
    }

}
