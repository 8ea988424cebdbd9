/*
 * Binds each Slab to a row inflated from commission_structure_cell_design. Each ViewHolder looks
 * up its views once, so a bind only sets text, collapses the row and attaches a tap listener to
 * the header. The listener toggles the expanded part and swaps the arrow icon between its
 * expand-less and expand-more drawables. The row count always follows the size of slabList.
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

import app.recharge.redpay.Models.CommissionStructureResponse.Slab;
import app.recharge.redpay.R;

import java.util.List;

/**
 * Lists commission slabs as rows that expand on tap to show range, billing model, TDS and GST.
 */
public class CommissionStructureAdapter extends RecyclerView.Adapter<CommissionStructureAdapter.ViewHolder> {
    /**
     * The context is read only to resolve the Rs string for the range line.
     */
    Context context;
    List<Slab> slabList;

    public CommissionStructureAdapter(Context context, List<Slab> slabList) {
        this.context = context;
        this.slabList = slabList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false takes the layout params from the
        // RecyclerView but leaves adding the view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commission_structure_cell_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.operatorText.setText(slabList.get(position).getOperatorName());
        // The value and the type are joined with one space. A value of "2" and a type of "%" give
        // "2 %".
        holder.commissionText.setText(slabList.get(position).getRetCommission() + " "
                + slabList.get(position).getRetCommissionType());
        // The range is the Rs string, a space, then min, " - " and max. A min of "10" and a max of
        // "500" give the Rs string followed by "10 - 500".
        holder.rangeText.setText(context.getString(R.string.Rs) + " "
                + slabList.get(position).getRechargeMin() + " - " + slabList.get(position).getRechargeMax());
        holder.billingModelText.setText(slabList.get(position).getBillingModel());
        holder.tdsText.setText(slabList.get(position).getRetTds());
        holder.gstText.setText(slabList.get(position).getRetGst());

        // Each bind collapses the row, because recycled holders keep the visibility of the row
        // they showed before.
        holder.expandedLayout.setVisibility(View.GONE);

        // Each bind sets a new listener on the header, which replaces the one left from an earlier
        // bind. The listener captures this holder, so it toggles the holder's current views.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only GONE and VISIBLE are handled. If the expanded part were INVISIBLE, neither
                // branch would run and the tap would change nothing.
                if (holder.expandedLayout.getVisibility() == View.GONE) {
                    holder.expandedLayout.setVisibility(View.VISIBLE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_less_black_24dp);
                } else if (holder.expandedLayout.getVisibility() == View.VISIBLE) {
                    holder.expandedLayout.setVisibility(View.GONE);
                    holder.expandIndicator.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call. After the list changes, the adapter must
        // be told through a notify call before the RecyclerView shows the change.
        return slabList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView operatorText, commissionText, rangeText, billingModelText, tdsText, gstText;
        RelativeLayout mainLayout;
        LinearLayout expandedLayout;
        ImageView expandIndicator;

        /**
         * Every lookup here goes by id in the inflated row. An id missing from the layout leaves
         * its field null, and the first bind then throws.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.comm_main_layout);
            expandedLayout = itemView.findViewById(R.id.comm_expanded_layout);
            expandIndicator = itemView.findViewById(R.id.expand_indicator);
            operatorText = itemView.findViewById(R.id.comm_operator_text);
            commissionText = itemView.findViewById(R.id.comm_commission_text);
            rangeText = itemView.findViewById(R.id.comm_range_text);
            billingModelText = itemView.findViewById(R.id.comm_billing_model_text);
            tdsText = itemView.findViewById(R.id.comm_tds_text);
            gstText = itemView.findViewById(R.id.comm_gst_text);
        }
    }
}
