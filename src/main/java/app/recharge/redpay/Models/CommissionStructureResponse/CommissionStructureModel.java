package app.recharge.redpay.Models.CommissionStructureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the commission structure of one service; slab is set when error is "0".
 */
public class CommissionStructureModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    /**
     * Null when the reply has no slab key, since Gson leaves missing fields unset. Check it before
     * handing it to CommissionStructureAdapter.
     */
    @SerializedName("slab")
    @Expose
    private List<Slab> slab;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Slab> getSlab() {
        return slab;
    }

}
