/*
 * Holds one row of a JSON send-money report that Gson fills through the @SerializedName keys. The
 * row carries the same seven keys as the fund request record, from transaction_date through
 * comment, plus user_name in place of api_number. Every value is a String, and the accessors only
 * read or replace a field. A key absent from the JSON leaves its field null.
 */
package app.recharge.redpay.Models.SendMoneyReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundTransfered {

    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    /**
     * Old balance, amount and new balance stay as text. Nothing here checks that old balance minus
     * amount equals new balance; each one holds whatever the JSON sent.
     */
    @SerializedName("user_old_balance")
    @Expose
    private String userOldBalance;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("user_new_balance")
    @Expose
    private String userNewBalance;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    @SerializedName("ref_number")
    @Expose
    private String refNumber;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Bound to user_name; its getter and setter sit first, but Gson ignores member order.
     */
    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
