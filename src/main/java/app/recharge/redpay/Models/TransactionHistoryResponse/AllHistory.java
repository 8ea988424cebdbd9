/*
 * Holds one entry of a JSON transaction history that Gson fills. Each annotated String field is
 * bound to its snake_case key, and the getters and setters only read or replace a field. The
 * fields cover the provider, circle, mobile number, operator id, balances before and after,
 * status, dispute flag, IP address, reference number, recharge path, wallet id and transaction
 * type. Declaration order is mixed, with some fields placed after methods. Gson binds every
 * annotated field wherever it appears, and a missing key leaves that field null.
 */
package app.recharge.redpay.Models.TransactionHistoryResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllHistory {

    @SerializedName("provider_image")
    @Expose
    private String provider_image;


    @SerializedName("total_amount")
    @Expose
    private String total_amount;


    @SerializedName("circle_name")
    @Expose
    private String circleName;
    @SerializedName("opid")
    @Expose
    private String opid;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    /**
     * Old balance, amount, new balance and total_amount are all text. A value such as "250" must
     * be parsed before any arithmetic, and nothing here ties them together.
     */
    @SerializedName("user_old_balance")
    @Expose
    private String userOldBalance;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("transaction_details")
    @Expose
    private String transactionDetails;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("user_new_balance")
    @Expose
    private String userNewBalance;
    /**
     * Status and disputed are free strings; no allowed values are checked here, so callers see
     * exactly what the server sent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("disputed")
    @Expose
    private String disputed;


    /**
     * Stored as received text; nothing here checks its format.
     */
    @SerializedName("ip_address")
    @Expose
    private String ipAddress;

    @SerializedName("provider_type")
    @Expose
    private String providerType;



    public String getProvider_image() {
        return provider_image;
    }

    public void setProvider_image(String provider_image) {
        this.provider_image = provider_image;
    }

    /**
     * This field sits between methods; Java permits it and Gson still binds it to
     * transaction_type.
     */
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * This accessor uses walletId, which is declared further down; field order inside a class does
     * not matter for the compiler or for Gson.
     */
    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    @SerializedName("ref_number")
    @Expose
    private String refNumber;


    /**
     * Bound to recharge_path and kept as an opaque String; nothing here parses or splits it.
     */
    @SerializedName("recharge_path")
    @Expose
    private String rechargePath;

    /**
     * Bound to wallet_id. Declaring the field after its getter is legal, and the getter returns
     * null if the key is absent.
     */
    @SerializedName("wallet_id")
    @Expose
    private String walletId;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    public String getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(String transactionDetails) {
        this.transactionDetails = transactionDetails;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getRechargePath() {
        return rechargePath;
    }

    public void setRechargePath(String rechargePath) {
        this.rechargePath = rechargePath;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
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

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getUserOldBalance() {
        return userOldBalance;
    }

    public void setUserOldBalance(String userOldBalance) {
        this.userOldBalance = userOldBalance;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserNewBalance() {
        return userNewBalance;
    }

    public void setUserNewBalance(String userNewBalance) {
        this.userNewBalance = userNewBalance;
    }

}
