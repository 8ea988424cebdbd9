/*
 * Holds one record of a JSON fund report that Gson fills. Each private String field is bound to
 * the snake_case key named in its @SerializedName. The getters and setters only read or replace
 * that field. Gson writes the fields directly, so parsing does not go through the accessors. A key
 * missing from the JSON leaves its field null. @Expose matters only when the Gson instance is
 * built to skip fields that lack it.
 */
package app.recharge.redpay.Models.RequestMoneyReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequest {

    /**
     * These accessors come before the field they use, which Java allows; Gson binds by annotation,
     * not by where a member is declared.
     */
    public String getApiNumber() {
        return apiNumber;
    }

    public void setApiNumber(String apiNumber) {
        this.apiNumber = apiNumber;
    }

    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    /**
     * The balances and the amount are kept as text exactly as received, so a value such as
     * "100.50" must be parsed before it is compared or added.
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
     * Bound to api_number; this key is the one the send-side record replaces with user_name.
     */
    @SerializedName("api_number")
    @Expose
    private String apiNumber;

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
