/*
 * Builds a menu of report options from two parallel arrays, a label and a drawable id per row, and
 * opens a report screen when a row is tapped. The tap is routed by the label the row shows, so
 * only the "Recharge & Utility Report" and "Ledger" rows start an activity.
 */
package app.recharge.redpay.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Activities.ReportActivities.LedgerActivity;
import app.recharge.redpay.Activities.TransactionHistoryActivity;
import app.recharge.redpay.R;

public class ReportsRecyclerAdapter extends RecyclerView.Adapter<ReportsRecyclerAdapter.ViewHolder> {

    Context context;
    /**
     * Labels, one per row; its length sets the item count.
     */
    String[] list;
    /**
     * Icon resource ids, matched to labels by index, so it must be at least as long as list or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    int[] imageList;

    public ReportsRecyclerAdapter(Context context, String[] list, int[] imageList) {
        this.context = context;
        this.list = list;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reports_cell_design, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.reportText.setText(list[position]);
        holder.reportImage.setImageResource(imageList[position]);

        // Setting a new listener on each bind replaces the old one, so a recycled row always
        // routes by the label it currently shows.
        holder.reportOptionLayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is by exact text, case included; renaming a label in the array breaks
                // its navigation unless this string changes with it.
                if(holder.reportText.getText().equals("Recharge & Utility Report")){
                    context.startActivity(new Intent(context, TransactionHistoryActivity.class));
                }else if(holder.reportText.getText().equals("Ledger")){
                    // Rows with any other label do nothing on tap.
                    context.startActivity(new Intent(context, LedgerActivity.class));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView reportText;
        ImageView reportImage;
        RelativeLayout reportOptionLayouts;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            reportText = itemView.findViewById(R.id.report_text);
            reportImage = itemView.findViewById(R.id.report_icon);
            reportOptionLayouts = itemView.findViewById(R.id.reportLayout);
        }
    }
}
