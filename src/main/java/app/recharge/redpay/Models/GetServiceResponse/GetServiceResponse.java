/*
 * Has error and the services list, but no error_msg, so this reply carries no message text.
 */
package app.recharge.redpay.Models.GetServiceResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the service list reply.
 */
public class GetServiceResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("services")
    @Expose
    private List<Service> services;

    public String getError() {
        return error;
    }

    public List<Service> getServices() {
        return services;
    }

}
