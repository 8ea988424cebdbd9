/*
 * Shows funds received as an expandable list, one row per AllTransaction. Binding fills a summary
 * of transaction id and amount and detail fields for mode, reference, old and new balance, remark
 * and date. It then forces the row to collapsed and attaches a click listener on the main layout
 * that toggles the detail section and swaps the arrow icon. The open or closed state lives only in
 * the holder's views, not in the data, so a row that scrolls off and is rebound comes back
 * collapsed.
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

import app.recharge.redpay.Models.FundRecievedResponse.AllTransaction;
import app.recharge.redpay.R;

import java.util.List;

public class FundReceivedAdapter extends RecyclerView.Adapter<FundReceivedAdapter.ViewHolder> {
    Context context;
    List<AllTransaction> transactionList;

    public FundReceivedAdapter(Context context, List<AllTransaction> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fund_received_cell_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The transaction id gets a leading "#", so an apiNumber of 5012 is shown as "#5012".
        holder.transactionIdText.setText("#" + transactionList.get(position).getApiNumber());
        // The currency string from resources, a space, then the amount, giving for example the
        // symbol followed by " 500".
        holder.fundReceivedText.setText(context.getString(R.string.Rs) + " "
                + transactionList.get(position).getAmount());
        holder.paymentModeText.setText(transactionList.get(position).getTransactionType());
        holder.referenceNumberText.setText(transactionList.get(position).getRefNumber());
        // The previous and new balances are shown as plain model values with no currency prefix,
        // unlike the amount above.
        holder.previousBalanceText.setText(transactionList.get(position).getUserOldBalance());
        holder.newBalanceText.setText(transactionList.get(position).getUserNewBalance());
        holder.remarkText.setText(transactionList.get(position).getComment());
        holder.dateText.setText(transactionList.get(position).getTransactionDate());

        // Each bind collapses the row and resets its arrow, because recycled holders keep the
        // state of the row they showed before.
        holder.expandedLayout.setVisibility(View.GONE);
        holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);

        // Each bind installs a new listener that replaces the previous one. The listener reads the
        // holder's current visibility instead of a stored flag, so each tap flips collapsed to
        // expanded or back.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE and VISIBLE are tested, so a detail section set to INVISIBLE elsewhere
                // would leave the tap without effect.
                if (holder.expandedLayout.getVisibility() == View.GONE) {
                    holder.expandedLayout.setVisibility(View.VISIBLE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
                } else if (holder.expandedLayout.getVisibility() == View.VISIBLE) {
                    holder.expandedLayout.setVisibility(View.GONE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * comm_main_layout is the tap target and comm_expanded_layout is the detail block it toggles.
     * MyDistributorAdapter's row uses the same three ids for its expand behaviour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView transactionIdText, fundReceivedText, paymentModeText, referenceNumberText,
                previousBalanceText, newBalanceText, remarkText, dateText;
        RelativeLayout mainLayout;
        LinearLayout expandedLayout;
        ImageView expandIndicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.comm_main_layout);
            expandedLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            transactionIdText = itemView.findViewById(R.id.fund_trans_id_txt);
            fundReceivedText = itemView.findViewById(R.id.fund_amount_txt);
            paymentModeText = itemView.findViewById(R.id.fund_payment_mode_txt);
            referenceNumberText = itemView.findViewById(R.id.fund_reference_number_txt);
            previousBalanceText = itemView.findViewById(R.id.fund_pre_bal_txt);
            newBalanceText = itemView.findViewById(R.id.fund_new_bal_txt);
            remarkText = itemView.findViewById(R.id.fund_remark_text);
            dateText = itemView.findViewById(R.id.fund_date_txt);
        }
    }
}
