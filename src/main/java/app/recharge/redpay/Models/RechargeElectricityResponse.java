/*
 * Beside the error pair, holds status, ref_number and opid. This reply uses the key opid, while
 * PrepaidRechargeResponse reads opid_id, so the two models are not interchangeable.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the bill payment reply: status, reference number and operator id.
 */
public class RechargeElectricityResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ref_number")
    @Expose
    private String refNumber;
    @SerializedName("opid")
    @Expose
    private String opid;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public String getOpid() {
        return opid;
    }

}
