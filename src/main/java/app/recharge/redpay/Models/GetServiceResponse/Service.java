/*
 * Holds one service's name and its service_id, both strings, with null for any missing key.
 */
package app.recharge.redpay.Models.GetServiceResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one service in the service list.
 */
public class Service {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("service_id")
    @Expose
    private String serviceId;

    public String getName() {
        return name;
    }

    public String getServiceId() {
        return serviceId;
    }

}
