/*
 * Shows the local cart as a summary list, one row_line_item_summary_list row per Cart entry, with
 * image, name, unit price, quantity and line total. Each entry is bound from its product, or from
 * its variation when one is set. A variant row therefore shows the variation's image, description
 * and price instead of the product's. Tapping the image opens ProductActivity for the parent
 * product in both cases. Entries are only added, through notifyList, which appends them and
 * redraws the whole list.
 */
package com.dradatia.views.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.dradatia.models.local.Cart;
import com.dradatia.utils.Config;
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

public class LineItemsSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cart entries in display order; this adapter has no method that removes them.
     */
    List<Cart> cart = new ArrayList<>();
    Context context;

    int previousPosition = 0;

    public LineItemsSummaryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_line_item_summary_list, viewGroup, false);
        return new MenuItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;

        // Uses getProduct().getId() even for variant rows, so the product page always opens on the
        // parent product.
        menuItemViewHolder.imgProduct.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductActivity.class);
            intent.putExtra("product_id", cart.get(position).getProduct().getId());
            context.startActivity(intent);
        });


        // A null variation means a plain product; otherwise every text and the image switch to the
        // variation's data.
        if (cart.get(position).getVariation() == null) {

            // Uses only the first product image's woocommerce_thumbnail. A product with an empty
            // image list gets Config.DEFAULT_IMAGE instead.
            if (cart.get(position).getProduct().getImages().size() != 0) {
                Glide.with(context).load(cart.get(position).getProduct().getImages().get(0).getWoocommerce_thumbnail())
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
            } else {
                // No listener is attached to the default-image load, so the spinner is hidden here
                // rather than in a callback.
                Glide.with(context).load(Config.DEFAULT_IMAGE).into(menuItemViewHolder.imgProduct);
                menuItemViewHolder.progressBar.setVisibility(View.GONE);
            }

            menuItemViewHolder.txtProductName.setText(cart.get(position).getProduct().getName());
            menuItemViewHolder.txtProductPrice.setText(Util.formatPrice(cart.get(position).getProduct().getPrice()) + context.getString(R.string.currency_symbol));
            // Computes the line total: the value Util.checkValue returns for the price is
            // multiplied by the quantity, boxed with Double.valueOf and formatted. A checked price
            // of 12.5 and a quantity of 3 give 37.5, and then the currency symbol is appended.
            menuItemViewHolder.txtTotal.setText(Util.formatPrice(Double.valueOf(Util.checkValue(cart.get(position).getProduct().getPrice()) * cart.get(position).getQuantity())) + context.getString(R.string.currency_symbol));
        } else {

            // A variation with no image falls back to the default image, as in the product branch.
            if (cart.get(position).getVariation().getImage() != null) {
                Glide.with(context).load(cart.get(position).getVariation().getImage().getSrc())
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
            } else {
                Glide.with(context).load(Config.DEFAULT_IMAGE).into(menuItemViewHolder.imgProduct);
                menuItemViewHolder.progressBar.setVisibility(View.GONE);
            }

            // Shows the variation's description in the name field of a variant row.
            menuItemViewHolder.txtProductName.setText((cart.get(position).getVariation().getDescription()));
            menuItemViewHolder.txtProductPrice.setText(Util.formatPrice(cart.get(position).getVariation().getPrice()) + context.getString(R.string.currency_symbol));
            // Applies the same total rule as the product branch, but to the variation's price.
            menuItemViewHolder.txtTotal.setText(Util.formatPrice(Double.valueOf(Util.checkValue(cart.get(position).getVariation().getPrice()) * cart.get(position).getQuantity())) + context.getString(R.string.currency_symbol));
        }

        // Builds the quantity text as the letter x between two \f characters, followed by the
        // count; quantity 2 gives \f, x, \f, 2.
        menuItemViewHolder.txtQuantity.setText(("\fx\f" + cart.get(position).getQuantity()));

        previousPosition = position;
    }


    /**
     * Appends every given entry and rebinds all rows, so passing the same entries twice shows each
     * of them twice.
     */
    public void notifyList(List<Cart> carts) {
        this.cart.addAll(carts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (cart != null ? cart.size() : 0);
    }


    /**
     * Finds the row's views by id once, when the row is inflated.
     */
    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView txtProductName, txtQuantity, txtProductPrice, txtTotal;
        LinearLayout layCart;
        ProgressBar progressBar;

        public MenuItemViewHolder(View view) {
            super(view);
            this.imgProduct = view.findViewById(R.id.img_product);
            this.txtProductName = view.findViewById(R.id.txt_product_name);
            this.txtQuantity = view.findViewById(R.id.txt_quantity);
            this.txtProductPrice = view.findViewById(R.id.txt_product_price);
            this.txtTotal = view.findViewById(R.id.txt_total);
            this.layCart = view.findViewById(R.id.lay_cart);
            this.progressBar = view.findViewById(R.id.progress_bar);
        }
    }

}
