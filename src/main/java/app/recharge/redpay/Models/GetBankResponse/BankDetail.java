/*
 * Holds one account as five strings taken from the JSON: number, holder name, bank name, logo and
 * bank id. Nothing is parsed or checked, and a missing key leaves its field null.
 */
package app.recharge.redpay.Models.GetBankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one bank account in the bank list.
 */
public class BankDetail {

    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("bank_logo")
    @Expose
    private String bankLogo;
    /**
     * bankId is a String, so comparing it with another id needs equals rather than ==.
     */
    @SerializedName("bank_id")
    @Expose
    private String bankId;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankId() {
        return bankId;
    }

}
