/*
 * Holds one user row as eight strings, each read from its own key: names, company, two balances,
 * district, state and mobile. Nothing is parsed, and each missing key gives null.
 */
package app.recharge.redpay.Models.GetDistributorResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one distributor or retailer in the list.
 */
public class UserList {

    /**
     * user_name and name are separate keys held in separate fields; neither is derived from the
     * other.
     */
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * retailer_balance and current_balance are kept apart and never combined here. Both stay
     * strings, so sorting or summing needs parsing first.
     */
    @SerializedName("retailer_balance")
    @Expose
    private String retailerBalance;
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRetailerBalance() {
        return retailerBalance;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getMobile() {
        return mobile;
    }

}
