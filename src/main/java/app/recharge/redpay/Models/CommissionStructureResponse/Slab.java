/*
 * Holds one commission slab parsed by Gson from a commission-structure response, with no behaviour
 * beyond getters and setters. Each field is a String bound to a snake_case JSON key by
 * @SerializedName, so a Java field can be renamed freely but the annotation value must match the
 * server key exactly. @Expose keeps each field in play when Gson is built to exclude unannotated
 * fields. A key missing from the JSON leaves its field null, since no field has a default.
 */
package app.recharge.redpay.Models.CommissionStructureResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slab {
    @SerializedName("operator_code")
    @Expose
    private String operatorCode;

    @SerializedName("operator_name")
    @Expose
    private String operatorName;

    @SerializedName("service")
    @Expose
    private String service;

    @SerializedName("billing_model")
    @Expose
    private String billingModel;

    /**
     * The range bounds arrive as text, and Gson's String adapter reads a JSON number such as 10 as
     * "10". Callers must therefore parse rechargeMin and rechargeMax before comparing an amount
     * against them.
     */
    @SerializedName("recharge_min")
    @Expose
    private String rechargeMin;

    @SerializedName("recharge_max")
    @Expose
    private String rechargeMax;

    /**
     * The type string is stored as sent, and nothing here checks it against retCommission, so
     * interpreting the pair is left to callers.
     */
    @SerializedName("ret_commission_type")
    @Expose
    private String retCommissionType;

    @SerializedName("ret_commission")
    @Expose
    private String retCommission;

    @SerializedName("ret_tds")
    @Expose
    private String retTds;

    @SerializedName("ret_gst")
    @Expose
    private String retGst;

    @SerializedName("hsn_sac_code")
    @Expose
    private String hsnSacCode;

    /**
     * Held as a String rather than a boolean, so callers test its text.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getRetCommissionType() {
        return retCommissionType;
    }

    public void setRetCommissionType(String retCommissionType) {
        this.retCommissionType = retCommissionType;
    }

    public String getBillingModel() {
        return billingModel;
    }

    public void setBillingModel(String billingModel) {
        this.billingModel = billingModel;
    }

    public String getHsnSacCode() {
        return hsnSacCode;
    }

    public void setHsnSacCode(String hsnSacCode) {
        this.hsnSacCode = hsnSacCode;
    }

    public String getRetGst() {
        return retGst;
    }

    public void setRetGst(String retGst) {
        this.retGst = retGst;
    }

    public String getRetTds() {
        return retTds;
    }

    public void setRetTds(String retTds) {
        this.retTds = retTds;
    }

    public String getRetCommission() {
        return retCommission;
    }

    public void setRetCommission(String retCommission) {
        this.retCommission = retCommission;
    }

    public String getRechargeMin() {
        return rechargeMin;
    }

    public void setRechargeMin(String rechargeMin) {
        this.rechargeMin = rechargeMin;
    }

    public String getRechargeMax() {
        return rechargeMax;
    }

    public void setRechargeMax(String rechargeMax) {
        this.rechargeMax = rechargeMax;
    }

}
