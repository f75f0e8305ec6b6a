/*
 * Lists the shipping methods of a zone in one of two layouts, chosen by the layout resource passed
 * in. row_shipping_zone_methods shows each method's title and cost; any other layout shows a radio
 * button per method. In the radio layout previousPosition holds the selected row: a tap stores the
 * tapped position, redraws every row so only that one is checked, and reports the position to the
 * OnItemClickListener. clearList resets the selection to the first row, and getPreviousPosition
 * lets the caller read the current choice.
 */
package com.dradatia.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.woocommerce.ShippingZoneMethods;
import com.dradatia.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ShippingZoneMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener{

    Context context;
    List<ShippingZoneMethods> shippingZoneMethods = new ArrayList<>();
    int previousPosition = 0;
    /**
     * This layout resource id is inflated for every row, and onBindViewHolder also checks it to
     * decide which views to fill.
     */
    int row_type;
    OnItemClickListener onItemClickListener;

    public ShippingZoneMethodsAdapter(Context context, int row_type, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.row_type = row_type;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(row_type, parent, false);
        return new ShippingZoneMethodsAdapter.MenuItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;

        if (row_type == R.layout.row_shipping_zone_methods) {
            itemHolder.txtTitle.setText(shippingZoneMethods.get(position).getTitle());
            // A null anywhere in the settings, cost or value chain is caught and shown as a cost
            // of 0.0 followed by the currency symbol.
            try {
                itemHolder.txtCost.setText(Util.formatPrice(shippingZoneMethods.get(position).getSettings().getCost().getValue()) + context.getString(R.string.currency_symbol));
            } catch (NullPointerException e) {
                itemHolder.txtCost.setText(Util.formatPrice(0.0) + context.getString(R.string.currency_symbol));
            }
        } else {
            itemHolder.radioButton.setText(shippingZoneMethods.get(position).getTitle());
            itemHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is used because it gives the row's
                    // place at the moment of the tap. notifyDataSetChanged then rebinds every row
                    // so the previously checked one is unchecked.
                    previousPosition = holder.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(previousPosition);
                }
            });
            // The checked state is set on every bind because a recycled radio button keeps its old
            // state. With the default of 0, the first method stays checked until the user picks
            // another.
            itemHolder.radioButton.setChecked(position == previousPosition);
        }
    }

    public void notifyList(List<ShippingZoneMethods> shippingZoneMethods) {
        int positionStart = this.shippingZoneMethods.size();
        this.shippingZoneMethods.addAll(shippingZoneMethods);
        notifyItemRangeInserted(positionStart, shippingZoneMethods.size());
    }

    public void clearList(){
        shippingZoneMethods.clear();
        // Resets the selection so the first row of the next list starts checked.
        previousPosition = 0;
        notifyDataSetChanged();
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    @Override
    public int getItemCount() {
        return shippingZoneMethods != null ? shippingZoneMethods.size() : 0;
    }

    @Override
    public void onClick(View v) {
        onItemClickListener.onItemClick(previousPosition);
    }

    /* ViewHolder for row */

    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder{

        TextView txtTitle;
        TextView txtCost;
        RadioButton radioButton;

        public MenuItemViewHolder (View view){
            super(view);

            txtTitle = view.findViewById(R.id.txt_title);
            txtCost = view.findViewById(R.id.txt_cost);
            radioButton = view.findViewById(R.id.radio_button);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int prevPosition);
    }
}
