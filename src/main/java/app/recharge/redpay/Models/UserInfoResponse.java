package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user info reply polled by ApplicationClass. All values are strings as sent.
 */
public class UserInfoResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("amount_balance")
    @Expose
    private String amountBalance;
    @SerializedName("force_logout")
    @Expose
    private String forceLogout;
    @SerializedName("my_profile_pic")
    @Expose
    private String myProfilePic;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("notifications")
    @Expose
    private String notifications;
    @SerializedName("outlet_status")
    @Expose
    private String outletStatus;
    @SerializedName("user_type")
    @Expose
    private String userType;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAmountBalance() {
        return amountBalance;
    }

    public void setAmountBalance(String amountBalance) {
        this.amountBalance = amountBalance;
    }

    public String getForceLogout() {
        return forceLogout;
    }

    public void setForceLogout(String forceLogout) {
        this.forceLogout = forceLogout;
    }

    public String getMyProfilePic() {
        return myProfilePic;
    }

    public void setMyProfilePic(String myProfilePic) {
        this.myProfilePic = myProfilePic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNotifications() {
        return notifications;
    }

    public void setNotifications(String notifications) {
        this.notifications = notifications;
    }

    public String getOutlet_status() {
        return outletStatus;
    }

    public void setOutlet_status(String outletStatus) {
        this.outletStatus = outletStatus;
    }

    public String getUser_type() {
        return userType;
    }

    public void setUser_type(String userType) {
        this.userType = userType;
    }

}
