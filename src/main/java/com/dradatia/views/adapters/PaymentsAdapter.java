/*
 * Shows payment requests in a RecyclerView. onCreateViewHolder inflates row_payment,
 * MenuItemViewHolder caches its views, and onBindViewHolder fills them from payments at the given
 * position, picking label and colours by pay status. The payments list is the only data source;
 * notifyList grows it, clearList empties it, and each is followed by a full refresh.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.laravel.Payment;
import com.dradatia.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists payment requests. Each call to notifyList adds a page after the rows already shown.
 */
public class PaymentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * Holds every loaded page in display order; the bind position indexes straight into it.
     */
    List<Payment> payments = new ArrayList<>();
    int previousPosition = 0;

    public PaymentsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;

        // The amount goes through Double.valueOf before formatPrice, and the currency symbol is
        // appended after it.
        menuItemViewHolder.txtAmount.setText(Util.formatPrice(Double.valueOf(payments.get(position).getAmount())) + context.getString(R.string.currency_symbol));
        // Payment dates use a space between date and time, unlike the T-separated order dates.
        menuItemViewHolder.txtRequestedAt.setText(Util.formatDate(payments.get(position).getRequest_date(), "yyyy-MM-dd HH:mm:ss"));
        // Account name on the first line, account number on the second.
        menuItemViewHolder.txtAccount.setText(payments.get(position).getAccount_name() + "\n" + payments.get(position).getAccount_number());
        // Only "unpaid" and "paid" get their own label and colours. Any other status is shown as
        // received, without a paid-at date.
        if(payments.get(position).getPay_status().equalsIgnoreCase("unpaid")){
            menuItemViewHolder.txtStatus.setText(context.getString(R.string.pending));
            menuItemViewHolder.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.orange));
            menuItemViewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange));
            // The paid-at block's visibility is set in every branch so a recycled row never keeps
            // a previous payment's paid-at date.
            menuItemViewHolder.layPaidAt.setVisibility(View.GONE);
        }else if(payments.get(position).getPay_status().equalsIgnoreCase("paid")){
            menuItemViewHolder.txtStatus.setText(context.getString(R.string.paid));
            menuItemViewHolder.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green));
            menuItemViewHolder.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green));
            // For paid requests the record's update time is shown as the paid-at date.
            menuItemViewHolder.txtPaidAt.setText(Util.formatDate(payments.get(position).getUpdated_at(), "yyyy-MM-dd HH:mm:ss"));
            menuItemViewHolder.layPaidAt.setVisibility(View.VISIBLE);
        }else {
            menuItemViewHolder.txtStatus.setText(payments.get(position).getPay_status());
            menuItemViewHolder.layPaidAt.setVisibility(View.GONE);
        }

        previousPosition = position;
    }

    /**
     * Each page is added after the rows already shown; clearList empties them before page 1.
     */
    public void notifyList(List<Payment> payments){
        // Unlike a range insert, notifyDataSetChanged treats every row as changed, e.g. adding 10
        // payments to 20 shown marks all 30 for rebinding.
        this.payments.addAll(payments);
        notifyDataSetChanged();
    }

    /**
     * Empties the rows before page 1 is asked for again.
     */
    public void clearList(){
        payments.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payments != null ? payments.size() : 0;
    }

    /**
     * Caches each row's views once at inflation so binding only sets their contents.
     */
    protected class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView txtAmount, txtRequestedAt, txtPaidAt, txtStatus, txtAccount;
        LinearLayout layPaidAt;
        ImageView imgReceipt;

        public MenuItemViewHolder(View view) {
            super(view);
            layPaidAt = (LinearLayout) view.findViewById(R.id.lay_paid_at);
            imgReceipt = (ImageView) view.findViewById(R.id.img_receipt);
            txtAmount = (TextView) view.findViewById(R.id.txt_amount);
            txtRequestedAt = (TextView) view.findViewById(R.id.txt_requested_at);
            txtPaidAt = (TextView) view.findViewById(R.id.txt_paid_at);
            txtStatus = (TextView) view.findViewById(R.id.txt_status);
            txtAccount = (TextView) view.findViewById(R.id.txt_account);
        }
    }
}
