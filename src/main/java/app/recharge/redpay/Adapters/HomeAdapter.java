/*
 * Builds the home screen's icon grid from two parallel lists, one of labels and one of drawable
 * ids, and opens a screen when an icon is tapped. Binding takes the image and label from the same
 * index. getItemCount counts only the label list, so iconList must be at least as long as
 * iconNameList. The click listener compares the label with fixed names, ignoring case, and starts
 * the matching activity. Labels in the no-screen group, and any label that matches nothing, do
 * nothing. Because routing depends on the exact label text, renaming an entry in the caller's list
 * changes where it leads or disables it.
 */
package app.recharge.redpay.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.AddTeamActivity;
import app.recharge.redpay.Activities.MyDistributorActivity;
import app.recharge.redpay.Activities.MyRetailerActivity;
import app.recharge.redpay.Activities.RechargeActivity;
import app.recharge.redpay.Activities.RequestMoneyActivity;
import app.recharge.redpay.Activities.SendMoneyActivity;
import app.recharge.redpay.Activities.TopDistributorActivity;
import app.recharge.redpay.Activities.TopRetailerActivity;
import app.recharge.redpay.Activities.TransactionHistoryActivity;
import app.recharge.redpay.Activities.UtilityActivity;
import app.recharge.redpay.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    Context context;
    List<String> iconNameList;
    List<Integer> iconList;

    /**
     * iconNameList and iconList are index-aligned: entry i of one describes entry i of the other.
     */
    public HomeAdapter(Context context, List<String> iconNameList, List<Integer> iconList) {
        this.context = context;
        this.iconNameList = iconNameList;
        this.iconList = iconList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_home_icons_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The iconList entries are drawable resource ids, not image data, because they go straight
        // to setImageResource.
        holder.itemImage.setImageResource(iconList.get(position));
        holder.itemName.setText(iconNameList.get(position));

        // The listener is set on the whole row view, so a tap anywhere in the cell counts, not
        // only on the image or the label.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matching uses equalsIgnoreCase, so "recharge" and "RECHARGE" both open
                // RechargeActivity. The chain is tested from top to bottom, and the first match
                // wins.
                if (iconNameList.get(position).equalsIgnoreCase("Recharge")) {
                    Intent intent = new Intent(context, RechargeActivity.class);
                    context.startActivity(intent);
                } else if (iconNameList.get(position).equalsIgnoreCase("Utilities")) {
                    Intent intent = new Intent(context, UtilityActivity.class);
                    context.startActivity(intent);
                } else if (iconNameList.get(position).equalsIgnoreCase("Travel")
                        || iconNameList.get(position).equalsIgnoreCase("Transfer")
                        || iconNameList.get(position).equalsIgnoreCase("e-Governance")
                        || iconNameList.get(position).equalsIgnoreCase("Subscriptions")
                        || iconNameList.get(position).equalsIgnoreCase("Gift Card")
                        || iconNameList.get(position).equalsIgnoreCase("Ticket Booking")
                        || iconNameList.get(position).equalsIgnoreCase("GST Invoices")
                        || iconNameList.get(position).equalsIgnoreCase("Login Info")) {
                    // these items open no screen
                } else if (iconNameList.get(position).equalsIgnoreCase("Add Team")) {
                    context.startActivity(new Intent(context, AddTeamActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("My Retailer")) {
                    context.startActivity(new Intent(context, MyRetailerActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("My Distributors")) {
                    context.startActivity(new Intent(context, MyDistributorActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("Send Money")) {
                    context.startActivity(new Intent(context, SendMoneyActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("Request Money")) {
                    context.startActivity(new Intent(context, RequestMoneyActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("Top Retailers")) {
                    context.startActivity(new Intent(context, TopRetailerActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("Top Distributors")) {
                    context.startActivity(new Intent(context, TopDistributorActivity.class));
                } else if (iconNameList.get(position).equalsIgnoreCase("Recharge History")) {
                    Intent intent = new Intent(context, TransactionHistoryActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * The row count comes from the label list alone.
     */
    @Override
    public int getItemCount() {
        return iconNameList.size();
    }

    /**
     * Caches the icon, label and outer layout lookups for one grid cell.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        LinearLayout itemLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemName = itemView.findViewById(R.id.itemName);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }
    }
}
