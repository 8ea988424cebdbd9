/*
 * Each FundTransfered entry is written into its row on bind: user name, amount with currency
 * symbol, type, reference, old and new balance, comment and date. The row is then collapsed, and a
 * header listener toggles the detail panel and its arrow. The panel state is kept only in the
 * views, so scrolling a row away and back shows it collapsed again.
 */
package app.recharge.redpay.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Models.SendMoneyReportResponse.FundTransfered;
import app.recharge.redpay.R;

import java.util.List;

/**
 * Lists money sent as rows that expand on tap to show payment mode, reference, balances and
 * remark.
 */
public class SendMoneyAdapter extends RecyclerView.Adapter<SendMoneyAdapter.ViewHolder> {
    Context context;
    /**
     * Transfers, held by reference; its size is the item count, so callers must notify the adapter
     * after changing it.
     */
    List<FundTransfered> transferList;
    public SendMoneyAdapter(Context context, List<FundTransfered> transferList){
        this.context = context;
        this.transferList = transferList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView places the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_money_report_cell_design,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.userDetailText.setText(transferList.get(position).getUserName());
        // The currency string and the amount are joined by a space: for an amount of 500 the text
        // is the Rs string, then " 500".
        holder.fundReceivedText.setText(context.getString(R.string.Rs) + " "
                + transferList.get(position).getAmount());
        holder.paymentModeText.setText(transferList.get(position).getTransactionType());
        holder.referenceNumberText.setText(transferList.get(position).getRefNumber());
        // Balances, reference and comment are shown as given, without the currency symbol.
        holder.previousBalanceText.setText(transferList.get(position).getUserOldBalance());
        holder.newBalanceText.setText(transferList.get(position).getUserNewBalance());
        holder.remarkText.setText(transferList.get(position).getComment());
        holder.dateText.setText(transferList.get(position).getTransactionDate());

        // Collapsing here, arrow included, stops a recycled holder from showing another transfer's
        // opened panel.
        holder.expandedLayout.setVisibility(View.GONE);
        holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);

        // Rebinding swaps the listener, so it always acts on the views of the row now bound.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping flips on the current visibility: GONE opens with the less arrow, VISIBLE
                // closes with the more arrow.
                if(holder.expandedLayout.getVisibility() == View.GONE){
                    holder.expandedLayout.setVisibility(View.VISIBLE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
                }
                else if(holder.expandedLayout.getVisibility() == View.VISIBLE){
                    holder.expandedLayout.setVisibility(View.GONE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, so no rows are bound.
        return transferList.size();
    }

    /**
     * Looks up each view once when the row is created, so later binds only set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout mainLayout;
        LinearLayout expandedLayout;
        ImageView expandIndicator;

        TextView userDetailText, fundReceivedText, paymentModeText, referenceNumberText, previousBalanceText, newBalanceText, remarkText, dateText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.comm_main_layout);
            expandedLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            userDetailText = itemView.findViewById(R.id.smr_userDetails_text);
            fundReceivedText = itemView.findViewById(R.id.smr_amount_txt);
            paymentModeText = itemView.findViewById(R.id.smr_payment_mode_txt);
            referenceNumberText = itemView.findViewById(R.id.smr_reference_number_txt);
            previousBalanceText = itemView.findViewById(R.id.smr_pre_bal_txt);
            newBalanceText = itemView.findViewById(R.id.smr_new_bal_txt);
            remarkText = itemView.findViewById(R.id.smr_remark_text);
            dateText = itemView.findViewById(R.id.smr_date_txt);
        }
    }
}
