/*
 * Lists recharge plans, each showing its offer text and its price after a currency string, and
 * lets the user pick one. Tapping a row's select control writes that plan's price into the amount
 * field that was passed in, then closes the dialog that hosts the list. The adapter keeps the
 * caller's own list, field and dialog objects, so all three must stay valid while the list is
 * shown.
 */
package app.recharge.redpay.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.redpay.Models.PlanListResponse.Datum;
import app.recharge.redpay.R;

import java.util.List;

public class ViewPlanAdapter extends RecyclerView.Adapter<ViewPlanAdapter.ViewHolder> {

    Context context;
    List<Datum> planList;
    EditText amountEdt;
    Dialog viewPlanDialog;

    public ViewPlanAdapter(Context context, List<Datum> planList, EditText amountEdt, Dialog viewPlanDialog) {
        this.context = context;
        this.planList = planList;
        this.amountEdt = amountEdt;
        this.viewPlanDialog = viewPlanDialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_list_design,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.planDesc.setText(planList.get(position).getOfferDetails());
        // The row text is the Rs string resource, a space, then the plan's price.
        holder.rechargeAmount.setText(context.getString(R.string.Rs) + " " + planList.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView planDesc, rechargeAmount, selectBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            planDesc = itemView.findViewById(R.id.plan_desc_text);
            rechargeAmount = itemView.findViewById(R.id.recharge_amount_text);
            selectBtn = itemView.findViewById(R.id.select_plan_text);

            // The listener is set once per holder, not on each bind, so it looks up the holder's
            // current position at click time to find the plan that row now shows.
            selectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the bare price goes into the field, without the currency prefix shown
                    // in the row.
                    amountEdt.setText(planList.get(getAdapterPosition()).getPrice());
                    viewPlanDialog.dismiss();
                }
            });
        }
    }
}
