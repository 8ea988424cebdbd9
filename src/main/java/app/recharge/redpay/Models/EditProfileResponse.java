package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the profile reply; user holds the profile when error is "0".
 */
public class EditProfileResponse {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Null when the user key is absent. No error_msg is mapped here, so a failure carries only
     * error.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public String getError() {
        return error;
    }

    public User getUser() {
        return user;
    }

}
