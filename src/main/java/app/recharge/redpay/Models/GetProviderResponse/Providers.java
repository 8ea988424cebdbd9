/*
 * Holds one provider's display name and its provider_id, both strings, with null for any missing
 * key.
 */
package app.recharge.redpay.Models.GetProviderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one provider in the provider list.
 */
public class Providers {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("provider_id")
    @Expose
    private String providerId;

    public String getName() {
        return name;
    }

    public String getProviderId() {
        return providerId;
    }

}
