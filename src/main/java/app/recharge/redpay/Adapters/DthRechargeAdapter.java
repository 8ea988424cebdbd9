/*
 * Binds a list of All_history_Last_Five recharge records into rows of the dth_design layout. Each
 * row shows status, date, number, provider name and amount as the model gives them, plus a derived
 * earning and a provider image loaded through Glide. onCreateViewHolder inflates the row, and
 * MyViewHolder caches its seven views. onBindViewHolder reads the list entry at the bound position
 * on every bind, and getItemCount reports the list size.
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

public class DthRechargeAdapter extends RecyclerView.Adapter<DthRechargeAdapter.MyViewHolder> {
    Context context;
    List<All_history_Last_Five> dthList;

    /**
     * The list comes before the context here, the reverse of BankInfoAdapter's constructor.
     */
    public DthRechargeAdapter(List<All_history_Last_Five> dthList, Context context) {
        this.context = context;
        this.dthList = dthList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dth_design, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.statusTxt.setText(dthList.get(position).getStatus());
        holder.timeTxt.setText(dthList.get(position).getTransaction_date());
        holder.numberTxt.setText(dthList.get(position).getMobile_number());
        holder.providerNameTxt.setText(dthList.get(position).getProvider_name());
        // The amount is shown as the raw model value, while the earning line below derives its
        // figure from the same value.
        holder.amountTxt.setText(dthList.get(position).getAmount());
        // Earning is total minus amount, so total 102.50 and amount 100 give 2.50. Both must parse
        // as numbers, or a null or non-numeric value throws while binding.
        BigDecimal earning = new BigDecimal(dthList.get(position).getTotal_amount()).subtract(new BigDecimal(dthList.get(position).getAmount()));
        // Decimal subtraction keeps the paise exact; DOWN then cuts any further places, and a
        // negative earning truncates toward zero.
        holder.earningTxt.setText("My Earnings: " + context.getString(R.string.Rs) + earning
                .setScale(2, RoundingMode.DOWN));
        Glide.with(context).load("http://" + dthList.get(position).getProvider_image())
                .into(holder.providerImage);
    }

    @Override
    public int getItemCount() {
        return dthList.size();
    }

    /**
     * Holds the row's view lookups, with ids prefixed dth_ to match the dth_design layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView statusTxt, timeTxt, numberTxt, providerNameTxt, amountTxt, earningTxt;
        ImageView providerImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            statusTxt = itemView.findViewById(R.id.dth_status_text);
            timeTxt = itemView.findViewById(R.id.dth_date_time_text);
            numberTxt = itemView.findViewById(R.id.dth_number_text);
            providerNameTxt = itemView.findViewById(R.id.dth_provider_name_text);
            amountTxt = itemView.findViewById(R.id.dth_amount_text);
            earningTxt = itemView.findViewById(R.id.dth_earning_text);
            providerImage = itemView.findViewById(R.id.dth_provider_image);
        }
    }
}
