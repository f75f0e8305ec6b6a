/*
 * Runs the catalogue screens end to end under Robolectric, with a local shop API server started
 * before each test and a signed-in session for customer 7 written into shared preferences so every
 * screen opens as that user. Tests either launch an activity directly or reach it by tapping
 * through MainActivity, then wait with AppHost.await for the asynchronous page loads before
 * checking rendered text, adapter counts or layout spans. Helpers find a row by its visible text,
 * pick one attribute's option list on the product screen, and fling a list to its end to see
 * whether the screen requests another page. Cart and wishlist results are read back through
 * ListManagement, and permissions, clipboard, downloads, toasts and dialogs through Robolectric
 * shadows.
 */
package com.dradatia.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dradatia.AppHost;
import com.dradatia.R;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.local.Cart;
import com.dradatia.utils.ListManagement;
import com.dradatia.views.ui.CartActivity;
import com.dradatia.views.ui.CategoryProductsActivity;
import com.dradatia.views.ui.CheckoutActivity;
import com.dradatia.views.ui.ProductActivity;
import com.dradatia.views.ui.ReviewsActivity;
import com.dradatia.views.ui.SearchActivity;
import com.dradatia.views.ui.TrendingProductsActivity;
import com.dradatia.views.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import shopapi.ShopApiServer;

/**
 * Jobs 7 to 11 (categories, product, reviews, search, trending) as a user runs them against the
 * shop API replacement, then the rules these screens apply: paging stops after a short page, and
 * the review form's field check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogueJobsTest {

    /**
     * Application context shared by setUp's preference write, the intents built in tests and the
     * ListManagement reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ShopApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in tearDown, so a test's posted reviews or orders go to
        // the server it started itself.
        server = AppHost.startServer();
        // the session AuthenticationActivity stores for customer 7
        app.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("SESSION", true).putString("uui", "oK8BeDbB7aUHUJ1BIu3tScZDgTNv").putInt("customer_id", 7)
                .putString("username", "demo7").putString("user_email", "demo7@example.com").commit();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so the server is released before the next test
        // starts its own.
        server.stop();
    }

    /**
     * Text of the whole window in one string; assertions such as "Maison\n31" rely on visibleText
     * putting a line break between separate views.
     */
    private static String text(Activity activity) {
        return AppHost.visibleText(activity.getWindow().getDecorView());
    }

    /**
     * Counts adapter items rather than attached children, so rows not yet laid out still count;
     * answers 0 while the screen has no adapter, which lets await predicates run before the first
     * load without a null dereference.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the shown row of the list that holds the text. */
    private static void tapRow(RecyclerView list, String label) {
        // Only children attached to the list are searched, so a row scrolled out of view is not
        // found and the helper fails instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks the row itself when it has a listener, otherwise its first child, for row
            // layouts whose listener sits on an inner view.
            if (AppHost.visibleText(row).contains(label)) {
                (row.hasOnClickListeners() ? row : ((ViewGroup) row).getChildAt(0)).performClick();
                return;
            }
        }
        // The failure message lists what the list shows, which makes a wrong label or an unloaded
        // list easy to tell apart.
        throw new AssertionError("no row " + label + " in\n" + AppHost.visibleText(list));
    }

    /**
     * Each attribute row starts with its attribute name, for example "Couleur" or "Taille"; the
     * nested terms list it returns is then tapped through tapRow.
     */
    private static RecyclerView options(Activity product, String attribute) {
        RecyclerView attributes = product.findViewById(R.id.recycler_view_variation);
        for (int i = 0; i < attributes.getChildCount(); i++)
            if (AppHost.visibleText(attributes.getChildAt(i)).startsWith(attribute))
                return attributes.getChildAt(i).findViewById(R.id.recycler_view_attribute_terms);
        throw new AssertionError("no attribute " + attribute);
    }

    /**
     * setup() takes the activity through create, start and resume, and the session written in
     * setUp makes it open signed in.
     */
    private MainActivity signedInMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selecting the tab triggers a fragment transaction that completes later, so the fragment is
     * awaited by its tag; calling getView before it exists would throw a NullPointerException.
     */
    private View categoriesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.item_categories);
        AppHost.await(() -> main.getSupportFragmentManager().findFragmentByTag("categories") != null);
        return main.getSupportFragmentManager().findFragmentByTag("categories").getView();
    }

    /**
     * Swipes the list to its end and lets it come to rest, as a user does; tells whether the
     * screen then asked for another page (its bottom progress bar shows while a page loads).
     */
    private static boolean swipeAsksMore(RecyclerView list, View progressBar) {
        // Index 0 records that the list came to rest and index 1 whether the progress bar was
        // visible then; an array is used because the anonymous listener can only capture
        // effectively final locals.
        boolean[] rest = {false, false};
        RecyclerView.OnScrollListener probe = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // looked at once the screen's own listener has run too, before any answer comes
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    recyclerView.post(() -> {
                        rest[0] = true;
                        rest[1] = progressBar.getVisibility() == View.VISIBLE;
                    });
            }
        };
        list.addOnScrollListener(probe);
        // Jumping to the last item first means the fling starts at the end and the scroll reaches
        // the bottom; the downward fling then produces the scroll state changes the screen's
        // paging listener watches.
        list.scrollToPosition(count(list) - 1);
        list.fling(0, 8000);
        // Fails the test if the list never reaches the idle state within AppHost.await's wait.
        assertTrue(AppHost.await(() -> rest[0]));
        // Removing the probe keeps a second call on the same list from firing two probes; in
        // aShortPageEndsPagingOnEveryCatalogueScreen the first call on 25 items answers true and
        // the second call, on 31, answers false.
        list.removeOnScrollListener(probe);
        return rest[1];
    }

    @Test
    public void categoriesOpenChildCategoriesAndSortedProducts() throws Exception {
        MainActivity main = signedInMain();
        View tab = categoriesTab(main);
        RecyclerView categories = tab.findViewById(R.id.recycler_view_categories);
        // Four top-level categories, and "Maison\n31" shows a category's name followed by its
        // product count.
        assertTrue(AppHost.await(() -> categories.getChildCount() == 4));
        assertTrue(AppHost.visibleText(tab).contains("Maison\n31"));
        tapRow(categories, "Maison");

        // awaitStarted returns the intent the tap started, and launch runs that activity so it can
        // be inspected.
        Activity maison = AppHost.launch(AppHost.awaitStarted());
        RecyclerView products = maison.findViewById(R.id.recycler_view);
        RecyclerView children = maison.findViewById(R.id.recycler_view_child_categories);
        // 25 products is one full page, and the two child categories of Maison appear in their own
        // strip above the products.
        assertTrue(AppHost.await(() -> count(products) == 25 && children.getChildCount() == 2));
        assertTrue(text(maison).contains("Maison\n"));
        assertTrue(text(maison).contains("Cuisine\nDécoration\n"));
        // the child categories fit in their strip, and a product's price has room beside "add"
        assertTrue(children.getHeight() >= children.getChildAt(0).getBottom());
        assertTrue(products.getChildAt(0).findViewById(R.id.txt_product_price).getWidth() > 0);
        // the least sold first (popularity, ascending)
        assertTrue(AppHost.visibleText(products.getChildAt(0)).contains("Passoire inox"));

        // sort by price: the list starts again from page 1, cheapest first
        maison.findViewById(R.id.extended_floating_action_button).performClick();
        // The sort choices are in the latest dialog the floating button opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.lay_order_by_price).performClick();
        // Choosing a sort closes the sheet before the reload starts.
        assertFalse(sheet.isShowing());
        // The expected first row is the cheapest product, and its text lists in order the name,
        // category, commission label, commission and price.
        assertTrue(AppHost.await(() -> count(products) == 25 && products.getChildCount() > 0
                && AppHost.visibleText(products.getChildAt(0)).contains("Couteau de chef 20 cm\nCuisine\nCommission :\n220 DA\n700 DA\n")));
        // sort by reference (slug)
        maison.findViewById(R.id.extended_floating_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_order_by_slug).performClick();
        assertTrue(AppHost.await(() -> count(products) == 25 && products.getChildCount() > 0
                && AppHost.visibleText(products.getChildAt(0)).contains("Balance de cuisine numérique")));

        // The row and grid toggles change the span count of the existing layout manager between 1
        // and 2 rather than replacing it.
        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) products.getLayoutManager();
        maison.findViewById(R.id.txt_display_row).performClick();
        assertEquals(1, layout.getSpanCount());
        maison.findViewById(R.id.txt_display_grid).performClick();
        assertEquals(2, layout.getSpanCount());

        tapRow(children, "Cuisine");
        Intent cuisine = AppHost.awaitStarted();
        // Tapping a child category starts the category screen with that child's id (21) and name
        // in the extras.
        assertEquals(21, cuisine.getIntExtra("category_id", 0));
        assertEquals("Cuisine", cuisine.getStringExtra("category"));

        // the categories tab's view made again lists them once
        RecyclerView remade = AppHost.remakeView(main, "categories").findViewById(R.id.recycler_view_categories);
        // After the view is made again the list holds 4 categories, not 8, so a reload does not
        // append to the previous items.
        assertTrue(AppHost.await(() -> count(remade) == 4));
    }

    @Test
    public void productByIdSelectsVariationAndFillsCartAndWishlist() throws Exception {
        // Reads the cart and wishlist that the product screen stores, so each action can be
        // checked from storage.
        ListManagement lists = new ListManagement(app);
        Activity product = AppHost.launch(new Intent(app, ProductActivity.class).putExtra("product_id", 101));
        RecyclerView attributes = product.findViewById(R.id.recycler_view_variation);
        RecyclerView reviews = product.findViewById(R.id.recycler_view_reviews);
        RecyclerView related = product.findViewById(R.id.recycler_view_product_related);
        // Waits for everything product 101 loads: two attributes, three reviews and one related
        // product.
        assertTrue(AppHost.await(() -> attributes.getChildCount() == 2 && reviews.getChildCount() == 3 && related.getChildCount() == 1));
        String shown = text(product);
        assertTrue(shown.contains("T-shirt coton\nSKU-101\nT-shirts\n"));
        // The first price is the sale price of 1,600 DA and the second the regular price of 1,800
        // DA, followed by the 250 DA commission.
        assertTrue(shown.contains("1,600 DA\n1,800 DA\nCommission :\n250 DA\n"));
        assertTrue(AppHost.visibleText(related).contains("Sweat à capuche"));

        // image slider: a dot a picture, the shown one marked; a tap opens the picture
        ViewGroup dots = product.findViewById(R.id.layout_dots);
        // One dot per slider picture, so product 101 has two pictures.
        assertEquals(2, dots.getChildCount());
        ViewPager slider = product.findViewById(R.id.view_pager);
        slider.setCurrentItem(1);
        // Moving to picture 1 turns its dot to the accent colour.
        assertEquals(app.getColor(R.color.color_accent), ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        // The last pager child is the picture shown; clicking it opens a dialog holding a photo
        // view.
        slider.getChildAt(slider.getChildCount() - 1).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.photo_view));
        ShadowDialog.getLatestDialog().dismiss();

        // add to cart asks for the options first, then adds the matching variation
        product.findViewById(R.id.btn_add_to_cart).performClick();
        // With no options chosen the add is refused with this toast and nothing is stored.
        assertEquals(app.getString(R.string.please_select_some_product_options_before_adding_this_product_to_your_cart),
                ShadowToast.getTextOfLatestToast());
        tapRow(options(product, "Couleur"), "Bleu");
        tapRow(options(product, "Taille"), "M");
        product.findViewById(R.id.btn_add_to_cart).performClick();
        // Bleu with M matches variation 203, so the single cart line carries that variation.
        List<Cart> cart = lists.loadDataCart();
        assertEquals(1, cart.size());
        assertEquals(203, cart.get(0).getVariation().getId().intValue());
        // The snackbar shown after adding offers an action that opens the cart.
        assertTrue(AppHost.await(() -> product.findViewById(com.google.android.material.R.id.snackbar_action) != null));
        product.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(CartActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // a colour that no variation has: nothing is added, not the blue one chosen before
        tapRow(options(product, "Couleur"), "Vert");
        product.findViewById(R.id.btn_add_to_cart).performClick();
        assertEquals(app.getString(R.string.please_select_some_product_options_before_adding_this_product_to_your_cart),
                ShadowToast.getTextOfLatestToast());
        tapRow(options(product, "Couleur"), "Bleu");

        product.findViewById(R.id.img_wishlist).performClick();
        // The first tap puts product 101 at index 0 of the wishlist; the second removes it, and -1
        // means not found.
        assertEquals(0, lists.isExistInWishlist(lists.loadDataWishlist(), 101));
        product.findViewById(R.id.img_wishlist).performClick();
        assertEquals(-1, lists.isExistInWishlist(lists.loadDataWishlist(), 101));

        product.findViewById(R.id.txt_copy_description).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T-shirt coton. Livraison dans toutes les wilayas, paiement à la livraison.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());

        // without the right to read images, the download asks for it and opens the app's settings
        product.findViewById(R.id.txt_download_images).performClick();
        // Without the images permission, the screen requests READ_MEDIA_IMAGES and opens the app's
        // detail settings.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, shadowOf(product).getLastRequestedPermission().requestedPermissions);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppHost.nextStarted().getAction());
        // Both permissions are granted so the second tap goes on to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        product.findViewById(R.id.txt_download_images).performClick();
        // Two download requests, matching the two slider pictures.
        assertEquals(2, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The pictures go into a folder named after the app name and the product's SKU under the
        // public Downloads directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + "/SKU-101").isDirectory());

        product.findViewById(R.id.txt_reviews).performClick();
        Intent next = AppHost.nextStarted();
        assertEquals(ReviewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("product_id", 0));
        product.findViewById(R.id.txt_category_name).performClick();
        next = AppHost.nextStarted();
        assertEquals(CategoryProductsActivity.class.getName(), next.getComponent().getClassName());
        // The category link opens the category screen for the product's category, id 16.
        assertEquals(16, next.getIntExtra("category_id", 0));

        // buy now: quantity 1 -> 3 -> 2; the cart becomes that one line, then checkout opens
        product.findViewById(R.id.btn_buy_now).performClick();
        Dialog quick = ShadowDialog.getLatestDialog();
        EditText quantity = quick.findViewById(R.id.edit_quantity);
        quick.findViewById(R.id.img_add).performClick();
        quick.findViewById(R.id.img_add).performClick();
        quick.findViewById(R.id.img_minus).performClick();
        assertEquals("2", quantity.getText().toString());
        assertEquals("3,200 DA", ((TextView) quick.findViewById(R.id.txt_price)).getText().toString());
        quick.findViewById(R.id.btnBuyNow).performClick();
        assertEquals(CheckoutActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // Buy now leaves the cart as that one line: variation 203 with quantity 2.
        cart = lists.loadDataCart();
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getQuantity());
        assertEquals(203, cart.get(0).getVariation().getId().intValue());

        // Joins every message logged under the analytics tag; the joined text is also the failure
        // message, showing which events were logged.
        String events = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        assertTrue(events, events.contains("select_content") && events.contains("add_to_cart") && events.contains("add_to_wishlist"));
    }

    @Test
    public void productFromItsLink() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(com.dradatia.utils.Config.PRODUCT + "t-shirt-coton"));
        // Resolves the link through the manifest's intent filters, so the test checks that product
        // links route to ProductActivity.
        link.setComponent(app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        assertEquals(ProductActivity.class.getName(), link.getComponent().getClassName());
        Activity product = AppHost.launch(link);
        // The slug loads the same product as id 101, shown by its name and SKU.
        assertTrue(AppHost.await(() -> text(product).contains("T-shirt coton\nSKU-101\n")));
    }

    @Test
    public void reviewIsPostedFromTheSheet() throws Exception {
        Activity reviews = AppHost.launch(new Intent(app, ReviewsActivity.class).putExtra("product_id", 101));
        RecyclerView list = reviews.findViewById(R.id.recycler_view);
        // Product 101 starts with four reviews.
        assertTrue(AppHost.await(() -> list.getChildCount() == 4));
        reviews.findViewById(R.id.extended_floating_action_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet fills the name from the username stored in the session.
        assertEquals("demo7", ((EditText) sheet.findViewById(R.id.edit_user_name)).getText().toString());
        ((EditText) sheet.findViewById(R.id.edit_review)).setText("Tissu épais, taille juste.");
        ((RatingBar) sheet.findViewById(R.id.rating_bar_review)).setRating(4);
        sheet.findViewById(R.id.btn_send).performClick();
        // The list grows to five once the server accepts the review, and the sheet closes.
        assertTrue(AppHost.await(() -> list.getChildCount() == 5));
        assertFalse(sheet.isShowing());
        assertEquals(app.getString(R.string.thank_you_for_your_interest), ShadowToast.getTextOfLatestToast());
        assertTrue(text(reviews).contains("demo7\nTissu épais, taille juste.\n"));
        // Asks the server directly: the first review it returns for product 101 carries the rating
        // of 4 that was set.
        assertEquals(4, ApiWoocommerce.getInstance().getReviews(101, 1, 25).execute().body().get(0).getRating());
    }

    /**
     * Opens the review sheet on the given screen, fills only the review text and sends; the name
     * and email keep what the sheet prefilled.
     */
    private static void sendReview(Activity reviews) {
        reviews.findViewById(R.id.extended_floating_action_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edit_review)).setText("Bonne qualité.");
        sheet.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void reviewScreenTurnsAfterAFailedOrASentReview() throws Exception {
        // Built through a controller so recreate can rebuild the screen as a configuration change
        // does.
        ActivityController<ReviewsActivity> controller = Robolectric.buildActivity(ReviewsActivity.class,
                new Intent(app, ReviewsActivity.class).putExtra("product_id", 101)).setup();
        assertTrue(AppHost.await(() -> count(controller.get().findViewById(R.id.recycler_view)) == 4));
        String web = com.dradatia.utils.Config.WEB;
        // Port 1 on the loopback address refuses connections, so the send fails and the screen
        // shows the low connection toast.
        com.dradatia.utils.Config.WEB = "http://127.0.0.1:1/public/api/";
        sendReview(controller.get());
        assertTrue(AppHost.await(() -> app.getString(R.string.low_connection).equals(ShadowToast.getTextOfLatestToast())));
        // The address is restored before recreating, so the second send reaches the server; the
        // test checks that a failed send leaves the recreated screen able to send.
        com.dradatia.utils.Config.WEB = web;
        controller.recreate();
        sendReview(controller.get());
        assertTrue(AppHost.await(() -> app.getString(R.string.thank_you_for_your_interest).equals(ShadowToast.getTextOfLatestToast())));
        controller.recreate();
        // Recreated once more, the screen lists the review that was sent.
        assertTrue(AppHost.await(() -> text(controller.get()).contains("demo7\nBonne qualité.\n")));
    }

    @Test
    public void searchFromTheMainSearchBox() throws Exception {
        EditText box = signedInMain().findViewById(R.id.edit_search);
        box.setText("moule");
        // The search action on the home box starts the search screen with the typed query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = AppHost.launch(AppHost.awaitStarted());
        RecyclerView list = search.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> list.getChildCount() == 1));
        assertTrue(text(search).contains("Moule à gâteau 26 cm"));

        EditText field = search.findViewById(R.id.edit_search);
        // A blank query is refused with the required-field toast and no search runs.
        field.setText(" ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(app.getString(R.string.this_field_is_required), ShadowToast.getTextOfLatestToast());
        field.setText("t-shirt");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new query replaces the results instead of adding to them.
        assertTrue(AppHost.await(() -> text(search).contains("T-shirt coton") && !text(search).contains("Moule")));
    }

    @Test
    public void trendingFromHomeShowsFeaturedInRowsOrGrid() throws Exception {
        MainActivity main = signedInMain();
        main.findViewById(R.id.txt_more_trending_products).performClick();
        Activity trending = AppHost.launch(AppHost.awaitStarted());
        RecyclerView list = trending.findViewById(R.id.recycler_view);
        // Seven featured products, fewer than a page.
        assertTrue(AppHost.await(() -> count(list) == 7));
        assertTrue(text(trending).contains("Fouet inox"));
        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) list.getLayoutManager();
        trending.findViewById(R.id.txt_display_row).performClick();
        assertEquals(1, layout.getSpanCount());
        trending.findViewById(R.id.txt_display_grid).performClick();
        assertEquals(2, layout.getSpanCount());
    }

    // Rules

    @Test
    public void aShortPageEndsPagingOnEveryCatalogueScreen() throws Exception {
        // category products: 31, a full page then a short one
        Activity maison = AppHost.launch(new Intent(app, CategoryProductsActivity.class).putExtra("category_id", 20).putExtra("category", "Maison"));
        RecyclerView products = maison.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> count(products) == 25));
        // A full first page of 25 makes the screen ask for page 2 once the list end is reached.
        assertTrue(swipeAsksMore(products, maison.findViewById(R.id.progress_bar)));
        // 31 = 25 + 6, so the second page was short.
        assertTrue(AppHost.await(() -> count(products) == 31));
        // After a short page no further page is requested.
        assertFalse(swipeAsksMore(products, maison.findViewById(R.id.progress_bar)));

        // search: 37 products hold an "e"
        Activity search = AppHost.launch(new Intent(app, SearchActivity.class).putExtra("SEARCH", "e"));
        RecyclerView found = search.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> count(found) == 25));
        assertTrue(swipeAsksMore(found, search.findViewById(R.id.progress_bar)));
        // 37 = 25 + 12, the same pattern for search.
        assertTrue(AppHost.await(() -> count(found) == 37));
        assertFalse(swipeAsksMore(found, search.findViewById(R.id.progress_bar)));

        // short first pages: 4 top-level categories, 4 reviews, 7 featured products
        View tab = categoriesTab(signedInMain());
        RecyclerView categories = tab.findViewById(R.id.recycler_view_categories);
        assertTrue(AppHost.await(() -> count(categories) == 4));
        // The first page is already short (4 categories), so no second page is requested.
        assertFalse(swipeAsksMore(categories, tab.findViewById(R.id.progress_bar)));

        Activity reviews = AppHost.launch(new Intent(app, ReviewsActivity.class).putExtra("product_id", 101));
        RecyclerView reviewList = reviews.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> count(reviewList) == 4));
        assertFalse(swipeAsksMore(reviewList, reviews.findViewById(R.id.progress_bar)));

        Activity trending = AppHost.launch(new Intent(app, TrendingProductsActivity.class));
        RecyclerView featured = trending.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> count(featured) == 7));
        assertFalse(swipeAsksMore(featured, trending.findViewById(R.id.progress_bar)));
    }

    @Test
    public void reviewFormWithEveryFieldEmptyIsNotSent() throws Exception {
        Activity reviews = AppHost.launch(new Intent(app, ReviewsActivity.class).putExtra("product_id", 101));
        assertTrue(AppHost.await(() -> count(reviews.findViewById(R.id.recycler_view)) == 4));
        reviews.findViewById(R.id.extended_floating_action_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edit_user_name)).setText("");
        ((EditText) sheet.findViewById(R.id.edit_email)).setText(" ");
        sheet.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.this_field_is_required), ShadowToast.getTextOfLatestToast());
        // nothing sent: the sheet stays, and no progress dialog came up over it
        assertTrue(sheet.isShowing());
        // No newer dialog has opened over the sheet, meaning no progress dialog came up for a
        // send.
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }
}
