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

import app.recharge.redpay.R;

/**
 * Rows carry no data: nothing is bound to the text fields, so every row shows only the layout's
 * own text.
 */
public class SendMoneyAdapter extends RecyclerView.Adapter<SendMoneyAdapter.ViewHolder> {
    Context context;
    public SendMoneyAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_money_report_cell_design,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Reset on bind so a reused row starts collapsed regardless of how it was left.
        holder.expandedLayout.setVisibility(View.GONE);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The count is fixed at 15 rows regardless of any data.
        return 15;
    }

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
