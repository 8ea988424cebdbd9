/*
 * Beside the error pair, holds the BankDetail list from bank_details. A reply without that key
 * leaves getBankDetails returning null instead of an empty list.
 */
package app.recharge.redpay.Models.GetBankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the bank list reply; bank_details is set when error is "0".
 */
public class GetBankResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;
    @SerializedName("bank_details")
    @Expose
    private List<BankDetail> bankDetails;

    public String getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<BankDetail> getBankDetails() {
        return bankDetails;
    }

}
