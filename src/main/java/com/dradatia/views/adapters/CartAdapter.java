/*
 * Shows the cart's line items and lets the user change quantities or remove items. Each row shows
 * the quantity, the commission for the line, the line price and, for items on sale, the
 * struck-through regular price. A row shows the chosen variation when one is set, and the base
 * product otherwise. Every edit changes the shared carts list in place and saves the whole list
 * with ListManagement.saveDataCart. When the adapter sits inside CartActivity, it then calls that
 * activity's setState. notifyList appends items and clearList empties the list.
 */
package com.dradatia.views.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.local.Cart;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.dradatia.views.ui.CartActivity;
import com.dradatia.views.ui.ProductActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int previousPosition = 0;
    Context context;
    /**
     * Owned by the adapter. notifyList adds entries to it, and quantity changes and deletions are
     * applied to these objects directly before the list is saved.
     */
    List<Cart> carts = new ArrayList<>();
    ListManagement listManagement;

    public CartAdapter(Context context, ListManagement listManagement) {
        this.context = context;
        this.listManagement = listManagement;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_line_item_list, parent, false);
        return new MenuItemViewHolder(v1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuItemViewHolder menuItemHolder = ((MenuItemViewHolder) holder);

        // Adding "" turns the int quantity into text. Passing the bare int to setText would make
        // Android treat it as a string resource id.
        menuItemHolder.txtQuantity.setText(carts.get(position).getQuantity() + "");

        // The per-unit commission is read from the product's meta data under the fixed-commission
        // key and then multiplied by the quantity. For example, 2.5 per unit with quantity 3 gives
        // 7.5 before formatting. The product's value is used even when a variation is set.
        double commission = Util.checkValue(Util.getValueOfKey(carts.get(position).getProduct().getMeta_data(), "rtwalwm_fixed_commission_box"));
        commission = commission * carts.get(position).getQuantity();

        menuItemHolder.txtCommission.setText(Util.formatPrice(commission) + context.getString(R.string.currency_symbol));

        // A null variation means the line is a plain product. Otherwise the name, SKU, image and
        // prices come from the variation, while the commission and the click target still come
        // from the parent product.
        if (carts.get(position).getVariation() == null) {
            // With no product images, the default image is loaded without a listener, so the
            // progress bar is hidden right away instead.
            if (carts.get(position).getProduct().getImages().size() != 0) {
                Glide.with(context)
                        .load(carts.get(position).getProduct().getImages().get(0).getWoocommerce_thumbnail())
                        .listener(new RequestListener<Drawable>() {
                            // Both callbacks hide the progress bar whatever the result. Returning
                            // false lets Glide go on with its normal handling of the target.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                menuItemHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                menuItemHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .into(menuItemHolder.imgProduct);
            } else {
                Glide.with(context)
                        .load(Config.DEFAULT_IMAGE)
                        .into(menuItemHolder.imgProduct);
                menuItemHolder.progressBar.setVisibility(View.GONE);
            }

            menuItemHolder.txtProductName.setText(carts.get(position).getProduct().getName());
            menuItemHolder.txtProductSku.setText(carts.get(position).getProduct().getSku());

            // The line price is the unit price times the quantity, for example 12.0 × 2 = 24.0
            // before the currency symbol is added.
            double price = Util.checkValue(carts.get(position).getProduct().getPrice());
            price = price * carts.get(position).getQuantity();
            menuItemHolder.txtProductPrice.setText(Util.formatPrice(price) + context.getString(R.string.currency_symbol));

            // When the item is on sale, the regular price, also multiplied by the quantity, is
            // shown in red with a strike-through. Otherwise it is hidden, because a recycled row
            // may have made that view visible for an earlier item.
            if (carts.get(position).getProduct().getOn_sale()) {
                menuItemHolder.txtProductPriceP.setVisibility(View.VISIBLE);
                double price1 = Util.checkValue(carts.get(position).getProduct().getRegular_price());
                price1 = price1 * carts.get(position).getQuantity();
                menuItemHolder.txtProductPriceP.setText(Util.formatPrice(price1) + context.getString(R.string.currency_symbol));
                menuItemHolder.txtProductPriceP.setTextColor(ContextCompat.getColor(context, R.color.red));
                menuItemHolder.txtProductPriceP.setPaintFlags(menuItemHolder.txtProductPriceP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                menuItemHolder.txtProductPriceP.setVisibility(View.GONE);
            }
        } else {
            // Follows the same loading pattern as the product branch, but uses the variation's
            // single image, which may be null.
            if (carts.get(position).getVariation().getImage() != null) {
                Glide.with(context)
                        .load(carts.get(position).getVariation().getImage().getSrc())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                menuItemHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                menuItemHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false)
                        .into(menuItemHolder.imgProduct);
            } else {
                Glide.with(context)
                        .load(Config.DEFAULT_IMAGE)
                        .into(menuItemHolder.imgProduct);
                menuItemHolder.progressBar.setVisibility(View.GONE);
            }

            // The variation's description fills the name field.
            menuItemHolder.txtProductName.setText(carts.get(position).getVariation().getDescription());
            menuItemHolder.txtProductSku.setText(carts.get(position).getVariation().getSku());

            double price = Util.checkValue(carts.get(position).getVariation().getPrice());
            price = price * carts.get(position).getQuantity();
            menuItemHolder.txtProductPrice.setText(Util.formatPrice(price) + context.getString(R.string.currency_symbol));

            if (carts.get(position).getVariation().getOn_sale()) {
                menuItemHolder.txtProductPriceP.setVisibility(View.VISIBLE);
                double price1 = Util.checkValue(carts.get(position).getVariation().getRegular_price());
                price1 = price1 * carts.get(position).getQuantity();
                menuItemHolder.txtProductPriceP.setText(Util.formatPrice(price1) + context.getString(R.string.currency_symbol));
                menuItemHolder.txtProductPriceP.setTextColor(ContextCompat.getColor(context, R.color.red));
                menuItemHolder.txtProductPriceP.setPaintFlags(menuItemHolder.txtProductPriceP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                menuItemHolder.txtProductPriceP.setVisibility(View.GONE);
            }
        }

        menuItemHolder.imgProduct.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductActivity.class);
            // Even for a variation line, the product page opens with the parent product's id.
            intent.putExtra("product_id", carts.get(position).getProduct().getId());
            context.startActivity(intent);
        });

        menuItemHolder.imgDelete.setOnClickListener(v -> {
            // Removal asks for confirmation first. On yes, the item is removed, the rows are
            // redrawn, the remaining items are saved and the host activity is notified. The no
            // button and cancelling do nothing.
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.confirm_deletion))
                    .setMessage(context.getString(R.string.do_you_really_want_to_delete_this_item))
                    .setPositiveButton(context.getString(R.string.yes_i_confirm), (dialog, whichButton) -> {

                        carts.remove(position);
                        // notifyDataSetChanged rebinds every row, so the click listeners capture
                        // positions that match the shortened list.
                        notifyDataSetChanged();
                        listManagement.saveDataCart(carts);

                        if (context instanceof CartActivity) {
                            ((CartActivity) context).setState();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.no), (dialog, whichButton) -> {
                    })
                    .setOnCancelListener(dialog -> {
                    }).show();
        });

        menuItemHolder.imgAdd.setOnClickListener(v -> {
            // Each tap adds one to the quantity, with no upper bound set here, and then rebinds
            // the row and saves.
            carts.get(position).setQuantity(carts.get(position).getQuantity() + 1);
            setState(position);
        });

        menuItemHolder.imgMinus.setOnClickListener(v -> {
            // The quantity cannot go below 1. Tapping minus goes 3 → 2 → 1 and then stays at 1, so
            // removing the line has to go through the delete button.
            if (carts.get(position).getQuantity() == 1) {
                carts.get(position).setQuantity(1);
            } else {
                carts.get(position).setQuantity(carts.get(position).getQuantity() - 1);
            }
            setState(position);
        });

        previousPosition = position;
    }

    /**
     * Shared follow-up for quantity changes. It rebinds only this row so the quantity, commission
     * and prices are recomputed, then saves the full cart, then notifies CartActivity if that
     * activity hosts the adapter. Because of this order, the saved cart already holds the new
     * quantity when the activity's setState runs.
     */
    public void setState(int position) {
        notifyItemChanged(position);
        listManagement.saveDataCart(carts);

        if (context instanceof CartActivity) {
            ((CartActivity) context).setState();
        }
    }

    /**
     * Appends rather than replaces. For example, 1 existing item plus 2 new ones inserts positions
     * 1 and 2. Reloading without clearList first would add duplicates.
     */
    public void notifyList(List<Cart> carts) {
        int positionStart = this.carts.size();
        this.carts.addAll(carts);
        notifyItemRangeInserted(positionStart, carts.size());
    }

    /**
     * Empties only the list in memory and redraws it. The cart saved through ListManagement is
     * left as it is.
     */
    public void clearList() {
        carts.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return carts != null ? carts.size() : 0;
    }

    /**
     * Looks up the views of row_line_item_list once per inflated row, so binding does not have to
     * search the view tree each time.
     */
    protected class MenuItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct, imgDelete, imgAdd, imgMinus;
        TextView txtProductName, txtProductSku, txtProductPrice, txtProductPriceP, txtQuantity, txtCommission;
        LinearLayout layCart;
        ProgressBar progressBar;

        public MenuItemViewHolder(View view) {
            super(view);

            imgProduct = (ImageView) view.findViewById(R.id.img_product);
            imgDelete = (ImageView) view.findViewById(R.id.img_delete);
            imgAdd = (ImageView) view.findViewById(R.id.img_add);
            imgMinus = (ImageView) view.findViewById(R.id.img_minus);
            txtProductName = (TextView) view.findViewById(R.id.txt_product_name);
            txtProductSku = (TextView) view.findViewById(R.id.txt_product_sku);
            txtProductPrice = (TextView) view.findViewById(R.id.txt_product_price);
            txtProductPriceP = (TextView) view.findViewById(R.id.txt_product_price_p);
            txtCommission = (TextView) view.findViewById(R.id.txt_commission);
            layCart = (LinearLayout) view.findViewById(R.id.lay_cart);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            txtQuantity = (TextView) view.findViewById(R.id.txt_quantity);

        }
    }
}
