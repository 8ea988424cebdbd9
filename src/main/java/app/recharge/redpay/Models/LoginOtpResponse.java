package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the login OTP check: on error "0" it carries the user's session details.
 */
public class LoginOtpResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("dealer_code")
    @Expose
    private String dealerCode;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("amount_balance")
    @Expose
    private String amountBalance;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("my_profile_pic")
    @Expose
    private String myProfilePic;
    @SerializedName("user_history_id")
    @Expose
    private String userHistoryId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getMyProfilePic() {
        return myProfilePic;
    }

    public void setMyProfilePic(String myProfilePic) {
        this.myProfilePic = myProfilePic;
    }

    public String getUserHistoryId() {
        return userHistoryId;
    }

    public void setUserHistoryId(String userHistoryId) {
        this.userHistoryId = userHistoryId;
    }

}
