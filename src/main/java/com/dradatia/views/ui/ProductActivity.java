/*
 * Shows one product: loads it, lets the user pick variation options, add it to the locally stored
 * cart or wishlist, buy it at once through a quantity dialog, and save its images to the device.
 * onCreate registers observers on the ProductViewModel LiveData streams and then calls
 * initializePage, which asks for the product either by the "product_id" extra or by a slug taken
 * from a dynamic or app link. When the product arrives it is stored in main and setData fills the
 * page, which in turn requests related products and, for variable products, variations; reviews
 * are requested from the product observer. The fields main, variation, variations and localOption
 * are shared state: setState matches localOption against the appended variations to choose
 * variation, which the add-to-cart and buy-now handlers then read. The cart and wishlist lists are
 * in-memory copies of what ListManagement persists, reloaded at several points and saved after
 * each change.
 */
package com.dradatia.views.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dradatia.R;
import com.dradatia.databinding.ActivityProductBinding;
import com.dradatia.models.local.Cart;
import com.dradatia.models.local.Option;
import com.dradatia.models.woocommerce.Image;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.Variation;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.dradatia.utils.ViewPagerAdapter;
import com.dradatia.viewmodels.ProductViewModel;
import com.dradatia.views.adapters.AttributesAdapter;
import com.dradatia.views.adapters.ProductsAdapter;
import com.dradatia.views.adapters.ReviewsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Public methods taking a single View argument (addToWishlist, cart, viewCategory, reviewPage,
 * onBack, copyDescription, downloadImages) have the signature Android requires for handlers named
 * in a layout's onClick attribute.
 */
public class ProductActivity extends AppCompatActivity {

    ActivityProductBinding binding;
    ProductsAdapter recyclerViewAdapterRelatedProduct;
    /**
     * One dash TextView per product image under the pager, rebuilt by addBottomDots on every page
     * selection.
     */
    TextView[] dots;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Replaced by the product's image list in setData; the pager adapter, the dot row and the
     * image download all read this same list.
     */
    List<Image> imageUrls = new ArrayList<>();
    /**
     * In-memory copy of the persisted cart. setCartCount, onRestart and the dialog buttons reload
     * it, so a later save writes back whatever was loaded most recently plus the new change.
     */
    List<Cart> cart = new ArrayList<>();
    /**
     * Loaded in onCreate and onRestart; addToWishlist edits and saves it and setData reads it to
     * choose the heart icon.
     */
    List<Product> wishlist = new ArrayList<>();
    /**
     * The selected variation, null until setState finds one matching every attribute and reset to
     * null when the chosen combination has no match. Both purchase buttons refuse a product of
     * type "variable" while it is null.
     */
    Variation variation = null;
    LinearLayoutManager linearLayoutManagerProductRelated, linearLayoutManagerReviews, linearLayoutManagerVariation;
    ReviewsAdapter reviewsAdapter;
    AttributesAdapter attributesAdapter;
    /**
     * Options chosen so far; setState only searches for a variation once this list has as many
     * entries as the product has attributes.
     */
    public List<Option> localOption = new ArrayList<>();
    /**
     * Each batch delivered by variationsMutableLiveData is appended with addAll rather than
     * replacing the list, so repeated deliveries accumulate.
     */
    List<Variation> variations = new ArrayList<>();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ListManagement listManagement;
    ProductViewModel viewModel;
    /**
     * The product last delivered by productMutableLiveData. Most handlers below dereference it, so
     * they rely on the product having loaded first.
     */
    Product main;
    /**
     * A single animator reused by setCartCount for the cart badge count-up.
     */
    ValueAnimator animator;
    Intent appLinkIntent;
    Uri appLinkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product);
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The pager height is set to the display width so the image area is square, e.g. a 1080 px
        // wide display gives a 1080 px tall pager.
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth();
        binding.viewPager.setLayoutParams(layoutParams);

        listManagement = new ListManagement(getApplicationContext());
        // Both stored lists are read before any observer or handler can use them.
        cart = listManagement.loadDataCart();
        wishlist = listManagement.loadDataWishlist();
        animator = new ValueAnimator();

        appLinkIntent = getIntent();
        // Null for an ordinary launch; when non-null the activity was opened through a link and
        // initializePage resolves the product by slug instead of by id.
        appLinkData = appLinkIntent.getData();

        //  <<======================  recycler View Product Related   ======================>>
        binding.recyclerViewProductRelated.setHasFixedSize(true);
        linearLayoutManagerProductRelated = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewProductRelated.setLayoutManager(linearLayoutManagerProductRelated);
        // Related products use the compact scroll row layout in the horizontal list configured
        // above.
        recyclerViewAdapterRelatedProduct = new ProductsAdapter(this, R.layout.row_product_scroll);
        binding.recyclerViewProductRelated.setAdapter(recyclerViewAdapterRelatedProduct);

        //  <<======================  recycler View Reviews   ======================>>
        binding.recyclerViewReviews.setHasFixedSize(true);
        linearLayoutManagerReviews = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewReviews.setLayoutManager(linearLayoutManagerReviews);
        reviewsAdapter = new ReviewsAdapter(this);

        // An empty review list hides the reviews section; otherwise the adapter is attached and
        // given the list.
        viewModel.getReviewsMutableLiveData.observe(this, reviews -> {
            if (reviews.size() == 0) {
                binding.recyclerViewReviews.setVisibility(View.GONE);
            } else {
                binding.recyclerViewReviews.setVisibility(View.VISIBLE);
                binding.recyclerViewReviews.setAdapter(reviewsAdapter);
                reviewsAdapter.notifyList(reviews);
            }
        });
        // A failed reviews request only hides the section; no message is shown.
        viewModel.errorGetReviewsMutableLiveData.observe(this, errors -> {
            binding.recyclerViewReviews.setVisibility(View.GONE);
        });

        // Swaps the loading layout for the product layout, then stores the product in main before
        // setData runs, because setData and the review request both read main.
        viewModel.productMutableLiveData.observe(this, product -> {
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.GONE);
            binding.layProduct.setVisibility(View.VISIBLE);
            main = product;
            viewModel.getReviews(main.getId());
            setData();
        });

        // The check-connection layout is shown and is clickable to retry. Server errors show the
        // server's own message; every other error kind shows the generic low-connection string.
        viewModel.productErrorMutableLiveData.observe(this, error -> {
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
            binding.layProduct.setVisibility(View.GONE);
            if (error.getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });

        // Variations are appended to the shared list that setState searches, then the product
        // layout is shown.
        viewModel.variationsMutableLiveData.observe(this, variations -> {
            this.variations.addAll(variations);
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.GONE);
            binding.layProduct.setVisibility(View.VISIBLE);
        });

        // With no related products both the heading and the list are hidden; otherwise the adapter
        // receives the list.
        viewModel.relatedProductsMutableLiveData.observe(this, products -> {
            if (products.size() == 0) {
                binding.txtRelatedProduct.setVisibility(View.GONE);
                binding.recyclerViewProductRelated.setVisibility(View.GONE);
            } else {
                recyclerViewAdapterRelatedProduct.notifyList(products);
            }
        });

        viewModel.relatedProductsErrorMutableLiveData.observe(this, error -> {
            binding.txtRelatedProduct.setVisibility(View.GONE);
            binding.recyclerViewProductRelated.setVisibility(View.GONE);
        });

        // Tapping the check-connection layout restarts the whole load through initializePage.
        binding.layCheckConnection.getRoot().setOnClickListener(view -> {
            initializePage();
        });

        //  <<======================  recycler View Variation   ======================>>
        binding.recyclerViewVariation.setHasFixedSize(true);
        linearLayoutManagerVariation = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewVariation.setLayoutManager(linearLayoutManagerVariation);
        // The attribute list is filled only in setData, for products of type "variable".
        attributesAdapter = new AttributesAdapter(this);
        binding.recyclerViewVariation.setAdapter(attributesAdapter);

        //  <<======================   add to Cart And Buy Now   ======================>>
        binding.btnAddToCart.setOnClickListener((View view) -> {
            if (variation == null && main.getType().equalsIgnoreCase("variable")) {
                Toast.makeText(ProductActivity.this, getString(R.string.please_select_some_product_options_before_adding_this_product_to_your_cart), Toast.LENGTH_SHORT).show();
            } else {
                addToCart(view, main, variation);
            }
            setCartCount();
        });
        binding.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // The same guard as the add-to-cart button: a variable product needs a matched
                // variation before the dialog opens.
                if (variation == null && main.getType().equalsIgnoreCase("variable")) {
                    Toast.makeText(ProductActivity.this, getString(R.string.please_select_some_product_options_before_adding_this_product_to_your_cart), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog cannot be cancelled by back or by touching outside; it closes
                    // through the close icon or after the buy button runs.
                    final Dialog dialog = new Dialog(ProductActivity.this, R.style.AppTheme_Light);
                    dialog.setContentView(R.layout.dialog_quick_product);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    final ImageView imgClose = dialog.findViewById(R.id.img_close);
                    final CircleImageView imgProduct = dialog.findViewById(R.id.img_product);
                    final TextView txtProductName = dialog.findViewById(R.id.txt_product_name);
                    final TextView txtNote = dialog.findViewById(R.id.txt_note);
                    final TextView txt_price = dialog.findViewById(R.id.txt_price);
                    final TextView txt_regular_price = dialog.findViewById(R.id.txt_regular_price);
                    final ImageView imgMinus = dialog.findViewById(R.id.img_minus);
                    final EditText edit_quantity = dialog.findViewById(R.id.edit_quantity);
                    final ImageView imgAdd = dialog.findViewById(R.id.img_add);
                    final Button btnAddToCart = dialog.findViewById(R.id.btnAddToCart);
                    final Button btnBuyNow = dialog.findViewById(R.id.btnBuyNow);
                    final LinearLayout layControl = dialog.findViewById(R.id.lay_control);

                    // Only the buy button is offered in this dialog.
                    btnAddToCart.setVisibility(View.GONE);

                    imgClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btnBuyNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Buying now replaces the entire cart with this single entry: the
                            // stored cart is reloaded, cleared and saved empty, then the new entry
                            // is added and saved. For example a cart of three items becomes one
                            // entry with the typed quantity.
                            cart = listManagement.loadDataCart();
                            cart.clear();
                            listManagement.saveDataCart(cart);

                            // The entry is stored with the variation selected on the page and the
                            // quantity typed in the dialog.
                            cart.add(new Cart(main, variation, Integer.parseInt(edit_quantity.getText().toString())));
                            listManagement.saveDataCart(cart);

                            // Checkout opens on the new single-entry cart; the badge is then
                            // recounted from storage, which now holds one entry.
                            Intent cartIntent = new Intent(getApplicationContext(), CheckoutActivity.class);
                            startActivity(cartIntent);
                            setCartCount();
                            dialog.dismiss();
                        }
                    });
                    btnAddToCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cart = listManagement.loadDataCart();

                            if (listManagement.isExistInCart(cart, main.getId(), 0) && cart.size() != 0) {
                                cart.get(listManagement.getPositionInCart(cart, main.getId(), 0)).setQuantity(Integer.parseInt(edit_quantity.getText().toString()));
                            } else {
                                Util.logEventAddedToCart(ProductActivity.this, main);
                                cart.add(new Cart(main, null, Integer.parseInt(edit_quantity.getText().toString())));
                            }

                            listManagement.saveDataCart(cart);

                            Snackbar.make(v, getString(R.string.added_to_cart_successfully), Snackbar.LENGTH_LONG).setAction(getString(R.string.view_cart).toUpperCase(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent cartIntent = new Intent(ProductActivity.this, CartActivity.class);
                                    startActivity(cartIntent);
                                }
                            }).show();
                            dialog.dismiss();
                        }
                    });

                    // The dialog shows the thumbnail of the first image, or Config.DEFAULT_IMAGE
                    // when the product has no images. Both listener callbacks return false, so
                    // Glide handles success and failure itself.
                    if (main.getImages().size() != 0) {
                        Glide.with(ProductActivity.this).load(main.getImages().get(0).getWoocommerce_thumbnail()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false).into(imgProduct);
                    } else {
                        Glide.with(ProductActivity.this).load(Config.DEFAULT_IMAGE).into(imgProduct);
                    }
                    txtProductName.setText(main.getName());
                    // The short description is HTML and is rendered in compact mode.
                    txtNote.setText(Html.fromHtml(main.getShort_description(), Html.FROM_HTML_MODE_COMPACT));

                    // An empty price string hides the whole price and quantity block in the
                    // dialog.
                    if (main.getPrice().isEmpty()) {
                        layControl.setVisibility(View.GONE);
                    } else {
                        layControl.setVisibility(View.VISIBLE);
                        // On sale, the regular price is shown in red with a strike-through next to
                        // the current price.
                        if (main.getOn_sale()) {
                            txt_regular_price.setVisibility(View.VISIBLE);
                            txt_regular_price.setText(Util.formatPrice(main.getRegular_price()) + getString(R.string.currency_symbol));
                            txt_regular_price.setTextColor(ContextCompat.getColor(ProductActivity.this, R.color.red));
                            txt_regular_price.setPaintFlags(txt_regular_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            txt_regular_price.setVisibility(View.GONE);
                        }
                        txt_price.setText(Util.formatPrice(main.getPrice()) + getString(R.string.currency_symbol));
                    }

                    // The plus button stops at the stock quantity: with stock 5, a field showing 5
                    // stays 5 and a field showing 3 becomes 4. The field text must parse as an
                    // integer.
                    imgAdd.setOnClickListener(v -> {
                        if (Integer.parseInt(edit_quantity.getText().toString().trim()) == main.getStock_quantity()) {
                            edit_quantity.setText(String.valueOf(main.getStock_quantity()));
                        } else
                            edit_quantity.setText(String.valueOf(Integer.parseInt(edit_quantity.getText().toString().trim()) + 1));
                    });
                    // The minus button does not go below 1: a field showing 1 stays 1 and a field
                    // showing 4 becomes 3.
                    imgMinus.setOnClickListener(v -> {
                        if (Integer.parseInt(edit_quantity.getText().toString().trim()) == 1) {
                            edit_quantity.setText("1");
                        } else
                            edit_quantity.setText(String.valueOf(Integer.parseInt(edit_quantity.getText().toString().trim()) - 1));
                    });
                    edit_quantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Empty text is reset to "1" and a value above stock is clamped to the
                            // stock quantity. Setting the text here fires this watcher again with
                            // the corrected value before the prices below are computed.
                            if (!s.toString().isEmpty()) {
                                if (Integer.parseInt(edit_quantity.getText().toString().trim()) > main.getStock_quantity()) {
                                    edit_quantity.setText(String.valueOf(main.getStock_quantity()));
                                }
                            } else {
                                edit_quantity.setText("1");
                            }
                            // Both labels show line totals, quantity multiplied by the value
                            // Util.checkValue gives for the price string; e.g. quantity 3 with a
                            // unit value of 20.0 displays formatPrice(60.0) followed by the
                            // currency symbol.
                            txt_price.setText(Util.formatPrice(Double.valueOf(Integer.parseInt(edit_quantity.getText().toString().trim()) * Util.checkValue(main.getPrice()))) + getString(R.string.currency_symbol));
                            txt_regular_price.setText(Util.formatPrice(Double.valueOf(Integer.parseInt(edit_quantity.getText().toString().trim()) * Util.checkValue(main.getRegular_price()))) + getString(R.string.currency_symbol));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }
            }
        });

        // The first load starts only after every observer and listener above is registered, so no
        // LiveData delivery is missed.
        initializePage();
    }

    /**
     * Shows the loading layout and hides the others before a request starts. Without link data the
     * "product_id" extra must be present, since getExtras() is dereferenced directly.
     */
    private void initializePage() {

        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        binding.layProduct.setVisibility(View.GONE);

        setCartCount();

        if (appLinkData == null) {
            viewModel.getProduct(getIntent().getExtras().getInt("product_id"));
        } else {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, pendingDynamicLinkData -> {
                        String uri;

                        if (pendingDynamicLinkData != null) {
                            // The slug is the dynamic link with Config.PRODUCT removed literally
                            // and every slash stripped. For example, a link made of Config.PRODUCT
                            // followed by "blue-shirt/" gives "blue-shirt".
                            uri = pendingDynamicLinkData.getLink().toString().replace(Config.PRODUCT, "").replaceAll("/", "");
                        } else {
                            // When no dynamic link data is found, the raw app link is used
                            // instead; replaceAll treats Config.PRODUCT as a regular expression
                            // here, unlike the literal replace above.
                            uri = appLinkData.toString().replaceAll(Config.PRODUCT, "").replaceAll("/", "");
                        }
                        // The product then arrives through productMutableLiveData like an id-based
                        // load.
                        viewModel.getProductBySlug(uri);
                    })
                    .addOnFailureListener(this, e -> {
                        // Resolution failure shows the retry layout; the product layout stays
                        // hidden from the start of initializePage.
                        binding.layLoadingState.getRoot().setVisibility(View.GONE);
                        binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
                    });
        }
    }

    /**
     * Fills the page from main. It runs from the product observer, so a retry that reloads the
     * product runs it again.
     */
    private void setData() {
        // Related products
        viewModel.getRelatedProducts(main.getRelated_ids());
        // Product Images
        imageUrls = main.getImages();
        // Product Info
        binding.txtProductName.setText(main.getName());
        // The category line uses the first category, so the product needs at least one category.
        binding.txtProductSku.setText(main.getSku());
        binding.txtCategoryName.setText(main.getCategories().get(0).getName());
        // The average rating arrives as a string and is parsed as a float.
        binding.ratingBar.setRating(Float.parseFloat(main.getAverage_rating()));

        // The commission shown is the formatted value found under that meta-data key, followed by
        // the currency symbol.
        binding.txtCommission.setText(Util.formatPrice(Util.getValueOfKey(main.getMeta_data(), "rtwalwm_fixed_commission_box")) + getString(R.string.currency_symbol));
        binding.txtNote.setText(Html.fromHtml(main.getShort_description(), Html.FROM_HTML_MODE_COMPACT));
        binding.txtDescription.setText(Html.fromHtml(main.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        // isExistInWishlist returns the entry's position or -1, so any other result means the
        // product is already wishlisted and the solid heart is shown.
        if (listManagement.isExistInWishlist(wishlist, main.getId()) != -1) {
            binding.imgWishlist.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart_solid));
        }
        // Ratings appear only when the rating count reaches Config.RATING_MIN_COUNT_TO_SHOW; the
        // count and the reviews label are joined with a form-feed character.
        if (main.getRating_count() >= Config.RATING_MIN_COUNT_TO_SHOW) {
            binding.ratingBar.setRating(Float.parseFloat(main.getAverage_rating()));
            binding.txtRatingCount.setText(main.getRating_count() + "\f" + getString(R.string.reviews));
        } else {
            binding.ratingBar.setVisibility(View.GONE);
            binding.txtRatingCount.setVisibility(View.GONE);
        }

        // regular price is shown struck through when the product is on sale
        if (main.getOn_sale()) {
            binding.txtRegularPrice.setVisibility(View.VISIBLE);
            binding.txtRegularPrice.setText(Util.formatPrice(main.getRegular_price()) + getString(R.string.currency_symbol));
            binding.txtRegularPrice.setTextColor(ContextCompat.getColor(this, R.color.red));
            binding.txtRegularPrice.setPaintFlags(binding.txtRegularPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.txtRegularPrice.setVisibility(View.GONE);
        }
        // price
        binding.txtPrice.setText(Util.formatPrice(main.getPrice()) + getString(R.string.currency_symbol));
        // product check if variable
        if (main.getPrice().isEmpty()) {
            // Three cases follow. An empty price hides the price, the variations heading and the
            // purchase bar; a variable product loads its attributes and requests its variations;
            // any other product shows its stock state instead.
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.GONE);
            binding.layProduct.setVisibility(View.VISIBLE);
            binding.layPrice.setVisibility(View.INVISIBLE);
            binding.txtVariations.setVisibility(View.GONE);
            binding.layAddToCart.setVisibility(View.GONE);
        } else if (main.getType().equals("variable")) {
            // The attribute list is shown, and the variation request passes the product id and how
            // many variation ids the product lists.
            attributesAdapter.notifyList(main.getAttributes());
            viewModel.getVariations(main.getId(), main.getVariations().size());
        } else {
            // Non-variable products have no options, so the variation section is hidden.
            binding.txtVariations.setVisibility(View.GONE);
            binding.recyclerViewVariation.setVisibility(View.GONE);
            // Product State
            if (main.getStock_status().equalsIgnoreCase("outofstock")) {
                binding.layAddToCart.setVisibility(View.GONE);
                // Out of stock removes the purchase bar and shows the red out-of-stock label.
                binding.txtStateStock.setText(getString(R.string.out_of_stock));
                binding.txtStateStock.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else {
                // In stock shows the in-stock label, a form feed and the quantity in brackets,
                // e.g. a stock of 7 appends "\f(7)", in green.
                binding.txtStateStock.setText(getString(R.string.in_stock) + "\f(" + main.getStock_quantity() + ")");
                binding.txtStateStock.setTextColor(ContextCompat.getColor(this, R.color.green));
            }
        }
        // viewPagerBanner
        viewPagerAdapter = new ViewPagerAdapter(this, imageUrls);
        // The dot row is built for page 0 before the adapter is attached, matching the pager's
        // starting page.
        addBottomDots(0);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Records that this product was viewed, once per setData run.
        Util.logEventViewedContent(this, main);
    }

    /**
     * Entries are keyed by product id plus the variation id, or 0 when there is no variation. An
     * existing entry has its quantity set to 1 rather than increased; a new entry is logged and
     * added with quantity 1. It works on the cart list as last loaded, then saves it.
     */
    private void addToCart(View view, Product product, Variation variation) {
        // Check product is already exist in cart list
        if (listManagement.isExistInCart(cart, product.getId(), variation != null ? variation.getId().intValue() : 0) && cart.size() != 0) {
            cart.get(listManagement.getPositionInCart(cart, product.getId(), variation != null ? variation.getId().intValue() : 0)).setQuantity(1);
        } else {
            Util.logEventAddedToCart(this, main);
            cart.add(new Cart(product, variation, 1));
        }
        listManagement.saveDataCart(cart);
        // The snackbar action opens the cart screen.
        Snackbar.make(view, getString(R.string.added_to_cart_successfully), Snackbar.LENGTH_LONG).setAction(getString(R.string.view_cart).toUpperCase(), view1 -> startActivity(new Intent(getApplicationContext(), CartActivity.class))).show();
    }

    public void setState() {
        // A variation is looked up only once every attribute has a chosen option. If no variation
        // matches, none stays selected.
        if (localOption.size() == main.getAttributes().size()) {
            // The search runs over whatever variations have been appended so far; disabling
            // layControl blocks the purchase controls while the combination is unavailable.
            Variation variationCheck = listManagement.getVariation(variations, localOption);
            if (variationCheck == null) {
                Toast.makeText(ProductActivity.this, getString(R.string.this_combination_is_not_available), Toast.LENGTH_SHORT).show();
                binding.layControl.setEnabled(false);
                variation = null;
            } else {
                binding.layControl.setEnabled(true);
                variation = variationCheck;
            }
        }
    }

    public void setCartCount() {
        cart = listManagement.loadDataCart();
        // The badge counts up from 0 to the stored cart size over one second. Every call replaces
        // the animator's update listener.
        animator.setObjectValues(0, cart.size());
        // Removing old listeners first keeps a single listener writing the badge text, no matter
        // how many times this method runs.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(animation -> binding.txtCartCount.setText(String.valueOf(animation.getAnimatedValue())));
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Queues one DownloadManager request per image, each running in the background and showing a
     * notification while running and when finished. Each file goes to Downloads/<app
     * name>/<product SKU>/<last path segment of the image URL>; e.g. an image URL ending in
     * "/shirt.jpg" for SKU "A1" lands at Downloads/<app name>/A1/shirt.jpg.
     */
    private void downloadFile(List<Image> imagesTemp) {
        Toast.makeText(this, getString(R.string.in_progress), Toast.LENGTH_SHORT).show();
        for (int i = 0; i < imagesTemp.size(); i++) {
            String pathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name)).getAbsolutePath() + "/" + main.getSku() + "/" + imagesTemp.get(i).getSrc().substring(imagesTemp.get(i).getSrc().lastIndexOf("/") + 1);
            File file = new File(pathDir);
            // Creates the SKU folder first so the download destination exists.
            file.getParentFile().mkdirs();
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(imagesTemp.get(i).getSrc());
            Request request = new Request(uri);
            request.setTitle(imagesTemp.get(i).getName());
            request.setDescription(getString(R.string.download_images));
            request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(file));
            downloadManager.enqueue(request);
        }
    }

    /**
     * Toggles the product in the wishlist. When present it is removed by its position and the
     * outline heart is shown; when absent it is added, a snackbar offers to open the wishlist, and
     * an event is logged. The list is saved in both cases.
     */
    public void addToWishlist(View view) {
        if (listManagement.isExistInWishlist(wishlist, main.getId()) != -1 && wishlist.size() != 0) {
            wishlist.remove(listManagement.isExistInWishlist(wishlist, main.getId()));
            listManagement.saveDataWishlist(wishlist);
            binding.imgWishlist.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart));
        } else {
            wishlist.add(main);
            listManagement.saveDataWishlist(wishlist);
            binding.imgWishlist.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart_solid));
            Snackbar.make(view, getString(R.string.this_item_has_been_added_to_your_wishlist), Snackbar.LENGTH_LONG).setAction(getString(R.string.view_wishlist).toUpperCase(), view1 -> {
                Intent wishlistIntent = new Intent(getApplicationContext(), WishlistActivity.class);
                startActivity(wishlistIntent);
            }).show();
            Util.logEventWishlist(this, main);
        }
    }

    public void cart(View view) {
        Intent cartIntent = new Intent(getApplicationContext(), CartActivity.class);
        startActivity(cartIntent);
    }

    /**
     * Opens the category screen for the product's first category, passing its id and name as
     * extras.
     */
    public void viewCategory(View view) {
        Intent productsIntent = new Intent(getApplicationContext(), CategoryProductsActivity.class);
        productsIntent.putExtra("category_id", (main.getCategories().get(0).getId()));
        productsIntent.putExtra("category", (main.getCategories().get(0).getName()));
        startActivity(productsIntent);
    }

    /**
     * The reviews screen receives the product id as the "product_id" extra.
     */
    public void reviewPage(View view) {
        Intent reviewIntent = new Intent(getApplicationContext(), ReviewsActivity.class);
        reviewIntent.putExtra("product_id", (main.getId()));
        startActivity(reviewIntent);
    }

    /**
     * Rebuilds the indicator row: one em dash per image in silver, with the dash at currentPage in
     * the accent color. The length check skips highlighting when the product has no images;
     * currentPage must be below the image count.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[imageUrls.size()];
        binding.layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8212;"));
            dots[i].setTextSize(22);
            dots[i].setTextColor(ContextCompat.getColor(this, R.color.metallic_silver));
            binding.layoutDots.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[currentPage].setTextColor(ContextCompat.getColor(this, R.color.color_accent));
        }
    }

    /**
     * Only request code 1 does anything. If either legacy storage permission is missing, both are
     * requested under code 1 and the answer comes back through onRequestPermissionsResult;
     * otherwise the download starts at once.
     */
    public void setPermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            if (requestCode == 1) {
                downloadFile(imageUrls);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Downloads start only when the result holds exactly one entry and it is granted, for
        // request code 1 or 1301.
        if ((requestCode == 1) && (grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            downloadFile(imageUrls);
        }else if ((requestCode == 1301) && (grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            downloadFile(imageUrls);
        }
    }

    //  <<======================  Life Cycle Activity  ======================>>

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads both lists when returning from another screen, so later edits work on what other
        // screens saved.
        cart = listManagement.loadDataCart();
        wishlist = listManagement.loadDataWishlist();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void copyDescription(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The description HTML is converted to plain text and copied under the app name as the
        // clip label.
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), Html.fromHtml(main.getDescription(), Html.FROM_HTML_MODE_COMPACT).toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
    }

    public void downloadImages(View view) {
        // From API 33 the image-media permission is checked; below it the legacy read-storage
        // permission is checked. When it is missing, the permission is requested under code 1, the
        // app's system settings page opens in a separate task kept out of history and recents, and
        // a toast message is shown. When granted, the images download directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "يرجى إضافة صلاحيات التخزين إلى التطبيق", Toast.LENGTH_SHORT).show();
            } else {
                downloadFile(imageUrls);
            }
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                Toast.makeText(getApplicationContext(), "يرجى إضافة صلاحيات التخزين إلى التطبيق", Toast.LENGTH_SHORT).show();
            } else {
                downloadFile(imageUrls);
            }
        }
    }

    //  <<======================  ViewPager ImageSlider   ======================>>

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Selecting a page rebuilds the dot row with that page's dash highlighted.
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
