/*
 * status is a separate field from error, so a reply can report its error code and a recharge
 * status apart. The key opid_id maps to opidId.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the recharge reply: status of the recharge and the operator id.
 */
public class PrepaidRechargeResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("opid_id")
    @Expose
    private String opidId;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getStatus() {
        return status;
    }

    public String getOpidId() {
        return opidId;
    }

}
