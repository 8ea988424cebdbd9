/*
 * Unlike the other replies here, it has no error fields. Only the circle_name list is read, and it
 * stays null if the key is missing.
 */
package app.recharge.redpay.Models.GetCircleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the circle list reply.
 */
public class GetCircleResponse {

    @SerializedName("circle_name")
    @Expose
    private List<CircleName> circleName;

    public List<CircleName> getCircleName() {
        return circleName;
    }

}
