/*
 * Holds one plan's offer text and its price, both strings as sent. The price needs parsing before
 * any arithmetic.
 */
package app.recharge.redpay.Models.PlanListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one recharge plan.
 */
public class Datum {

    @SerializedName("offer_details")
    @Expose
    private String offerDetails;
    @SerializedName("price")
    @Expose
    private String price;

    public String getOfferDetails() {
        return offerDetails;
    }

    public String getPrice() {
        return price;
    }

}
