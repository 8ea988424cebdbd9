/*
 * Lists recharge and utility transactions, each row showing date, status, number, total amount,
 * provider name and logo, and an earning worked out on bind. The status text's background is set
 * by status. Each ViewHolder attaches one click listener when it is created; on tap it reads the
 * entry at the holder's current adapter position and sends its fields, plus the shown earning
 * text, to TransactionDetailActivity. The list is held by reference, so the adapter must be
 * notified after the list changes.
 */
package app.recharge.redpay.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.TransactionDetailActivity;
import app.recharge.redpay.Models.TransactionHistoryResponse.AllHistory;
import app.recharge.redpay.R;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class TransactionRecyclerAdapter extends RecyclerView.Adapter<TransactionRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * Row data, read both when binding and when a row is tapped.
     */
    List<AllHistory> transactionList;

    public TransactionRecyclerAdapter(Context context, List<AllHistory> transactionList) {
        this.context = context;
        this.transactionList = transactionList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_report_design, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Context.getDrawable(int) needs API 21 (Lollipop), which is why binding carries this
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.dateText.setText(transactionList.get(position).getTransactionDate());
        holder.statusText.setText(transactionList.get(position).getStatus());
        holder.numberText.setText(transactionList.get(position).getMobileNumber());
        // This row shows the total amount, while the amount extra sent on tap is the plain amount.
        holder.amountText.setText(context.getString(R.string.Rs)+" "+transactionList.get(position).getTotal_amount());
        holder.providerNameText.setText(transactionList.get(position).getProviderName());
        Glide.with(context).load("http://"+ transactionList.get(position).getProvider_image()).into(holder.providerImage);

        // Status is compared ignoring case, so "SUCCESS" and "Success" both get the green
        // background.
        if(transactionList.get(position).getStatus().equalsIgnoreCase("success")){
            holder.statusText.setBackground(context.getDrawable(R.drawable.green_round_corner));
        }
        else if(transactionList.get(position).getStatus().equalsIgnoreCase("pending")){
            holder.statusText.setBackground(context.getDrawable(R.drawable.yellow_round_corner));
        }
        else if(transactionList.get(position).getStatus().equalsIgnoreCase("failed")){
            // Any status other than these three sets no background in this bind.
            holder.statusText.setBackground(context.getDrawable(R.drawable.red_round_corner));
        }

        // Earnings are the difference between the total charged and the recharge amount
        BigDecimal earned = new BigDecimal(transactionList.get(position).getTotal_amount()).subtract(new BigDecimal(transactionList.get(position).getAmount()));
        // Same format as the prepaid list: subtracted as decimals, so 2.5 shows 2.50 and 1.1
        // shows 1.10.
        holder.earningText.setText("My Earnings: "+context.getString(R.string.Rs)+earned.setScale(2, RoundingMode.DOWN));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return transactionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * earningText also supplies the earning extra sent on tap, so its formatting reaches the
         * detail screen.
         */
        TextView dateText, numberText, amountText, statusText, providerNameText, earningText;
        ImageView providerImage;
        CardView transactionView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.report_date_time_text);
            numberText = itemView.findViewById(R.id.report_number_text);
            amountText = itemView.findViewById(R.id.report_amount_text);
            statusText = itemView.findViewById(R.id.report_status_text);
            providerNameText = itemView.findViewById(R.id.report_provider_name_text);
            earningText = itemView.findViewById(R.id.report_earning_text);
            providerImage = itemView.findViewById(R.id.report_provider_image);

            // The card is the tap target for the whole row.
            transactionView = itemView.findViewById(R.id.transaction_view);

            // Set once per holder, not per bind; getAdapterPosition is read at tap time so the
            // extras always come from the row the holder now shows.
            transactionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TransactionDetailActivity.class);
                    intent.putExtra("wallet_id", transactionList.get(getAdapterPosition()).getWalletId());
                    intent.putExtra("status",transactionList.get(getAdapterPosition()).getStatus());
                    intent.putExtra("provider",transactionList.get(getAdapterPosition()).getProviderName());
                    intent.putExtra("number",transactionList.get(getAdapterPosition()).getMobileNumber());
                    intent.putExtra("amount",transactionList.get(getAdapterPosition()).getAmount());
                    // The earning is taken from the on-screen text, so the extra carries the "My
                    // Earnings: " prefix and currency string, not a bare number.
                    intent.putExtra("earning",earningText.getText().toString());
                    intent.putExtra("opid",transactionList.get(getAdapterPosition()).getOpid());
                    intent.putExtra("pre",transactionList.get(getAdapterPosition()).getUserOldBalance());
                    intent.putExtra("post",transactionList.get(getAdapterPosition()).getUserNewBalance());
                    intent.putExtra("dateTime",transactionList.get(getAdapterPosition()).getTransactionDate());
                    intent.putExtra("mode", transactionList.get(getAdapterPosition()).getRechargePath());
                    intent.putExtra("provider_image","http://"+ transactionList.get(getAdapterPosition()).getProvider_image());
                    // Started from the adapter's context; a non-activity context would need
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(intent);
                }
            });
        }
    }
}
