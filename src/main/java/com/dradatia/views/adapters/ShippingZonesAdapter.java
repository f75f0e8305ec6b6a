/*
 * Shows shipping zones by name in row_shipping_zone rows. Tapping a zone shows the progress dialog
 * of the hosting ShippingZonesActivity and asks ShippingZonesViewModel to fetch that zone's
 * shipping methods by its id. notifyList replaces the whole list and redraws it rather than
 * appending.
 */
package com.dradatia.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.viewmodels.ShippingZonesViewModel;
import com.dradatia.views.ui.affiliate.ShippingZonesActivity;

import java.util.ArrayList;
import java.util.List;

public class ShippingZonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<ShippingZone> shippingZones = new ArrayList<>();
    int previousPosition = 0;
    ShippingZonesViewModel viewModel;

    public ShippingZonesAdapter(Context context, ShippingZonesViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shipping_zone, parent, false);
        return new MenuItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder itemHolder = (MenuItemViewHolder)holder;

        itemHolder.txtZone.setText(shippingZones.get(position).getName());
        // The context must be a ShippingZonesActivity, because it is cast to one to reach its
        // progress dialog; any other context throws ClassCastException when a zone is tapped.
        itemHolder.layZone.setOnClickListener(view -> {
            ((ShippingZonesActivity) context).progressDialog.show();
            // Only the zone id read at the bound position is passed on; the fetched methods are
            // not handled by this adapter.
            viewModel.getShippingZoneMethods(shippingZones.get(position).getId());
        });

        previousPosition = position;
    }

    public void notifyList(List<ShippingZone> shippingZones) {
        // Stores the caller's list object instead of copying it. clearList later empties that same
        // list for the caller too, and if the list is null getItemCount returns 0.
        this.shippingZones = shippingZones;
        notifyDataSetChanged();
    }

    public void clearList(){
        shippingZones.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shippingZones != null ? shippingZones.size() : 0;
    }

    /* ViewHolder for row */

    protected class MenuItemViewHolder extends RecyclerView.ViewHolder{

        TextView txtZone;
        LinearLayout layZone;

        public MenuItemViewHolder (View view){
            super(view);

            txtZone = view.findViewById(R.id.txt_zone);
            layZone = view.findViewById(R.id.lay_zone);

        }
    }
}
