/*
 * Carries the customer fields of a DTH info response as Gson-bound Strings with plain getters and
 * setters. The JSON keys are camelCase and equal the field names, including the lowercase "due" in
 * rechargedueDate. The annotation, not the field name, fixes each key, and any absent key leaves
 * its field null.
 */
package app.recharge.redpay.Models.DthInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customerdetails {

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("monthlyRecharge")
    @Expose
    private String monthlyRecharge;

    @SerializedName("customerStatus")
    @Expose
    private String customerStatus;

    /**
     * The date is kept as unparsed text, and no format is enforced here.
     */
    @SerializedName("rechargedueDate")
    @Expose
    private String rechargedueDate;

    public  String getRechargedueDate() {
        return rechargedueDate;
    }

    public void setRechargedueDate(String rechargedueDate) {
        this.rechargedueDate = rechargedueDate;
    }

    public  String getMonthlyRecharge() {
        return monthlyRecharge;
    }

    public void setMonthlyRecharge(String monthlyRecharge) {
        this.monthlyRecharge = monthlyRecharge;
    }

    public  String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public  String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

}
