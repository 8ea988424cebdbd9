/*
 * Binds a list of All_history_Last_Five recharge records into rows of the post_paid_design layout.
 * Each row shows status, date, number, provider name and amount from the model, a derived earning,
 * and a provider image fetched by Glide. onCreateViewHolder inflates the row, MyViewHolder caches
 * its seven views, and onBindViewHolder fills them from the entry at the bound position. The
 * binding logic matches DthRechargeAdapter and differs only in layout and view ids.
 */
package app.recharge.redpay.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Models.LastFiveRecharge.All_history_Last_Five;
import app.recharge.redpay.R;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class PostPaidAdapter extends RecyclerView.Adapter<PostPaidAdapter.MyViewHolder> {
    Context context;
    List<All_history_Last_Five> postPaidList;

    /**
     * The list comes before the context, matching DthRechargeAdapter.
     */
    public PostPaidAdapter(List<All_history_Last_Five> postPaidList, Context context) {
        this.context = context;
        this.postPaidList = postPaidList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_paid_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.statusTxt.setText(postPaidList.get(position).getStatus());
        holder.timeTxt.setText(postPaidList.get(position).getTransaction_date());
        holder.numberTxt.setText(postPaidList.get(position).getMobile_number());
        holder.providerNameTxt.setText(postPaidList.get(position).getProvider_name());
        holder.amountTxt.setText(postPaidList.get(position).getAmount());
        // The earning is the total amount minus the amount, so a total of 205 and an amount of 200
        // give 5, shown as 5.00. Both values go through the BigDecimal constructor, so a missing
        // or non-numeric value fails during binding.
        BigDecimal earning = new BigDecimal(postPaidList.get(position).getTotal_amount()).subtract(new BigDecimal(postPaidList.get(position).getAmount()));
        // Subtracted as decimals, so a difference like 0.3 shows as 0.30, then cut to two places.
        holder.earningTxt.setText("My Earnings: " + context.getString(R.string.Rs) + earning
                .setScale(2, RoundingMode.DOWN));
        Glide.with(context).load("http://" + postPaidList.get(position).getProvider_image())
                .into(holder.providerImage);
    }

    @Override
    public int getItemCount() {
        return postPaidList.size();
    }

    /**
     * Holds the row's view lookups, with ids prefixed post_ to match the post_paid_design layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView statusTxt, timeTxt, numberTxt, providerNameTxt, amountTxt, earningTxt;
        ImageView providerImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            statusTxt = itemView.findViewById(R.id.post_status_text);
            timeTxt = itemView.findViewById(R.id.post_date_time_text);
            numberTxt = itemView.findViewById(R.id.post_number_text);
            providerNameTxt = itemView.findViewById(R.id.post_provider_name_text);
            amountTxt = itemView.findViewById(R.id.post_amount_text);
            earningTxt = itemView.findViewById(R.id.post_earning_text);
            providerImage = itemView.findViewById(R.id.post_provider_image);
        }
    }
}
