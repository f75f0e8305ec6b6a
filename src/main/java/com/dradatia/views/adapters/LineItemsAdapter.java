/*
 * Lists an order's line items in a RecyclerView, one row_line_item row each, showing the product
 * image, name, SKU with quantity, and the formatted line total. Tapping a row opens
 * ProductActivity for that item's product. notifyList adds rows a page at a time after the rows
 * already held, clearList removes them, and binding reads the same lineItems list by position.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.woocommerce.LineItem;
import com.dradatia.utils.Util;
import com.dradatia.views.ui.ProductActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class LineItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; notifyList appends to this list and clearList empties it.
     */
    List<LineItem> lineItems = new ArrayList<>();
    Context context;


    int previousPosition = 0;
    /**
     * Private preferences file named SHARED_PREFERENCES, opened once when the adapter is built.
     */
    SharedPreferences sharedPreferences;

    public LineItemsAdapter(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_line_item, viewGroup, false);
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;

        // Loads the item image straight from its src with no null check, so every line item is
        // expected to carry an image.
        Glide.with(context).load(lineItems.get(position).getImage().getSrc())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        menuItemViewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        menuItemViewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .into(menuItemViewHolder.imgProduct);

        menuItemViewHolder.txtProductName.setText(lineItems.get(position).getName());
        // Joins SKU and quantity with \f and an X, so SKU AB-1 with quantity 2 gives AB-1, then
        // \f, then X2.
        menuItemViewHolder.txtProductSku.setText((lineItems.get(position).getSku() + "\fX" + lineItems.get(position).getQuantity()));
        // Passes getTotal to Util.formatPrice and appends the localized currency symbol after the
        // number.
        menuItemViewHolder.txtProductPrice.setText(Util.formatPrice(lineItems.get(position).getTotal()) +
                context.getString(R.string.currency_symbol));

        // Opens ProductActivity with the item's product_id, not the line item's own id.
        menuItemViewHolder.layCart.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("product_id", lineItems.get(position).getProduct_id());
            context.startActivity(intent);
        });

        previousPosition = position;
    }


    /**
     * Uses the current size as the start of the inserted range. With 3 rows held and 4 new ones,
     * positions 3 to 6 are reported.
     */
    public void notifyList(List<LineItem> lineItems) {
        int start = this.lineItems.size();
        this.lineItems.addAll(lineItems);
        notifyItemRangeInserted(start, lineItems.size());
    }

    /**
     * Clears all rows and triggers a full rebind.
     */
    public void clearList() {
        this.lineItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (lineItems != null ? lineItems.size() : 0);
    }


    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView txtProductName, txtProductSku, txtProductPrice;
        LinearLayout layCart;
        ProgressBar progressBar;

        public MenuItemViewHolder(View view) {
            super(view);
            this.imgProduct = view.findViewById(R.id.img_product);
            this.txtProductName = view.findViewById(R.id.txt_product_name);
            this.txtProductSku = view.findViewById(R.id.txt_product_sku);
            this.txtProductPrice = view.findViewById(R.id.txt_product_price);
            this.layCart = view.findViewById(R.id.lay_cart);
            this.progressBar = view.findViewById(R.id.progress_bar);
        }
    }

}
