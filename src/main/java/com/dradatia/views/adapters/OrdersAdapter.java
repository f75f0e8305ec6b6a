/*
 * Shows orders as RecyclerView rows and wires each row's actions: copying an order summary or
 * tracking number to the clipboard, opening the order screen, asking the view model for parcel
 * status, and deleting after a confirmation dialog. onCreateViewHolder inflates row_order and
 * MenuItemViewHolder caches its views. onBindViewHolder then fills them from orders at the given
 * position and installs new click listeners on every bind. The list grows through notifyList, is
 * emptied by clearList and shrinks through removeItem, which finds rows by order id. Delete and
 * tracking requests go to the shared OrdersViewModel, and the adapter itself never reads their
 * replies.
 */
package com.dradatia.views.adapters;

import static com.dradatia.utils.Util.formatDate;
import static com.dradatia.utils.Util.formatPrice;
import static com.dradatia.utils.Util.getLineItemsList;
import static com.dradatia.utils.Util.getValueOfKey;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.OrdersViewModel;
import com.dradatia.views.ui.OrderActivity;
import com.dradatia.views.ui.OrdersActivity;

import java.util.ArrayList;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used for strings, the clipboard service, starting OrderActivity and building dialogs; the
     * tracking click also casts it to OrdersActivity.
     */
    Context context;
    List<Order> orders = new ArrayList<>();
    /**
     * Written by every bind, so it holds whichever row was bound last; a click handler must use
     * its own per-row copy rather than read this field when clicked.
     */
    String code_tracking;
    /**
     * Shown when a deletion is confirmed; the tracking click shows the activity's own dialog
     * instead.
     */
    ProgressDialog progressDialog;
    /**
     * Supplies the "uui" and "customer_id" values sent with a deletion request.
     */
    SharedPreferences sharedPreferences;
    OrdersViewModel viewModel;

    public OrdersAdapter(Context context, OrdersViewModel viewModel, SharedPreferences sharedPreferences, ProgressDialog progressDialog) {
        this.context = context;
        this.viewModel = viewModel;
        this.sharedPreferences = sharedPreferences;
        this.progressDialog = progressDialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;

        // The order id gets a leading hash, e.g. id 1532 shows "#1532".
        menuItemViewHolder.txtId.setText("#" + orders.get(position).getId());
        // The currency symbol follows the formatted total rather than preceding it.
        menuItemViewHolder.txtTotal.setText(formatPrice(orders.get(position).getTotal()) + context.getString(R.string.currency_symbol));
        // The pattern expects a literal T between date and time and no zone part; formatDate
        // decides the displayed form.
        menuItemViewHolder.txtOrderCreate.setText(formatDate(orders.get(position).getDate_created(), "yyyy-MM-dd'T'HH:mm:ss"));
        // A tracking number of "0" means none, so the tracking views are hidden and nothing is
        // added to the copied summary. Each branch sets every visibility because holders are
        // recycled and may still show a previous order's state.
        if(getValueOfKey(orders.get(position).getMeta_data(), "_shipping_tracking_number").equalsIgnoreCase("0")){
            code_tracking = "";
            menuItemViewHolder.txtTracking.setVisibility(View.GONE);
            menuItemViewHolder.imgLink.setVisibility(View.GONE);
            menuItemViewHolder.lay_latest_tracking_status.setVisibility(View.GONE);
        }else {
            // Becomes the last line of the copied summary, e.g. tracking number XY123 gives "Code
            // de suivi : XY123" on its own line.
            code_tracking = "\nCode de suivi : " + getValueOfKey(orders.get(position).getMeta_data(), "_shipping_tracking_number");
            menuItemViewHolder.lay_latest_tracking_status.setVisibility(View.VISIBLE);
            menuItemViewHolder.txtTracking.setVisibility(View.VISIBLE);
            menuItemViewHolder.imgLink.setVisibility(View.VISIBLE);
            menuItemViewHolder.txt_latest_tracking_status.setText(getValueOfKey(orders.get(position).getMeta_data(), "_latest_tracking_status"));
            menuItemViewHolder.txtTracking.setText(getValueOfKey(orders.get(position).getMeta_data(), "_shipping_tracking_number"));
        }
        // Keep this row's tracking text for the copy action below
        String trackingText = code_tracking;
        // The first shipping line's method title is shown under the state, when the order has one.
        menuItemViewHolder.txtShippingAddress.setText(orders.get(position).getBilling().getState() + (orders.get(position).getShipping_lines().isEmpty() ? "" : "\n" + orders.get(position).getShipping_lines().get(0).getMethod_title()));
        menuItemViewHolder.txtCustomer.setText(orders.get(position).getBilling().getFirst_name() + " " + orders.get(position).getBilling().getLast_name());
        menuItemViewHolder.txtPhone.setText(orders.get(position).getBilling().getPhone());
        // trim() makes a note made only of spaces count as empty, so the notes block stays hidden.
        if(orders.get(position).getCustomer_note().trim().isEmpty()){
            menuItemViewHolder.layNotes.setVisibility(View.GONE);
        }else {
            menuItemViewHolder.layNotes.setVisibility(View.VISIBLE);
            menuItemViewHolder.txtNotes.setText(orders.get(position).getCustomer_note());
        }
        menuItemViewHolder.txtCountProduct.setText(String.valueOf(Util.getTotalQuantityOfItemsList(orders.get(position).getLine_items())));

        // Status slugs are matched case-insensitively to localized labels; any slug not listed
        // here is shown exactly as received.
        if (orders.get(position).getStatus().equalsIgnoreCase("pending")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.pending));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("processing")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.processing));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("on-hold")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.on_hold));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("completed")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.completed));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("cancelled")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.cancelled));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("refunded")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.refunded));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("failed")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.failed));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("trash")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.trash));
        }
        else if (orders.get(position).getStatus().equalsIgnoreCase("awaiting-shipping")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.awaiting_shipping));
        }else if (orders.get(position).getStatus().equalsIgnoreCase("dispatched")){
            menuItemViewHolder.txtOrderState.setText(context.getString(R.string.dispatched));
        }else {
            menuItemViewHolder.txtOrderState.setText(orders.get(position).getStatus());
        }

        // Builds a multi-line summary with French labels in a fixed field order, ending with the
        // tracking line when this row has one. Order fields are read when the icon is clicked,
        // through the position captured at bind time.
        menuItemViewHolder.imgCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name),
                    "#" + orders.get(position).getId() +
                    "\nTotale : " + formatPrice(orders.get(position).getTotal()) + context.getString(R.string.currency_symbol) +
                    "\nNom : " + orders.get(position).getBilling().getFirst_name() +
                    "\nPrénom : " + orders.get(position).getBilling().getLast_name() +
                    "\nNote : " + orders.get(position).getCustomer_note() +
                    "\nTéléphone : " + orders.get(position).getBilling().getPhone() +
                    "\nDate de commande : " + Util.formatDate(orders.get(position).getDate_created(), "yyyy-MM-dd'T'HH:mm:ss") +
                    "\nWilaya : " + orders.get(position).getBilling().getState() +
                    "\nType de livraison : " + (orders.get(position).getShipping_lines().isEmpty() ? "" : orders.get(position).getShipping_lines().get(0).getMethod_title()) +
                    "\nDétails : " + getLineItemsList(orders.get(position).getLine_items()) +
                    trackingText);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
        });

        // Opens the detail screen, passing the order id as the "order_id" extra.
        menuItemViewHolder.layOrder.setOnClickListener(view -> {
            Intent intent = new Intent(context, OrderActivity.class);
            intent.putExtra("order_id", orders.get(position).getId());
            context.startActivity(intent);
        });

        // Requires context to be an OrdersActivity, because its progress dialog is reached through
        // a cast; any other context makes this click throw ClassCastException.
        menuItemViewHolder.txtTracking.setOnClickListener(view -> {
            ((OrdersActivity)context).progressDialog.show();
            viewModel.getParcelsStatus(getValueOfKey(orders.get(position).getMeta_data(), "_shipping_tracking_number"));
        });

        // Copies only the raw tracking number, unlike imgCopy's full summary.
        menuItemViewHolder.imgLink.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), getValueOfKey(orders.get(position).getMeta_data(), "_shipping_tracking_number"));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
        });

        // Deletion is asked for on the server after confirmation. OrdersActivity removes the row
        // and dismisses the progress dialog when the answer arrives.
        menuItemViewHolder.imgTrash.setOnClickListener(view -> new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.confirm_deletion))
                .setMessage(context.getString(R.string.do_you_really_want_to_delete_this_item))
                .setPositiveButton(context.getString(R.string.yes_i_confirm), (dialog, whichButton) -> {
                    progressDialog.show();
                    // The request carries identity plus the target order; "uui" and "customer_id"
                    // fall back to the getString and getInt defaults when absent from preferences.
                    Auth auth = new Auth();
                    auth.setUid(sharedPreferences.getString("uui", ""));
                    auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
                    auth.setOrder_id(orders.get(position).getId());
                    viewModel.deleteOrder(auth);
                })
                .setNegativeButton(context.getString(R.string.no), (dialog, whichButton) -> {
                }).show());

    }

    /**
     * Appends a page and announces only the new range, e.g. with 20 rows shown and 10 arriving,
     * rows 20 to 29 are reported inserted, so existing rows are not rebound.
     */
    public void notifyList(List<Order> orders_list){
        int positionStart = orders.size();
        orders.addAll(orders_list);
        notifyItemRangeInserted(positionStart, orders_list.size());
    }

    /**
     * A full refresh is needed because every row is gone at once.
     */
    public void clearList(){
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes an order id, not an adapter position. Rows below the removed one are reported changed
     * so they rebind and their click handlers capture their shifted positions; e.g. removing
     * position 3 of 10 leaves 9 rows and marks positions 3 to 8 changed.
     */
    public void removeItem(int id){
        int position = getPositionOf(id);
        if(position != -1){
            orders.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, orders.size() - position);
        }else {
            context.getString(R.string.try_again);
        }
    }

    /**
     * Linear scan returning the first row whose order id matches, or -1 when no row has that id.
     */
    public int getPositionOf(int id){
        for(int i = 0; i < orders.size(); i++){
            if(id == orders.get(i).getId()){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list.
        return orders != null ? orders.size() : 0;
    }

    /**
     * Static, so holders keep no reference to the adapter; each looks up its views once when the
     * row is inflated, and binding only sets their contents.
     */
    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView txtId, txtTotal, txtOrderState, txtOrderCreate, txtCustomer, txtPhone,
                txtCountProduct, txtTracking, txtShippingAddress, txtNotes, txt_latest_tracking_status;
        LinearLayout layOrder, lay_latest_tracking_status;
        LinearLayout layNotes;
        ImageView imgCopy, imgLink, imgTrash;

        public MenuItemViewHolder(View view) {
            super(view);
            txtId = (TextView) view.findViewById(R.id.txt_id);
            txtTotal = (TextView) view.findViewById(R.id.txt_total);
            txtOrderState = (TextView) view.findViewById(R.id.txt_order_state);
            txtOrderCreate = (TextView) view.findViewById(R.id.txt_order_create);
            txtCustomer = (TextView) view.findViewById(R.id.txt_customer);
            txtPhone = (TextView) view.findViewById(R.id.txt_phone);
            txtCountProduct = (TextView) view.findViewById(R.id.txt_count_product);
            txt_latest_tracking_status = (TextView) view.findViewById(R.id.txt_latest_tracking_status);
            txtShippingAddress = (TextView) view.findViewById(R.id.txt_shipping_address);
            txtNotes = (TextView) view.findViewById(R.id.txt_notes);
            txtTracking = (TextView) view.findViewById(R.id.txt_tracking);
            layOrder = (LinearLayout) view.findViewById(R.id.lay_order);
            lay_latest_tracking_status = (LinearLayout) view.findViewById(R.id.lay_latest_tracking_status);
            layNotes = (LinearLayout) view.findViewById(R.id.lay_notes);
            imgCopy = (ImageView) view.findViewById(R.id.img_copy);
            imgLink = (ImageView) view.findViewById(R.id.img_link);
            imgTrash = (ImageView) view.findViewById(R.id.img_trash);
        }
    }
}
