/*
 * Carries the reply's error pair beside the bill details: circle, bill number, due date, customer
 * name, a result id and the money figures. Each getter returns its field unchanged. Any key
 * missing from the JSON leaves that field null.
 */
package app.recharge.redpay.Models.FetchBillResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the fetched bill. Amounts stay strings as sent.
 */
public class FetchBillResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("circle")
    @Expose
    private String circle;
    @SerializedName("bill_number")
    @Expose
    private String billNumber;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    /**
     * amount and pay_amount are separate keys, and pay_amount is read only from its own key, never
     * worked out here. Arithmetic on either needs parsing first, and parsing throws on null or
     * non-numeric text.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("commission_amount")
    @Expose
    private String commissionAmount;
    @SerializedName("tds_amt")
    @Expose
    private String tdsAmt;
    @SerializedName("gst_amt")
    @Expose
    private String gstAmt;
    /**
     * The key is result_id, but the getter is spelled getResultID with a capital ID.
     */
    @SerializedName("result_id")
    @Expose
    private String resultID;
    @SerializedName("pay_amount")
    @Expose
    private String payAmount;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getCircle() {
        return circle;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getTdsAmt() {
        return tdsAmt;
    }

    public String getGstAmt() {
        return gstAmt;
    }

    public String getResultID() {
        return resultID;
    }

    public String getPayAmount() {
        return payAmount;
    }

}
