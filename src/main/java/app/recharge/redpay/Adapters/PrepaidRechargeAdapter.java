/*
 * Shows recent prepaid recharges in a RecyclerView, one row per All_history_Last_Five entry, with
 * status, date, number, provider, amount, a computed earning and the provider logo.
 * onCreateViewHolder inflates the row, MyViewHolder looks up its views once, and onBindViewHolder
 * fills them from the entry at the bound position. The list is stored by reference, not copied, so
 * whoever changes it must also call the adapter's notify methods.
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

public class PrepaidRechargeAdapter extends RecyclerView.Adapter<PrepaidRechargeAdapter.MyViewHolder> {

    /**
     * Row data, read by index on every bind; its size is the item count.
     */
    List<All_history_Last_Five> prepaidRechList;
    /**
     * Supplies the currency string and the Glide request scope for each bind.
     */
    Context context;

    public PrepaidRechargeAdapter(List<All_history_Last_Five> prepaidRechList, Context context) {
        this.prepaidRechList = prepaidRechList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepaid_recharge_design,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.statusTxt.setText(prepaidRechList.get(position).getStatus());
        holder.timeTxt.setText(prepaidRechList.get(position).getTransaction_date());
        holder.numberTxt.setText(prepaidRechList.get(position).getMobile_number());
        holder.providerNameTxt.setText(prepaidRechList.get(position).getProvider_name());
        holder.amountTxt.setText(prepaidRechList.get(position).getAmount());

        // Earnings are the difference between the total charged and the recharge amount
        BigDecimal earned = new BigDecimal(prepaidRechList.get(position).getTotal_amount()).subtract(new BigDecimal(prepaidRechList.get(position).getAmount()));
        // Decimal subtraction keeps the paise exact, and DOWN truncates: a difference of 1.1 prints
        // as 1.10, and -0.5 prints -0.50, not -0.51.
        holder.earningTxt.setText("My Earnings: "+context.getString(R.string.Rs)+earned.setScale(2, RoundingMode.DOWN));
        Glide.with(context).load("http://"+prepaidRechList.get(position).getProvider_image()).into(holder.providerImage);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and no binds.
        return prepaidRechList.size();
    }

    /**
     * Holds the row's views so each bind only sets text and images, with no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView statusTxt, timeTxt, numberTxt, providerNameTxt, amountTxt,earningTxt;
        ImageView providerImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            statusTxt = itemView.findViewById(R.id.prepaid_status_text);
            timeTxt = itemView.findViewById(R.id.prepaid_date_time_text);
            numberTxt = itemView.findViewById(R.id.prepaid_number_text);
            providerNameTxt = itemView.findViewById(R.id.prepaid_provider_name_text);
            amountTxt = itemView.findViewById(R.id.prepaid_amount_text);
            earningTxt = itemView.findViewById(R.id.prepaid_earning_text);
            providerImage = itemView.findViewById(R.id.prepaid_provider_image);
        }
    }
}
