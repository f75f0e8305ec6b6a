/*
 * Runs the wishlist, cart, checkout, order list, single order and delivery zone screens end to end
 * under Robolectric, with a local shop API server started before each test. The session is written
 * only by tests that call signIn, so a test that skips it sees the signed-out behaviour. fillCart
 * stores cart lines built from products fetched from the server before a screen opens, and
 * postOrder sends orders straight through the API client. Tests tap views, run the main looper
 * until idle so posted work completes, answer confirmation dialogs, and then check the shown text,
 * the stored preferences and cart, and what the server returns.
 */
package com.dradatia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradatia.AppHost;
import com.dradatia.R;
import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Referral;
import com.dradatia.models.laravel.Town;
import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.Billing;
import com.dradatia.models.woocommerce.LineItem;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.ShippingLine;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.dradatia.views.ui.AuthenticationActivity;
import com.dradatia.views.ui.CartActivity;
import com.dradatia.views.ui.CheckoutActivity;
import com.dradatia.views.ui.OrderActivity;
import com.dradatia.views.ui.OrdersActivity;
import com.dradatia.views.ui.WishlistActivity;
import com.dradatia.views.ui.affiliate.ShippingZonesActivity;
import com.dradatia.views.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shopapi.ShopApiServer;

/**
 * Jobs 12-16 and 21 as a user runs them: wishlist, cart, checkout, orders, one order and delivery
 * fees; then the checkout's own rules (contact details, steps, totals).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {

    /**
     * Started in start and stopped in stop, once for each test.
     */
    private ShopApiServer server;
    private Context app;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        // Read per test in @Before rather than in a field initializer.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The session sign-in stores for customer 7. */
    private void signIn() {
        // Besides the session keys, stores the email and phone that checkout uses;
        // checkoutHoldsContactDetailsUntilTheyAreValidAndStepsBack sees this email prefilled.
        app.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("SESSION", true).putString("uui", "oK8BeDbB7aUHUJ1BIu3tScZDgTNv").putInt("customer_id", 7)
                .putString("user_email", "affilie.demo@example.com").putString("aff_phone", "0550123456").commit();
    }

    /**
     * Builds the request object that order and referral lookups take: the session uid, affiliate 7
     * and the first page at Config.PER_PAGE; tests add an order id when reading a single order.
     */
    private Auth auth() {
        Auth auth = new Auth();
        auth.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        auth.setAff_id(7);
        auth.setPage(1);
        auth.setPer_page(Config.PER_PAGE);
        return auth;
    }

    /** Stored cart: T-shirt 101 as variation 201 (1800, commission 250) x1, chino 102 (2900, commission 300) x2. */
    private void fillCart() throws Exception {
        // With the prices in the comment above, the cart totals 1,800 + 2 x 2,900 = 7,600 DA and
        // the commission 250 + 2 x 300 = 850 DA, the figures the cart and checkout tests expect.
        Product tshirt = ApiWoocommerce.getInstance().getProduct(101).execute().body();
        Product chino = ApiWoocommerce.getInstance().getProduct(102).execute().body();
        List<Cart> lines = new ArrayList<>();
        lines.add(new Cart(tshirt, ApiWoocommerce.getInstance().getVariations(101, 100).execute().body().get(0), 1));
        // The chino is stored without a variation, as a simple product.
        lines.add(new Cart(chino, null, 2));
        new ListManagement(app).saveDataCart(lines);
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as work a click handler posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The view with this id in the list's row at this adapter position. */
    private static View row(View root, int list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // tests scroll to a row before reaching it.
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int count(View root, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(list)).getAdapter();
        // 0 before the screen sets an adapter, so await predicates can be evaluated before the
        // first load.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String sheet() {
        // Text of the latest dialog, used for the bottom sheets showing tracking and zone methods.
        return AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Answers the latest confirmation dialog with its positive button. */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles after the click so the confirmed action has run before the next check.
        idle();
    }

    private static String started() {
        Intent next = AppHost.nextStarted();
        // null when nothing was started, so assertEquals fails with a clear message instead of a
        // NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void wishlistShowsTheSavedProducts() throws Exception {
        signIn();
        List<Product> saved = new ArrayList<>();
        saved.add(ApiWoocommerce.getInstance().getProduct(102).execute().body());
        saved.add(ApiWoocommerce.getInstance().getProduct(110).execute().body());
        new ListManagement(app).saveDataWishlist(saved);

        Activity wishlist = AppHost.launch(new Intent(app, WishlistActivity.class));
        String shown = AppHost.visibleText(wishlist.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pantalon chino") && shown.contains("Poêle antiadhésive 24 cm"));
        // With saved products the empty-state layout stays hidden.
        assertFalse(wishlist.findViewById(R.id.lay_empty_state).isShown());
        tap(wishlist, R.id.lay_back);
        // The back control finishes the screen.
        assertTrue(wishlist.isFinishing());
    }

    @Test
    public void withoutSessionCartAndWishlistOpenSignIn() throws Exception {
        // Without signIn, both screens start the sign-in activity.
        AppHost.launch(new Intent(app, CartActivity.class));
        assertEquals(AuthenticationActivity.class.getName(), started());
        AppHost.launch(new Intent(app, WishlistActivity.class));
        assertEquals(AuthenticationActivity.class.getName(), started());
    }

    @Test
    public void cartChangesQuantityRemovesLinesAndChecksOut() throws Exception {
        signIn();
        fillCart();
        Activity cart = AppHost.launch(new Intent(app, CartActivity.class));
        assertEquals(2, count(cart.getWindow().getDecorView(), R.id.recycler_view));
        // The total shown is the 7,600 DA of the stored cart.
        assertTrue(text(cart, R.id.txt_check_out_price).startsWith("7,600"));
        assertEquals("850 DA", text(cart, R.id.txt_total_commission));

        // Adding to row 1 raises the chino to 3: 1,800 + 3 x 2,900 = 10,500 DA and commission 250
        // + 3 x 300 = 1,150 DA, and the stored line follows.
        row(cart.getWindow().getDecorView(), R.id.recycler_view, 1, R.id.img_add).performClick();
        idle();
        assertEquals("10,500 DA", text(cart, R.id.txt_check_out_price));
        assertEquals("1,150 DA", text(cart, R.id.txt_total_commission));
        assertEquals(3, new ListManagement(app).loadDataCart().get(1).getQuantity());

        // Deleting row 0 removes the T-shirt once confirmed, leaving 3 x 2,900 = 8,700 DA.
        row(cart.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.img_delete).performClick();
        confirm();
        assertEquals("8,700 DA", text(cart, R.id.txt_check_out_price));
        assertEquals(1, new ListManagement(app).loadDataCart().size());

        tap(cart, R.id.btn_checkout);
        assertEquals(CheckoutActivity.class.getName(), started());

        // Deleting the last line shows the empty state and empties the stored cart.
        row(cart.getWindow().getDecorView(), R.id.recycler_view, 0, R.id.img_delete).performClick();
        confirm();
        assertTrue(cart.findViewById(R.id.lay_empty_state).isShown());
        assertTrue(new ListManagement(app).loadDataCart().isEmpty());
    }

    private static String firstTown(Spinner towns) {
        // Answers an empty string while the towns spinner has no adapter or no items, so await
        // predicates can poll it before the towns load.
        return towns.getAdapter() == null || towns.getAdapter().getCount() == 0 ? "" : ((Town) towns.getAdapter().getItem(0)).getTown();
    }

    @Test
    public void checkoutSendsTheOrderAndItsReferral() throws Exception {
        signIn();
        fillCart();
        Activity checkout = AppHost.launch(new Intent(app, CheckoutActivity.class));
        View root = checkout.getWindow().getDecorView();
        type(checkout, R.id.edit_first_name, "Nadia");
        type(checkout, R.id.edit_last_name, "Benali");
        type(checkout, R.id.edit_phone, "0661223344");
        // With the contact fields filled, the tap moves from the contact step to the delivery
        // step, which loads zones, methods and towns.
        tap(checkout, R.id.btn_checkout);
        Spinner towns = checkout.findViewById(R.id.spinner_towns);
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view_zone_methods) == 2 && firstTown(towns).equals("Adrar")));
        // Adrar's stop desk is chosen first: 7,600 + 600
        assertEquals("600 DA", text(checkout, R.id.txt_delivery_fee));
        assertEquals("8,200 DA", text(checkout, R.id.txt_check_out_price));
        AppHost.settle();
        // Row 1 is home delivery, 900 DA in Adrar.
        row(root, R.id.recycler_view_zone_methods, 1, R.id.radio_button).performClick();
        idle();
        assertEquals("900 DA", text(checkout, R.id.txt_delivery_fee));

        // another zone starts again from its first method, stop desk
        ((Spinner) checkout.findViewById(R.id.spinner_zone)).setSelection(1);
        assertTrue(AppHost.await(() -> "400 DA".equals(text(checkout, R.id.txt_delivery_fee))
                && firstTown(towns).equals("Chlef")));
        AppHost.settle();
        assertTrue(((RadioButton) row(root, R.id.recycler_view_zone_methods, 0, R.id.radio_button)).isChecked());
        assertFalse(((RadioButton) row(root, R.id.recycler_view_zone_methods, 1, R.id.radio_button)).isChecked());
        // The towns spinner is hidden for stop desk and shown once home delivery is chosen.
        assertFalse(towns.isShown());
        row(root, R.id.recycler_view_zone_methods, 1, R.id.radio_button).performClick();
        idle();
        assertTrue(towns.isShown());
        towns.setSelection(1);
        idle();
        // 8,300 DA with the 7,600 DA cart means home delivery in Chlef costs 700 DA.
        assertEquals("8,300 DA", text(checkout, R.id.txt_check_out_price));

        tap(checkout, R.id.btn_checkout);
        // The third step's summary repeats the phone, town with method and products.
        assertTrue(checkout.findViewById(R.id.include_checkout_3).isShown());
        String summary = AppHost.visibleText(root);
        assertTrue(summary, summary.contains("0661223344") && summary.contains("Chlef\nLivraison à domicile")
                && summary.contains("Pantalon chino"));

        // Raising the commission from 850 to 1,000 adds 150 to the total: 8,300 + 150 = 8,450 DA.
        tap(checkout, R.id.txt_edit_commission);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_commission)).setText("1000");
        edit.findViewById(R.id.btn).performClick();
        idle();
        assertEquals("1,000 DA", text(checkout, R.id.txt_total_commission));
        assertEquals("8,450 DA", text(checkout, R.id.txt_check_out_price));

        // No network: the error is told and the checkout goes back to the delivery step.
        String web = Config.WEB;
        // Port 1 refuses connections, so sending the order fails once the confirmation is
        // answered.
        Config.WEB = "http://127.0.0.1:1/public/api/";
        tap(checkout, R.id.btn_checkout);
        confirm();
        assertTrue(AppHost.await(() -> checkout.findViewById(R.id.include_checkout_2).isShown()));
        assertEquals(app.getString(R.string.low_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.isFinishing());
        Config.WEB = web;

        // The first tap goes back from the delivery step to the summary, the second sends, and the
        // confirmation starts the send.
        tap(checkout, R.id.btn_checkout);
        tap(checkout, R.id.btn_checkout);
        confirm();
        // The cart is emptied once the order is accepted.
        assertTrue(AppHost.await(() -> new ListManagement(app).loadDataCart().isEmpty()));
        Dialog success = ShadowDialog.getLatestDialog();
        // The order id is shown with a leading '#', which substring(1) drops before parsing.
        String id = ((TextView) success.findViewById(R.id.txt_order_id)).getText().toString();
        success.findViewById(R.id.btn_end_order).performClick();
        assertEquals(MainActivity.class.getName(), started());

        Auth auth = auth();
        auth.setOrder_id(Integer.parseInt(id.substring(1)));
        Order order = ApiWoocommerce.getInstance().getOrder(auth).execute().body();
        // Ténès is the second town picked in Chlef, and DZ-02 is the state code the order records
        // for that zone.
        assertEquals("Ténès", order.getBilling().getCity());
        assertEquals("DZ-02", order.getBilling().getState());
        assertEquals("Livraison à domicile", order.getShipping_lines().get(0).getMethod_title());
        // the total to pay that the checkout showed: products, commission raise and delivery
        assertEquals(8450, Double.parseDouble(order.getTotal()), 0);
        // 1 T-shirt + 2 chinos = 3 items.
        assertEquals(3, Util.getTotalQuantityOfItemsList(order.getLine_items()));
        assertEquals("1000.0", Util.getValueOfKey(order.getMeta_data(), "commission"));
        // The referral the server stores for affiliate 7 points at this order and carries the
        // raised commission of 1,000.
        Referral referral = ApiLaravel.getInstance().getReferrals(auth()).execute().body().get(0);
        assertEquals(order.getId(), referral.getOrder_id());
        assertEquals(1000, referral.getAmount(), 0);
    }

    @Test
    public void checkoutTakesAZoneWithoutMethodsAndFreeDeliveryAndARotation() throws Exception {
        signIn();
        fillCart();
        // A controller lets the test recreate the screen, as a rotation does.
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class).setup();
        type(controller.get(), R.id.edit_first_name, "Nadia");
        type(controller.get(), R.id.edit_last_name, "Benali");
        type(controller.get(), R.id.edit_phone, "0661223344");
        tap(controller.get(), R.id.btn_checkout);
        assertTrue(AppHost.await(() -> count(controller.get().getWindow().getDecorView(), R.id.recycler_view_zone_methods) == 2));
        // turned, the screen keeps every zone it offers
        Activity checkout = controller.recreate().get();
        Spinner zones = checkout.findViewById(R.id.spinner_zone);
        assertEquals("Adrar", ((ShippingZone) zones.getItemAtPosition(0)).getName());

        View root = checkout.getWindow().getDecorView();
        tap(checkout, R.id.btn_checkout);
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view_zone_methods) == 2));
        // Béjaïa has no delivery method yet
        zones.setSelection(5);
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view_zone_methods) == 0));
        // Laghouat's free delivery has no cost: no fee, and the order goes out
        Spinner towns = checkout.findViewById(R.id.spinner_towns);
        // Zone index 2 (Laghouat) has three methods; the third is free delivery.
        zones.setSelection(2);
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view_zone_methods) == 3 && firstTown(towns).equals("Laghouat")));
        AppHost.settle();
        row(root, R.id.recycler_view_zone_methods, 2, R.id.radio_button).performClick();
        idle();
        assertEquals("0 DA", text(checkout, R.id.txt_delivery_fee));
        // Two taps reach the summary and send; the emptied cart shows the order went out with a 0
        // DA fee.
        tap(checkout, R.id.btn_checkout);
        tap(checkout, R.id.btn_checkout);
        confirm();
        assertTrue(AppHost.await(() -> new ListManagement(app).loadDataCart().isEmpty()));
    }

    private static boolean markedEmpty(Activity activity, int id) {
        // A field is marked empty when its background was created from the error drawable.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.round_edit_text_error;
    }

    @Test
    public void checkoutHoldsContactDetailsUntilTheyAreValidAndStepsBack() throws Exception {
        signIn();
        fillCart();
        Activity checkout = AppHost.launch(new Intent(app, CheckoutActivity.class));
        // The email comes from the session stored by signIn.
        assertEquals("affilie.demo@example.com", text(checkout, R.id.edit_email));
        // the totals before a delivery method: cart 7,600, no fee, commission 850
        assertEquals("0 DA", text(checkout, R.id.txt_delivery_fee));
        assertEquals("7,600 DA", text(checkout, R.id.txt_total));
        assertEquals("850 DA", text(checkout, R.id.txt_total_commission));
        type(checkout, R.id.edit_first_name, "Nadia");
        type(checkout, R.id.edit_last_name, "Benali");
        type(checkout, R.id.edit_phone, "0661223344");

        // an address without '@' keeps the first step; one without a dot after it is accepted
        type(checkout, R.id.edit_email, "affilie.demo");
        tap(checkout, R.id.btn_checkout);
        assertTrue(checkout.findViewById(R.id.include_checkout_1).isShown());
        type(checkout, R.id.edit_email, "nadia@mail");
        // A phone of only spaces counts as empty: the step stays and only the phone field is
        // marked.
        type(checkout, R.id.edit_phone, "  ");
        tap(checkout, R.id.btn_checkout);
        assertTrue(checkout.findViewById(R.id.include_checkout_1).isShown());
        assertTrue(markedEmpty(checkout, R.id.edit_phone));
        assertFalse(markedEmpty(checkout, R.id.edit_first_name));

        type(checkout, R.id.edit_phone, "0661223344");
        type(checkout, R.id.edit_notes, "Après 17 h");
        tap(checkout, R.id.btn_checkout);
        assertTrue(checkout.findViewById(R.id.include_checkout_2).isShown());
        // Passing the contact step stores the phone and notes in the same preferences file as the
        // session.
        android.content.SharedPreferences prefs = app.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        assertEquals("0661223344", prefs.getString("phone", null));
        assertEquals("Après 17 h", prefs.getString("notes", null));

        // Back returns one step; from the first step it finishes the screen.
        checkout.onBackPressed();
        assertTrue(checkout.findViewById(R.id.include_checkout_1).isShown());
        assertFalse(checkout.isFinishing());
        checkout.onBackPressed();
        assertTrue(checkout.isFinishing());
    }

    /** One more order of customer 7, as the checkout sends it; answers its id. */
    private int postOrder(boolean shipped) throws Exception {
        // Builds one order in zone DZ-01 with a single line, product 110 x1; when shipped is false
        // it has no shipping line at all.
        Billing billing = new Billing();
        billing.setFirst_name("Nadia");
        billing.setLast_name("Benali");
        billing.setPhone("0661223344");
        billing.setState("DZ-01");
        ShippingLine shipping = new ShippingLine();
        shipping.setMethod_id("local_pickup");
        shipping.setMethod_title("Stop desk");
        shipping.setTotal("600");
        LineItem line = new LineItem();
        line.setProduct_id(110);
        line.setQuantity(1);
        Order order = new Order();
        order.setCustomer_id(7);
        order.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        order.setCustomer_note("");
        order.setBilling(billing);
        order.setShipping_lines(shipped ? Collections.singletonList(shipping) : Collections.emptyList());
        order.setLine_items(Collections.singletonList(line));
        // Answers the id the server assigned to the posted order.
        return ApiWoocommerce.getInstance().postOrder(order).execute().body().getId();
    }

    @Test
    public void ordersArePagedTrackedDeletedAndOpened() throws Exception {
        signIn();
        // 23 new orders added to those already on the server bring the list to 26: one full page
        // of 25 and a second page of 1.
        for (int i = 0; i < 23; i++) {
            postOrder(true);
        }
        Activity orders = AppHost.launch(new Intent(app, OrdersActivity.class));
        View root = orders.getWindow().getDecorView();
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view) == 25));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        list.smoothScrollToPosition(24);
        // Lets the smooth scroll run for three seconds so the list reaches its end and the second
        // page is requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // the second page holds the oldest order, 1001
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view) == 26));
        // Position 25 is brought into view so its row can be read.
        list.scrollToPosition(25);
        idle();
        assertEquals("#1001", ((TextView) row(root, R.id.recycler_view, 25, R.id.txt_id)).getText().toString());

        // The tracking link opens a bottom sheet listing the order's statuses.
        row(root, R.id.recycler_view, 25, R.id.txt_tracking).performClick();
        assertTrue(AppHost.await(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog));
        String tracking = sheet();
        assertTrue(tracking, tracking.contains("Livré") && tracking.contains("Prêt à expédier"));
        ShadowDialog.getLatestDialog().dismiss();

        row(root, R.id.recycler_view, 25, R.id.lay_order).performClick();
        Intent open = AppHost.nextStarted();
        assertEquals(OrderActivity.class.getName(), open.getComponent().getClassName());
        // Opening the row starts the order screen with order 1001's id.
        assertEquals(1001, open.getIntExtra("order_id", 0));

        list.scrollToPosition(24);
        idle();
        assertEquals("#1002", ((TextView) row(root, R.id.recycler_view, 24, R.id.txt_id)).getText().toString());
        // Deleting #1002 at position 24 brings the count back to 25 and shows the deleted toast.
        row(root, R.id.recycler_view, 24, R.id.img_trash).performClick();
        confirm();
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view) == 25));
        assertEquals(app.getString(R.string.order_has_been_deleted), ShadowToast.getTextOfLatestToast());
        // the row that moved up into the deleted one's place opens its own order
        idle();
        // Order 1001 has moved up to position 24, and its row opens 1001, not the deleted order.
        row(root, R.id.recycler_view, 24, R.id.lay_order).performClick();
        assertEquals(1001, AppHost.nextStarted().getIntExtra("order_id", 0));
        Auth auth = auth();
        auth.setOrder_id(1002);
        // The server answers 404 for the deleted order.
        assertEquals(404, ApiWoocommerce.getInstance().getOrder(auth).execute().code());
    }

    @Test
    public void oneOrderShowsItsItemsTotalsAndTracking() throws Exception {
        signIn();
        Activity order = AppHost.launch(new Intent(app, OrderActivity.class).putExtra("order_id", 1001));
        View root = order.getWindow().getDecorView();
        // Order 1001 has two lines; a variation line is titled with its options, as in "T-shirt
        // coton - Bleu, M".
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view) == 2));
        idle();
        String shown = AppHost.visibleText(root);
        assertTrue(shown, shown.contains("Poêle antiadhésive 24 cm") && shown.contains("10,800 DA")
                && shown.contains("T-shirt coton - Bleu, M") && shown.contains("1,600 DA"));
        assertEquals(app.getString(R.string.completed), text(order, R.id.txt_order_state));
        // The tracking number appears in the tracking field.
        assertEquals("yal-7F3K2A", text(order, R.id.txt_tracking));

        // a failed lookup is told; the sheet opened again stays open with the statuses
        String web = Config.WEB;
        // An unreachable address makes the tracking lookup fail with the low connection toast.
        Config.WEB = "http://127.0.0.1:1/public/api/";
        tap(order, R.id.txt_tracking);
        assertTrue(AppHost.await(() -> app.getString(R.string.low_connection).equals(ShadowToast.getTextOfLatestToast())));
        Config.WEB = web;
        tap(order, R.id.txt_tracking);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Opened again with the address restored, the sheet lists four statuses and stays open
        // after the looper idles.
        assertTrue(AppHost.await(() -> count(sheet.getWindow().getDecorView(), R.id.recycler_view) == 4));
        idle();
        assertTrue(sheet.isShowing());
        String tracking = sheet();
        assertTrue(tracking, tracking.contains("Sorti en livraison") && tracking.contains("2024-05-12 11:40:00"));
    }

    @Test
    public void orderWithoutDeliveryLineShowsItsItems() throws Exception {
        signIn();
        // An order without a shipping line still opens with its one item, and the shipping address
        // shows the state code alone.
        Activity order = AppHost.launch(new Intent(app, OrderActivity.class).putExtra("order_id", postOrder(false)));
        assertTrue(AppHost.await(() -> count(order.getWindow().getDecorView(), R.id.recycler_view) == 1));
        assertEquals("DZ-01", text(order, R.id.txt_shipping_address));
        // the orders list shows it first, the same way
        View orders = AppHost.launch(new Intent(app, OrdersActivity.class)).getWindow().getDecorView();
        assertTrue(AppHost.await(() -> count(orders, R.id.recycler_view) > 0));
        // The newest order is at position 0 of the orders list with the same address text.
        assertEquals("DZ-01", ((TextView) row(orders, R.id.recycler_view, 0, R.id.txt_shipping_address)).getText().toString());
    }

    @Test
    public void deliveryFeesListZonesAndAZonesMethods() throws Exception {
        signIn();
        Activity zones = AppHost.launch(new Intent(app, ShippingZonesActivity.class));
        View root = zones.getWindow().getDecorView();
        // Six zones are listed, and "Autres régions" is not among them.
        assertTrue(AppHost.await(() -> count(root, R.id.recycler_view) == 6));
        idle();
        assertFalse(AppHost.visibleText(root).contains("Autres régions"));

        // Zone at position 2 opens a sheet with its three methods and their costs, free delivery
        // at 0 DA.
        row(root, R.id.recycler_view, 2, R.id.lay_zone).performClick();
        assertTrue(AppHost.await(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog));
        String methods = sheet();
        assertTrue(methods, methods.contains("Stop desk\n500 DA") && methods.contains("Livraison à domicile\n800 DA")
                && methods.contains("Livraison gratuite\n0 DA"));
    }
}
