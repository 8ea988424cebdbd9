/*
 * Represents one row of a recent-recharge history as Gson reads it. Each field is a String whose
 * Java name repeats its snake_case JSON key, and the accessors keep the same underscores, as in
 * getMobile_number. The class is a passive holder that parses, validates and computes nothing, so
 * each absent key stays null and numeric or flag values must be converted by the caller. Accessor
 * order differs from field order, which does not matter because Gson binds by field and annotation
 * rather than by position.
 */
package app.recharge.redpay.Models.LastFiveRecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class All_history_Last_Five {
    /**
     * total_amount and amount are separate keys, and the class never derives one from the other,
     * so a display that needs both must read both.
     */
    @SerializedName("total_amount")
    @Expose
    private String total_amount;

    /**
     * Status arrives as server text, so comparisons against it must match the exact string sent.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("transaction_date")
    @Expose
    private String transaction_date;

    @SerializedName("circle_name")
    @Expose
    private String circle_name;

    /**
     * The before and after balances are recorded as sent, and no arithmetic is done here. A row
     * showing 500, then 100, then 400 is consistent only because the server made it so.
     */
    @SerializedName("user_old_balance")
    @Expose
    private String user_old_balance;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("user_new_balance")
    @Expose
    private String user_new_balance;

    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;

    @SerializedName("provider_type")
    @Expose
    private String provider_type;

    @SerializedName("transaction_details")
    @Expose
    private String transaction_details;

    @SerializedName("ref_number")
    @Expose
    private String ref_number;

    @SerializedName("opid")
    @Expose
    private String opid;

    @SerializedName("provider_name")
    @Expose
    private String provider_name;

    /**
     * Holds whatever string the server returns for the image; loading or resolving it happens
     * outside this class.
     */
    @SerializedName("provider_image")
    @Expose
    private String provider_image;

    @SerializedName("recharge_path")
    @Expose
    private String recharge_path;

    /**
     * Stored as given, with no address format checked.
     */
    @SerializedName("ip_address")
    @Expose
    private String ip_address;

    /**
     * A String, not a boolean, so callers test its text rather than a truth value.
     */
    @SerializedName("disputed")
    @Expose
    private String disputed;

    @SerializedName("transaction_type")
    @Expose
    private String transaction_type;

    /**
     * Declared last and read by getWallet_id. Like the other fields, it is null when the response
     * omits the key.
     */
    @SerializedName("wallet_id")
    @Expose
    private String wallet_id;


    public String getWallet_id() {
        return wallet_id;
    }

    public void setWallet_id(String wallet_id) {
        this.wallet_id = wallet_id;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getProvider_type() {
        return provider_type;
    }

    public void setProvider_type(String provider_type) {
        this.provider_type = provider_type;
    }

    public String getRef_number() {
        return ref_number;
    }

    public void setRef_number(String ref_number) {
        this.ref_number = ref_number;
    }

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    public String getTransaction_details() {
        return transaction_details;
    }

    public void setTransaction_details(String transaction_details) {
        this.transaction_details = transaction_details;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getProvider_image() {
        return provider_image;
    }

    public void setProvider_image(String provider_image) {
        this.provider_image = provider_image;
    }

    public String getRecharge_path() {
        return recharge_path;
    }

    public void setRecharge_path(String recharge_path) {
        this.recharge_path = recharge_path;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisputed() {
        return disputed;
    }

    public void setDisputed(String disputed) {
        this.disputed = disputed;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getUser_old_balance() {
        return user_old_balance;
    }

    public void setUser_old_balance(String user_old_balance) {
        this.user_old_balance = user_old_balance;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUser_new_balance() {
        return user_new_balance;
    }

    public void setUser_new_balance(String user_new_balance) {
        this.user_new_balance = user_new_balance;
    }
}
