/*
 * Wraps the single circle_name value of a circle lookup response so that Gson can bind it to one
 * String field.
 */
package app.recharge.redpay.Models.GetCircleResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CircleName {

    @SerializedName("circle_name")
    @Expose
    private String circleName;

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }


}
