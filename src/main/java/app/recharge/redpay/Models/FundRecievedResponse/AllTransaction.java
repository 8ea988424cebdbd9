/*
 * Describes one entry of a fund-received transaction list as parsed by Gson, mapping each
 * snake_case JSON key through @SerializedName onto a camelCase String field with a getter and
 * setter. The class holds values only and computes nothing. Missing keys stay null, and any
 * numeric field must be parsed by the reader.
 */
package app.recharge.redpay.Models.FundRecievedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllTransaction {

    @SerializedName("api_number")
    @Expose
    private String apiNumber;

    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;

    /**
     * The old balance, amount and new balance are stored independently, and the class does no
     * arithmetic on them. A relation such as 100 plus 50 giving 150 holds only if the server sent
     * the values that way.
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

    /**
     * Kept as free text, and nothing here restricts it to a fixed set of values.
     */
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;

    @SerializedName("ref_number")
    @Expose
    private String refNumber;

    @SerializedName("comment")
    @Expose
    private String comment;

    public String getApiNumber() {
        return apiNumber;
    }

    public void setApiNumber(String apiNumber) {
        this.apiNumber = apiNumber;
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
