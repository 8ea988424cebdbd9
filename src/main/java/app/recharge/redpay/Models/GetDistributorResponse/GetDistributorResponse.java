/*
 * Beside the error pair, holds the UserList entries from user_list. Gson leaves the list null when
 * the key is absent, so callers cannot assume an empty list.
 */
package app.recharge.redpay.Models.GetDistributorResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the distributor and retailer list reply.
 */
public class GetDistributorResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("user_list")
    @Expose
    private List<UserList> userList;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<UserList> getUserList() {
        return userList;
    }

}
