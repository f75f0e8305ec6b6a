/*
 * Shows notifications in a RecyclerView, one row_notification row each, with title, content and
 * creation date. A tapped row opens OrderActivity only when the notification carries an order id.
 * notifyList adds pages to the orders list and clearList drops them.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.laravel.Notification;
import com.dradatia.utils.Util;
import com.dradatia.views.ui.OrderActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Notification rows, kept in the order they were appended.
     */
    List<Notification> orders = new ArrayList<>();
    Context context;

    int previousPosition = 0;

    public NotificationsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification, viewGroup, false);
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;

        menuItemViewHolder.txtTitle.setText(orders.get(position).getTitle());
        menuItemViewHolder.txtContent.setText(orders.get(position).getContent());
        // Passes created_at to Util.formatDate together with the pattern it is expected to match:
        // ISO-8601 style with milliseconds and a literal Z.
        menuItemViewHolder.txtDate.setText(Util.formatDate(orders.get(position).getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));

        menuItemViewHolder.layNotifications.setOnClickListener(view -> {
            // An order id of 0 means there is no linked order, so tapping that row does nothing.
            if (orders.get(position).getOrder_id() != 0){
                Intent intent = new Intent(context, OrderActivity.class);
                intent.putExtra("order_id", orders.get(position).getOrder_id());
                context.startActivity(intent);
            }
        });

        previousPosition = position;
    }


    /**
     * Each page is added after the rows already shown; clearList empties them before page 1.
     */
    public void notifyList(List<Notification> orders) {
        // Redraws the whole list rather than only the appended range.
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }


    /**
     * Empties the rows and rebinds, which leaves the list blank until the next notifyList.
     */
    public void clearList() {
        this.orders.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return (orders != null ? orders.size() : 0);
    }


    /**
     * Finds the row's container and its three text views once per inflated row.
     */
    protected class MenuItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgAnnouncements;
        LinearLayout  layNotifications;
        TextView txtTitle, txtContent, txtDate;

        public MenuItemViewHolder(View view) {
            super(view);
            this.layNotifications = view.findViewById(R.id.layNotifications);
            this.txtTitle = view.findViewById(R.id.txtTitle);
            this.txtContent = view.findViewById(R.id.txtContent);
            this.txtDate = view.findViewById(R.id.txtDate);
        }
    }
}
