/*
 * Shows a ranking of distributors, one expandable row per ResultDatum, with the name, the total
 * and amounts for each service category. On bind, every amount is prefixed with the currency
 * string and a space, the category panel is collapsed, and a header listener toggles it. Collapsed
 * or expanded is kept only in the views and is reset on every bind.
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

import app.recharge.redpay.Models.TopDistributorModel.ResultDatum;
import app.recharge.redpay.R;

import java.util.List;

public class TopDistributorAdapter extends RecyclerView.Adapter<TopDistributorAdapter.ViewHolder> {
    Context context;
    /**
     * Ranked rows, shown in list order; the adapter does no sorting, and the list's size is the
     * item count.
     */
    List<ResultDatum> datumList;

    public TopDistributorAdapter(Context context, List<ResultDatum> datumList) {
        this.context = context;
        this.datumList = datumList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_distributors_cell_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is shown as given, with no prefix.
        holder.nameText.setText(datumList.get(position).getUserDetails());
        // Each amount text is the Rs string, a space, then the value: a total of 1200 reads as the
        // symbol followed by " 1200".
        holder.totalText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getTotal());
        // getRecahrge is the recharge figure for this row; the other categories follow the same
        // pattern below.
        holder.rechargeText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getRecahrge());
        holder.utilityText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getUtility());
        holder.financialText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getFinancial());
        holder.travelText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getTravel());
        holder.giftCardText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getGiftCard());
        holder.eGovernanceText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getEgovernance());
        holder.subscriptionText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getSubscription());
        holder.ticketText.setText(context.getResources().getString(R.string.Rs)+" "+datumList.get(position).getTicketBooking());
        // Collapsed on bind, so a recycled holder does not keep the previous row's expanded state.
        holder.expandingLayout.setVisibility(View.GONE);
        holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
        // Rebinding replaces the listener, so it always toggles the row currently bound.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chosen by current visibility: GONE opens the panel and shows the less arrow,
                // VISIBLE closes it and restores the more arrow.
                if(holder.expandingLayout.getVisibility() == View.GONE){
                    holder.expandingLayout.setVisibility(View.VISIBLE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
                }
                else if(holder.expandingLayout.getVisibility() == View.VISIBLE){
                    holder.expandingLayout.setVisibility(View.GONE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return datumList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Labels for the name, the total and each category amount of one distributor.
         */
        TextView nameText, totalText, rechargeText, utilityText, financialText, travelText, giftCardText, eGovernanceText, subscriptionText, ticketText;
        LinearLayout expandingLayout;
        ImageView expandIndicator;
        RelativeLayout mainLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.top_dis_name_text);
            totalText = itemView.findViewById(R.id.top_dis_total_text);
            rechargeText = itemView.findViewById(R.id.top_dis_recharge_text);
            utilityText = itemView.findViewById(R.id.top_dis_utility_text);
            financialText = itemView.findViewById(R.id.top_dis_financial_text);
            travelText = itemView.findViewById(R.id.top_dis_travel_text);
            giftCardText = itemView.findViewById(R.id.top_dis_gift_text);
            eGovernanceText = itemView.findViewById(R.id.top_dis_eGovernance_text);
            subscriptionText = itemView.findViewById(R.id.top_dis_subscription_text);
            ticketText = itemView.findViewById(R.id.top_dis_ticket_booking);
            // The panel, arrow and header ids are the shared comm_ and expand_indicator names used
            // by the other expanding rows.
            expandingLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            mainLayout = itemView.findViewById(R.id.comm_main_layout);
        }
    }
}
