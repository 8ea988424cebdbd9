/*
 * Carries one user's profile fields. Gson maps each one from the snake_case key in its annotation
 * and keeps it as a string. With no setters, values come only from deserialization and are read
 * back through the getters.
 */
package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a user's profile, as held in EditProfileResponse.
 */
public class User {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_address")
    @Expose
    private String userAddress;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_type")
    @Expose
    private String companyType;
    @SerializedName("pancard")
    @Expose
    private String pancard;
    /**
     * The key is spelled adhaar_card. The annotation must match the reply's key exactly, or the
     * field stays null.
     */
    @SerializedName("adhaar_card")
    @Expose
    private String adhaarCard;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getName() {
        return name;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getPancard() {
        return pancard;
    }

    public String getAdhaarCard() {
        return adhaarCard;
    }

    public String getMobile() {
        return mobile;
    }

}
