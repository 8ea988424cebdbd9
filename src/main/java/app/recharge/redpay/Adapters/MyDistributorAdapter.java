/*
 * Lists distributor users as expandable rows, one per UserList entry. Each bind writes several
 * fields, some joined onto multiple lines, into cached views, resets the row to collapsed, and
 * sets a click listener on the main layout. That listener flips the detail section between shown
 * and hidden and swaps the arrow icon. The open state lives only in the holder's views, so a
 * rebound row always starts collapsed. getItemCount reports the list size.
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

import app.recharge.redpay.Models.GetDistributorResponse.UserList;
import app.recharge.redpay.R;

import java.util.List;

public class MyDistributorAdapter extends RecyclerView.Adapter<MyDistributorAdapter.ViewHolder> {
    Context context;
    List<UserList> dataList;

    public MyDistributorAdapter(Context context, List<UserList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distributor_cell_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Three values stacked in one view, separated by newlines: user name, name, then company
        // name. Java string concatenation turns a null field into the text "null" instead of
        // failing.
        holder.nameText.setText(dataList.get(position).getUserName() + "\n"
                + dataList.get(position).getName() + "\n" + dataList.get(position).getCompanyName());
        // Both balances get the currency string and a space. getResources().getString reads the
        // same resource as the context.getString used by the other adapters.
        holder.retBalText.setText(context.getResources().getString(R.string.Rs) + " " + dataList.get(position).getRetailerBalance());
        holder.currBalText.setText(context.getResources().getString(R.string.Rs) + " " + dataList.get(position).getCurrentBalance());
        // District and state on two lines in a single view.
        holder.districtStateText.setText(dataList.get(position).getDistrict() + "\n"
                + dataList.get(position).getState());
        holder.mobileText.setText(dataList.get(position).getMobile());

        // Collapsed on bind, so a recycled holder does not keep the last row's open state.
        holder.expandingLayout.setVisibility(View.GONE);
        holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
        // The listener replaces any earlier one on this recycled holder. It tests the detail
        // section's current visibility, so repeated taps alternate between open and closed.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.expandingLayout.getVisibility() == View.GONE) {
                    holder.expandingLayout.setVisibility(View.VISIBLE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
                } else if (holder.expandingLayout.getVisibility() == View.VISIBLE) {
                    holder.expandingLayout.setVisibility(View.GONE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * The ids comm_expanded_layout, expand_indicator and comm_main_layout are the same ones
     * FundReceivedAdapter uses, so both row layouts share the expand structure.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, currBalText, retBalText, districtStateText, mobileText;
        LinearLayout expandingLayout;
        ImageView expandIndicator;
        RelativeLayout mainLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.dis_name_text);
            currBalText = itemView.findViewById(R.id.dis_curr_bal_text);
            retBalText = itemView.findViewById(R.id.dis_ret_bal_text);
            districtStateText = itemView.findViewById(R.id.dis_district_state_text);
            mobileText = itemView.findViewById(R.id.dis_mobile_text);
            expandingLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            mainLayout = itemView.findViewById(R.id.comm_main_layout);
        }
    }
}
