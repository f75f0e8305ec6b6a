/*
 * Binds a list of products into RecyclerView rows, each showing a thumbnail, name, first category,
 * stock badge, commission value and price, with the regular price struck through when the product
 * is on sale. Tapping a row opens ProductActivity with the product id. The add control either
 * opens that screen too or shows a quick-order dialog, where a quantity is picked, kept within the
 * product's stock, and used to recompute the shown totals. The dialog's buttons read and write the
 * stored cart through ListManagement: buy now replaces the cart with a single entry and opens
 * checkout, while add to cart appends or updates an entry and offers a link to the cart. Callers
 * grow the list with notifyList and empty it with clearList, and every binding reads the shared
 * products list at the adapter position.
 */
package com.dradatia.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.R;
import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.dradatia.views.ui.CartActivity;
import com.dradatia.views.ui.CheckoutActivity;
import com.dradatia.views.ui.ProductActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout resource id inflated for every row, so the caller decides which row layout this
     * adapter renders.
     */
    int rowType;
    Context context;
    /**
     * Starts empty, grows through notifyList and is emptied by clearList; onBindViewHolder indexes
     * it directly by adapter position.
     */
    List<Product> products = new ArrayList<>();
    /**
     * Built from the context in the constructor; all cart loading and saving in the quick dialog
     * goes through it.
     */
    ListManagement listManagement;
    /**
     * Reloaded from listManagement at the start of each dialog button press, changed, then saved
     * back, so it holds no state between presses.
     */
    List<Cart> cart;



    public ProductsAdapter(Context context, int rowType) {
        this.context = context;
        this.rowType = rowType;
        listManagement = new ListManagement(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent so its layout params resolve, but with
        // attachToRoot false because RecyclerView attaches item views itself; viewType is ignored
        // since there is a single row kind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(rowType, parent, false);
        return new MenuItemViewHolder(itemView);
    }


    int previousPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {

        // Every holder comes from onCreateViewHolder, which only builds MenuItemViewHolder, so
        // this cast holds.
        final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) rawHolder;

        // Only the first image's thumbnail is loaded. The row's progress bar is hidden on both
        // failure and success, and each callback returns false so Glide still does its usual
        // handling of the target.
        if (products.get(position).getImages().size() != 0) {

            Glide.with(context)
                    .load(products.get(position).getImages().get(0).getWoocommerce_thumbnail())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            menuItemHolder.rowProgressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            menuItemHolder.rowProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .into(menuItemHolder.imgProduct);

        } else {
            // With no images there is no listener to hide the progress bar, so it is hidden here
            // right away.
            Glide.with(context)
                    .load(Config.DEFAULT_IMAGE)
                    .into(menuItemHolder.imgProduct);
            menuItemHolder.rowProgressBar.setVisibility(View.GONE);

        }

        menuItemHolder.txtProductName.setText(products.get(position).getName());

        // The stock status is compared with "instock" ignoring case; any other value gets the
        // out-of-stock text and a red tint.
        if (products.get(position).getStock_status().equalsIgnoreCase("instock")) {
            menuItemHolder.txt_state_stock.setText(context.getString(R.string.in_stock));
            menuItemHolder.txt_state_stock.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
        } else {
            menuItemHolder.txt_state_stock.setText(context.getString(R.string.out_of_stock));
            menuItemHolder.txt_state_stock.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)));
        }

        // Only the first category is shown; the empty-string branch matters because holders are
        // recycled and would otherwise keep the previous row's category.
        if (products.get(position).getCategories().size() != 0) {
            menuItemHolder.txtProductCategory.setText(products.get(position).getCategories().get(0).getName());
        } else {
            menuItemHolder.txtProductCategory.setText("");
        }


        // An empty price hides the whole price block and the sale badge. Otherwise, a product on
        // sale shows the formatted regular price in red with a strike-through beside the formatted
        // current price, each followed by the currency symbol.
        if (products.get(position).getPrice().isEmpty()) {
            menuItemHolder.layControl.setVisibility(View.GONE);
            menuItemHolder.txtState.setVisibility(View.GONE);
        } else {
            menuItemHolder.layControl.setVisibility(View.VISIBLE);
            if (products.get(position).getOn_sale()) {

                menuItemHolder.txtState.setVisibility(View.VISIBLE);
                menuItemHolder.txtProductPriceP.setVisibility(View.VISIBLE);
                menuItemHolder.txtState.setText(context.getString(R.string.sale));
                menuItemHolder.txtProductPriceP.setText(Util.formatPrice(products.get(position).getRegular_price()) + context.getString(R.string.currency_symbol));
                menuItemHolder.txtProductPriceP.setTextColor(ContextCompat.getColor(context, R.color.red));
                // OR-ing the flag keeps whatever paint flags the view already had, such as
                // anti-aliasing.
                menuItemHolder.txtProductPriceP.setPaintFlags(menuItemHolder.txtProductPriceP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                menuItemHolder.txtState.setVisibility(View.GONE);
                menuItemHolder.txtProductPriceP.setVisibility(View.GONE);
            }

            menuItemHolder.txtProductPrice.setText(Util.formatPrice(products.get(position).getPrice()) + context.getString(R.string.currency_symbol));

        }

        // A new listener is set on every bind, capturing this bind's position, and the product id
        // is passed to the product screen as the "product_id" extra.
        menuItemHolder.layProduct.setOnClickListener(view -> {

            Intent i = new Intent(context, ProductActivity.class);
            i.putExtra("product_id", products.get(position).getId());
            context.startActivity(i);

        });


        // The commission is read from the product's meta data under this key through
        // Util.getValueOfKey, then formatted and suffixed with the currency symbol.
        menuItemHolder.txtCommission.setText(Util.formatPrice(Util.getValueOfKey(products.get(position).getMeta_data(), "rtwalwm_fixed_commission_box")) + context.getString(R.string.currency_symbol));

        menuItemHolder.layAdd.setOnClickListener(v -> {
            // Variable-type or out-of-stock products go to the full product screen instead of the
            // quick dialog.
            if (products.get(position).getType().equalsIgnoreCase("variable") || products.get(position).getStock_status().equalsIgnoreCase("outofstock")) {

                Intent i = new Intent(context, ProductActivity.class);
                i.putExtra("product_id", products.get(position).getId());
                context.startActivity(i);
            } else {
                // A transparent window background lets the layout's own shape show, and the
                // keyboard stays hidden on open. Both cancel flags are off, so back presses and
                // outside taps do not close the dialog; only the close icon and the two action
                // buttons dismiss it.
                Dialog dialog = new Dialog(context, R.style.AppTheme_Light);
                dialog.setContentView(R.layout.dialog_quick_product);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                ImageView closeButton = dialog.findViewById(R.id.img_close);
                CircleImageView imgProduct = dialog.findViewById(R.id.img_product);
                TextView txtProductName = dialog.findViewById(R.id.txt_product_name);
                TextView txtNote = dialog.findViewById(R.id.txt_note);
                TextView txtPrice = dialog.findViewById(R.id.txt_price);
                TextView txtRegularPrice = dialog.findViewById(R.id.txt_regular_price);
                ImageView imgMinus = dialog.findViewById(R.id.img_minus);
                EditText editQuantity = dialog.findViewById(R.id.edit_quantity);
                ImageView imgAdd = dialog.findViewById(R.id.img_add);
                Button btnAddToCart = dialog.findViewById(R.id.btnAddToCart);
                Button btnBuyNow = dialog.findViewById(R.id.btnBuyNow);
                LinearLayout layControl = dialog.findViewById(R.id.lay_control);


                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                    }
                });

                // Buy now clears the stored cart, saves it empty, then adds one entry with the
                // quantity from the field and saves again, so checkout starts with only this
                // product.
                btnBuyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cart = listManagement.loadDataCart();
                        cart.clear();
                        listManagement.saveDataCart(cart);
                        cart.add(new Cart(products.get(position), null, Integer.parseInt(editQuantity.getText().toString())));
                        listManagement.saveDataCart(cart);

                        context.startActivity(new Intent(context, CheckoutActivity.class));

                        dialog.dismiss();

                    }
                });

                btnAddToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The cart is reloaded from storage before changing it. If the product id,
                        // checked with 0 as the third argument, is not found or the cart is empty,
                        // an add-to-cart event is logged and a new entry appended. Otherwise the
                        // existing entry's quantity is replaced with the field value rather than
                        // added to it: an entry with 2 and a field showing 3 ends at 3.
                        cart = listManagement.loadDataCart();

                        if (!listManagement.isExistInCart(cart, products.get(position).getId(), 0) || cart.size() == 0) {
                            Util.logEventAddedToCart(context, products.get(position));

                            cart.add(new Cart(products.get(position), null, Integer.parseInt(editQuantity.getText().toString())));
                        } else {
                            cart.get(listManagement.getPositionInCart(cart, products.get(position).getId(), 0)).setQuantity(Integer.parseInt(editQuantity.getText().toString()));
                        }


                        listManagement.saveDataCart(cart);

                        // The snackbar is anchored to the row's add control v rather than a dialog
                        // view, since the dialog is dismissed right after; its upper-cased action
                        // opens CartActivity.
                        Snackbar.make(v, context.getString(R.string.added_to_cart_successfully), Snackbar.LENGTH_LONG).setAction(context.getString(R.string.view_cart).toUpperCase(), view1 -> {
                            context.startActivity(new Intent(context, CartActivity.class));
                        }).show();

                        dialog.dismiss();

                    }
                });


                // Same image choice as the row, but with no progress bar; both callbacks return
                // false so Glide sets the result normally.
                if (products.get(position).getImages().size() != 0) {

                    Glide.with(context)
                            .load(products.get(position).getImages().get(0).getWoocommerce_thumbnail())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(false)
                            .into(imgProduct);

                } else {
                    Glide.with(context)
                            .load(Config.DEFAULT_IMAGE)
                            .into(imgProduct);
                }

                txtProductName.setText(products.get(position).getName());
                // The short description is parsed as HTML in compact mode, so its markup renders
                // as styled text instead of raw tags.
                txtNote.setText(Html.fromHtml(products.get(position).getShort_description(), Html.FROM_HTML_MODE_COMPACT));

                // Mirrors the row's price display: empty price hides the controls, and a sale
                // shows the struck-through regular price.
                if (products.get(position).getPrice().isEmpty()) {
                    layControl.setVisibility(View.GONE);
                } else {
                    layControl.setVisibility(View.VISIBLE);
                    if (products.get(position).getOn_sale()) {
                        txtRegularPrice.setVisibility(View.VISIBLE);
                        txtRegularPrice.setText(Util.formatPrice(products.get(position).getRegular_price()) + context.getString(R.string.currency_symbol));
                        txtRegularPrice.setTextColor(ContextCompat.getColor(context, R.color.red));
                        txtRegularPrice.setPaintFlags(txtRegularPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    } else {
                        txtRegularPrice.setVisibility(View.GONE);
                    }
                    txtPrice.setText(Util.formatPrice(products.get(position).getPrice()) + context.getString(R.string.currency_symbol));
                }


                // Plus leaves the value unchanged when it already equals the stock quantity and
                // otherwise adds one. With a stock of 5, a field at 5 stays 5 and a field at 3
                // becomes 4; the text watcher below also caps any value above stock.
                imgAdd.setOnClickListener(view -> {

                    if (Integer.parseInt(editQuantity.getText().toString().trim()) == products.get(position).getStock_quantity()) {
                        editQuantity.setText(String.valueOf(products.get(position).getStock_quantity()));
                    } else {
                        editQuantity.setText(String.valueOf(Integer.parseInt(editQuantity.getText().toString().trim()) + 1));
                    }

                });

                // Minus never goes below 1: a field at 1 stays 1, and a field at 4 becomes 3.
                imgMinus.setOnClickListener(view -> {
                    if (Integer.parseInt(editQuantity.getText().toString().trim()) == 1) {
                        editQuantity.setText("1");
                    } else {
                        editQuantity.setText(String.valueOf(Integer.parseInt(editQuantity.getText().toString().trim()) - 1));

                    }
                });


                // Each edit, including those made by the plus and minus buttons, runs through this
                // watcher. A value above stock is reset to the stock quantity and an empty field
                // to "1". Because setText here fires the watcher again, the second pass sees a
                // valid value and only recomputes the totals.
                editQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (!charSequence.toString().isEmpty()) {
                            if (Integer.parseInt(editQuantity.getText().toString().trim()) > products.get(position).getStock_quantity()) {
                                editQuantity.setText(String.valueOf(products.get(position).getStock_quantity()));
                            }
                        } else {
                            editQuantity.setText("1");
                        }
                        // Both totals scale with the quantity: 3 units at a unit price of 20 show
                        // the formatted 60, and the struck-through regular total is multiplied the
                        // same way.
                        txtPrice.setText(Util.formatPrice(Integer.parseInt(editQuantity.getText().toString().trim()) * Util.checkValue(products.get(position).getPrice())) + context.getString(R.string.currency_symbol));
                        txtRegularPrice.setText(Util.formatPrice(Integer.parseInt(editQuantity.getText().toString().trim()) * Util.checkValue(products.get(position).getRegular_price())) + context.getString(R.string.currency_symbol));

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });


            }


        });

        // These backgrounds are set transparent on every bind, so no background color from the row
        // layout shows behind the image, name, sales, category and price views.
        menuItemHolder.imgProduct.setBackgroundColor(Color.TRANSPARENT);
        menuItemHolder.txtProductName.setBackgroundColor(Color.TRANSPARENT);
        menuItemHolder.txtTotalSales.setBackgroundColor(Color.TRANSPARENT);
        menuItemHolder.txtProductCategory.setBackgroundColor(Color.TRANSPARENT);
        menuItemHolder.txtProductPrice.setBackgroundColor(Color.TRANSPARENT);
        menuItemHolder.layImage.setBackgroundColor(Color.TRANSPARENT);


        previousPosition = position;
    }


    /**
     * Looks up each row's views once per inflated layout so binding avoids repeated findViewById
     * calls. Every layout passed as rowType must contain all of these ids, since findViewById
     * returns null for a missing id and onBindViewHolder uses each field.
     */
    protected static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layProduct, layControl;
        RelativeLayout layImage;
        TextView txtProductName, txtProductPrice, txtProductCategory, txtState, txtProductPriceP, txtCommission,
                txtTotalSales,txt_state_stock;
        LinearLayout layAdd;
        ProgressBar rowProgressBar;
        ImageView imgProduct;

        public MenuItemViewHolder(View v) {
            super(v);
            layProduct = v.findViewById(R.id.lay_product);
            layControl = v.findViewById(R.id.lay_control);
            layImage = v.findViewById(R.id.lay_image);
            rowProgressBar = v.findViewById(R.id.row_progress_bar);
            imgProduct = v.findViewById(R.id.img_product);
            layAdd = v.findViewById(R.id.lay_add);
            txtProductName = v.findViewById(R.id.txt_product_name);
            txtProductCategory = v.findViewById(R.id.txt_product_category);
            txtProductPriceP = v.findViewById(R.id.txt_product_price_p);
            txtProductPrice = v.findViewById(R.id.txt_product_price);
            txtState = v.findViewById(R.id.txt_state);
            txt_state_stock = v.findViewById(R.id.txt_state_stock);
            txtCommission = v.findViewById(R.id.txt_commission);
            txtTotalSales = v.findViewById(R.id.txt_total_sales);
        }
    }

    /**
     * New products are appended after the existing ones and only the added range is announced: 10
     * existing plus 5 new gives notifyItemRangeInserted(10, 5), so earlier rows are not rebound.
     */
    public void notifyList(List<Product> products) {
        int start = this.products.size();
        this.products.addAll(products);
        notifyItemRangeInserted(start, products.size());
    }

    /**
     * Every row is removed at once, so the whole data set is reported as changed rather than a
     * range.
     */
    public void clearList() {
        products.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Reports 0 rows when the list reference is null instead of dereferencing it.
        return products != null ? products.size() : 0;
    }
}
