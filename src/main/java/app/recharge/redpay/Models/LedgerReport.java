/*
 * Models one ledger line parsed by Gson, mapping snake_case keys onto camelCase String fields with
 * getters and setters. Debit and credit are separate fields alongside actual_amount and
 * current_balance, and the class combines none of them. A running total therefore has to be
 * computed by the caller or taken from current_balance as sent.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LedgerReport {

    @SerializedName("actual_amount")
    @Expose
    private String actualAmount;
    /**
     * A row may carry both debit and credit, since the class does not enforce that only one is
     * set. Either may be null if its key is missing.
     */
    @SerializedName("debit")
    @Expose
    private String debit;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("tnx_id")
    @Expose
    private String tnxId;
    /**
     * Kept as unparsed text, so sorting by date needs parsing first.
     */
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("transaction_detail")
    @Expose
    private String transactionDetail;

    public String getTnxId() {
        return tnxId;
    }

    public void setTnxId(String tnxId) {
        this.tnxId = tnxId;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getTransactionDetail() {
        return transactionDetail;
    }

    public void setTransactionDetail(String transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
