/*
 * Lists money requests as rows whose detail section opens and closes on tap. onBindViewHolder
 * copies the type, date, amount, reference, old and new balance and comment of each FundRequest
 * into the row, collapses it, and attaches a toggle listener on the row header. The expanded state
 * lives only in the views, so it is lost whenever a row is rebound.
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

import app.recharge.redpay.Models.RequestMoneyReportResponse.FundRequest;
import app.recharge.redpay.R;

import java.util.List;

public class RequestMoneyAdapter extends RecyclerView.Adapter<RequestMoneyAdapter.ViewHolder> {

    Context context;
    /**
     * Row data held by reference; its size is the item count.
     */
    List<FundRequest> transactionList;

    public RequestMoneyAdapter(Context context, List<FundRequest> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.req_money_report_cell_design,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field is passed straight to setText, with no currency symbol or formatting added.
        holder.fundTransTxt.setText(transactionList.get(position).getTransactionType());
        holder.fundDateTxt.setText(transactionList.get(position).getTransactionDate());
        holder.fundAmountTxt.setText(transactionList.get(position).getAmount());
        holder.fundRefNoTxt.setText(transactionList.get(position).getRefNumber());
        holder.fundPreBalanceTxt.setText(transactionList.get(position).getUserOldBalance());
        holder.fundNewBalanceTxt.setText(transactionList.get(position).getUserNewBalance());
        holder.fundRemarkTxt.setText(transactionList.get(position).getComment());
        // Collapsing on every bind, arrow included, stops a recycled holder from showing another
        // row's expanded panel.
        holder.expandedLayout.setVisibility(View.GONE);
        holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);

        // The listener captures this bind's holder and is replaced on the next bind, so a tap
        // always toggles the row currently shown.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the current visibility, so each tap flips the panel:
                // GONE opens it with the less arrow, VISIBLE closes it with the more arrow.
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
        // An empty list gives zero rows.
        return transactionList.size();
    }

    /**
     * Caches the row's views; the header, panel and arrow ids use the same comm_ and
     * expand_indicator names as the other expanding report rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout mainLayout;
        LinearLayout expandedLayout;
        ImageView expandIndicator;
        TextView fundTransTxt, fundDateTxt, fundAmountTxt, fundPaymentModeTxt, fundRefNoTxt ,fundPreBalanceTxt, fundNewBalanceTxt, fundRemarkTxt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.comm_main_layout);
            expandedLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            fundTransTxt = itemView.findViewById(R.id.fund_trans_id_txt);
            fundDateTxt = itemView.findViewById(R.id.fund_date_txt);
            fundAmountTxt = itemView.findViewById(R.id.fund_amount_txt);
            fundPaymentModeTxt = itemView.findViewById(R.id.fund_payment_mode_txt);
            fundRefNoTxt = itemView.findViewById(R.id.fund_reference_number_txt);
            fundPreBalanceTxt = itemView.findViewById(R.id.fund_pre_bal_txt);
            fundNewBalanceTxt = itemView.findViewById(R.id.fund_new_bal_txt);
            fundRemarkTxt = itemView.findViewById(R.id.fund_remark_text);
        }
    }
}
