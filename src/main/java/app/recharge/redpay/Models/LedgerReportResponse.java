package app.recharge.redpay.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the ledger report; ledger_report is set when error is "0".
 */
public class LedgerReportResponse {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Null when ledger_report is absent, and there is no error_msg field to explain why.
     */
    @SerializedName("ledger_report")
    @Expose
    private List<LedgerReport> ledgerReport;

    public String getError() {
        return error;
    }

    public List<LedgerReport> getLedgerReport() {
        return ledgerReport;
    }

}
