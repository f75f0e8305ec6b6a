/*
 * Shows a list of referral commissions in a RecyclerView, one row_referrals row per Referral.
 * Pages of referrals are appended through notifyList and removed through clearList, and both
 * redraw the whole list. onBindViewHolder reads the referral at each position to fill its row with
 * the amount, the date, an optional message, the order number and order status, and a badge for
 * the referral state. Tapping a row that has an order opens OrderActivity for that order id, while
 * a manual referral (order id 0) only shows a toast.
 */
package com.dradatia.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.laravel.Referral;
import com.dradatia.utils.Util;
import com.dradatia.views.ui.OrderActivity;

import java.util.ArrayList;
import java.util.List;

public class ReferralsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds the rows in display order. The adapter only appends to this list and clears it, so
     * rows keep the order in which pages arrive.
     */
    List<Referral> referrals = new ArrayList<>();
    int previousPosition = 0;

    public ReferralsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself; the
        // parent is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_referrals, parent, false);
        return new MenuItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;

        // The amount is converted to a Double for Util.formatPrice, and the currency symbol string
        // is appended after the formatted number, so the symbol always follows the value.
        itemHolder.txtTotalCommission.setText(Util.formatPrice(Double.valueOf(referrals.get(position).getAmount())) + context.getString(R.string.currency_symbol));
        itemHolder.txtDate.setText(Util.formatDate(referrals.get(position).getDate(),"yyyy-MM-dd HH:mm:ss"));

        // A message made only of whitespace counts as empty and hides the whole message layout.
        // getMessage must not return null here, since trim would throw. Both visibility states are
        // set on every bind because a recycled row keeps the visibility of the referral it showed
        // before.
        if (referrals.get(position).getMessage().trim().isEmpty()) {
            itemHolder.layMessage.setVisibility(View.GONE);
        } else {
            itemHolder.layMessage.setVisibility(View.VISIBLE);
            itemHolder.txtMessage.setText(referrals.get(position).getMessage());
        }

        // Order id 0 marks a manual referral with no order: the order number text becomes the
        // manual referral label and the order status layout is hidden. Any other id is shown with
        // a leading hash, so 1523 becomes "#1523".
        if (referrals.get(position).getOrder_id() == 0) {
            itemHolder.txtOrderId.setText(context.getString(R.string.manual_referral));
            itemHolder.layOrderStatus.setVisibility(View.GONE);
        } else {
            itemHolder.layOrderStatus.setVisibility(View.VISIBLE);
            itemHolder.txtOrderId.setText("#" + referrals.get(position).getOrder_id());
        }

        // On tap the listener looks up the referral at the bound position and applies the same
        // order id 0 rule. A manual referral shows a short toast; any other referral starts
        // OrderActivity with its id under the "order_id" extra.
        itemHolder.layReferral.setOnClickListener(view -> {
            if (referrals.get(position).getOrder_id() == 0) {
                Toast.makeText(context, context.getString(R.string.manual_referral), Toast.LENGTH_SHORT).show();
            } else {
                Intent i = new Intent(context, OrderActivity.class);
                i.putExtra("order_id", referrals.get(position).getOrder_id());
                context.startActivity(i);
            }
        });

        // Known order statuses are matched ignoring case, so "WC-Completed" counts as completed,
        // and are replaced by localized labels. Any other non-null status is shown as received,
        // and a null status clears the text so a recycled row shows nothing.
        if (referrals.get(position).getOrder_status() != null) {
            if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-pending")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.pending));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-processing")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.processing));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-on-hold")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.on_hold));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-completed")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.completed));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-cancelled")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.cancelled));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-refunded")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.refunded));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-failed")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.failed));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-trash")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.trash));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-awaiting-shipping")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.awaiting_shipping));
            } else if (referrals.get(position).getOrder_status().equalsIgnoreCase("wc-dispatched")) {
                itemHolder.txtOrderStatus.setText(context.getString(R.string.dispatched));
            } else {
                itemHolder.txtOrderStatus.setText(referrals.get(position).getOrder_status());
            }
        } else {
            itemHolder.txtOrderStatus.setText("");
        }

        // Referral status codes 0 to 4 each set a label and a background tint for the state badge,
        // always with white text: 0 on hold (orange), 1 approved (tiffany blue), 2 paid (green), 3
        // rejected (red), 4 waiting for payment (blue).
        if (referrals.get(position).getStatus() == 0) {
            itemHolder.txtReferralState.setText(context.getString(R.string.on_hold));
            itemHolder.txtReferralState.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.orange));
            itemHolder.txtReferralState.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (referrals.get(position).getStatus() == 1) {
            itemHolder.txtReferralState.setText(context.getString(R.string.approved));
            itemHolder.txtReferralState.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.tiffany_blue));
            itemHolder.txtReferralState.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (referrals.get(position).getStatus() == 2) {
            itemHolder.txtReferralState.setText(context.getString(R.string.paid));
            itemHolder.txtReferralState.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.green));
            itemHolder.txtReferralState.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (referrals.get(position).getStatus() == 3) {
            itemHolder.txtReferralState.setText(context.getString(R.string.rejected));
            itemHolder.txtReferralState.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.red));
            itemHolder.txtReferralState.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (referrals.get(position).getStatus() == 4) {
            itemHolder.txtReferralState.setText(context.getString(R.string.waiting_for_payment));
            itemHolder.txtReferralState.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.blue));
            itemHolder.txtReferralState.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        previousPosition = position;
    }

    /**
     * Each page is added after the rows already shown; clearList empties them before page 1.
     */
    public void notifyList(List<Referral> referrals) {
        this.referrals.addAll(referrals);
        notifyDataSetChanged();
    }

    /**
     * Drops every row and redraws, leaving the adapter empty until the next notifyList call.
     */
    public void clearList(){
        referrals.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return referrals != null ? referrals.size() : 0;
    }

    /* ViewHolder for row */

    protected class MenuItemViewHolder extends RecyclerView.ViewHolder{

        TextView txtReferralState;
        TextView txtOrderId;
        TextView txtOrderStatus;
        TextView txtTotalCommission;
        TextView txtMessage;
        TextView txtDate;
        LinearLayout layReferral;
        LinearLayout layMessage;
        LinearLayout layOrderStatus;
        LinearLayout layDate;

        public MenuItemViewHolder (View view){
            super(view);

            // The views of one row are looked up once, when the row is inflated, so that each
            // later bind only sets values on them.
            txtReferralState = view.findViewById(R.id.txt_referral_state);
            txtOrderId = view.findViewById(R.id.txt_order_id);
            txtOrderStatus = view.findViewById(R.id.txt_order_status);
            txtTotalCommission = view.findViewById(R.id.txt_total_commission);
            txtMessage = view.findViewById(R.id.txt_message);
            txtDate = view.findViewById(R.id.txt_date);

            layReferral = view.findViewById(R.id.lay_referral);
            layMessage = view.findViewById(R.id.lay_message);
            layOrderStatus = view.findViewById(R.id.lay_order_status);
            layDate = view.findViewById(R.id.lay_date);

        }
    }
}
