/*
 * Shows ledger entries, one row per LedgerReport, with the request date, the transaction detail,
 * the amount and the balance. Unlike the other adapters here, it holds an Activity, which it uses
 * only to read the currency string for the two money fields. onCreateViewHolder inflates
 * activity_ledger_rec_layout, MyViewHolder caches the four text views, and onBindViewHolder fills
 * them from the list entry at the bound position.
 */
package app.recharge.redpay.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Models.LedgerReport;
import app.recharge.redpay.R;

import java.util.List;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.MyViewHolder> {
    Activity activity;
    List<LedgerReport> ledgerReportList;

    /**
     * The list comes before the activity, the same order as the recharge adapters.
     */
    public LedgerAdapter(List<LedgerReport> ledgerReportList, Activity activity) {
        this.activity = activity;
        this.ledgerReportList = ledgerReportList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_ledger_rec_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.dateText.setText(ledgerReportList.get(position).getRequestDate());
        // The view held as refNoText shows the entry's transaction detail text.
        holder.refNoText.setText(ledgerReportList.get(position).getTransactionDetail());
        // The currency string is joined with no space, so an amount of 250 shows as the symbol
        // followed directly by "250". FundReceivedAdapter inserts a space at this point.
        holder.priceText.setText(activity.getString(R.string.Rs) + ledgerReportList.get(position).getActualAmount());
        holder.current_balance.setText(activity.getString(R.string.Rs) + ledgerReportList.get(position).getCurrentBalance());
    }

    @Override
    public int getItemCount() {
        return ledgerReportList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, refNoText, priceText, current_balance;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.date);
            refNoText = itemView.findViewById(R.id.refNo);
            priceText = itemView.findViewById(R.id.price);
            current_balance = itemView.findViewById(R.id.current_balance);

        }
    }
}
