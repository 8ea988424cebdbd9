/*
 * Shows a list of bank account records in a RecyclerView, one row per BankDetail in the given
 * list. onCreateViewHolder inflates bank_info_cell_design, and ViewHolder looks up the row's three
 * text views and one image view once. onBindViewHolder fills them from the list entry at the bound
 * position. getItemCount ties the row count to the list size. The adapter keeps the caller's list
 * reference, so later changes to that list appear only after the adapter is notified.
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

import app.recharge.redpay.Models.GetBankResponse.BankDetail;
import app.recharge.redpay.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoAdapter.ViewHolder> {
    Context context;
    List<BankDetail> bankDetailList;

    public BankInfoAdapter(Context context, List<BankDetail> bankDetailList) {
        this.context = context;
        this.bankDetailList = bankDetailList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_info_cell_design, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.accountNumberText.setText(bankDetailList.get(position).getAccountNo());
        holder.personNameText.setText(bankDetailList.get(position).getAccountHolderName());
        holder.bankNameText.setText(bankDetailList.get(position).getBankName());
        Glide.with(context).load("http://" + bankDetailList.get(position).getBankLogo())
                .into(holder.bankImage);
    }

    @Override
    public int getItemCount() {
        return bankDetailList.size();
    }

    /**
     * Caches the four view lookups once per inflated row, so rebinding a recycled row does not
     * call findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView accountNumberText, personNameText, bankNameText;
        ImageView bankImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            accountNumberText = itemView.findViewById(R.id.bank_account_number_text);
            personNameText = itemView.findViewById(R.id.bank_account_name);
            bankNameText = itemView.findViewById(R.id.bank_name);
            bankImage = itemView.findViewById(R.id.bank_image);
        }
    }
}
