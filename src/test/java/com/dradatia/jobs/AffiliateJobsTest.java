/*
 * Drives the app's main screen, its home, referrals and menu tabs, and the payments and
 * notifications screens under Robolectric against a local ShopApiServer. Each test starts a fresh
 * server and seeds shared preferences with a session. It then goes through the splash screen to
 * MainActivity, acts on views and checks results by intent, toast, dialog or list size. Started
 * intents are read from AppHost's queue one by one, so tests that start several screens must
 * consume each intent in order. Tests that stop the server start a new one on the same port and
 * store it back in the field, so the teardown always stops the live one.
 */
package com.dradatia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradatia.AppHost;
import com.dradatia.R;
import com.dradatia.api.data.ApiLaravel;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Payment;
import com.dradatia.models.laravel.Referral;
import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.Product;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.ListManagement;
import com.dradatia.viewmodels.ReferralsViewModel;
import com.dradatia.views.ui.AuthenticationActivity;
import com.dradatia.views.ui.CartActivity;
import com.dradatia.views.ui.OrderActivity;
import com.dradatia.views.ui.OrdersActivity;
import com.dradatia.views.ui.SearchActivity;
import com.dradatia.views.ui.SplashActivity;
import com.dradatia.views.ui.TrendingProductsActivity;
import com.dradatia.views.ui.WebViewActivity;
import com.dradatia.views.ui.WishlistActivity;
import com.dradatia.views.ui.affiliate.PaymentsActivity;
import com.dradatia.views.ui.affiliate.ShippingZonesActivity;
import com.dradatia.views.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import shopapi.ShopApiServer;

/** Jobs 5, 6 and 17-20: main screen, home, referrals, menu, payments, notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AffiliateJobsTest {

    private ShopApiServer server;
    /**
     * Captured when JUnit creates the instance for each test and restored in stop. A language
     * switch, as in menu choosing Arabic, therefore does not carry its default locale into the
     * next test.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void start() throws Exception {
        // A new server per test gives every test the same seeded data. Tests that post referrals
        // or payments change only their own copy.
        server = AppHost.startServer();
    }

    @After
    public void stop() {
        // Stops whichever server the field holds at the end. Tests that stop the server reassign
        // the field after restarting it, so this never stops an already stopped instance and
        // leaves a running one.
        server.stop();
        Locale.setDefault(locale);
    }

    private static SharedPreferences prefs() {
        // Holds the session keys written in main and the LANGUAGE and min_requested_amount keys
        // the tests set or read back. commit is used on it so each write is in place before the
        // next step.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** Stores the session AuthenticationActivity stores, then opens the app from the splash. */
    private static MainActivity main(int customer) throws Exception {
        // Customer 7 gets one uid and every other id gets the other. The uid, together with
        // customer_id, picks the account the server answers for, as blackRoleIsBlocked relies on
        // with customer 8.
        prefs().edit().putBoolean("SESSION", true).putString("uui", (customer == 7 ? "oK8BeDbB7aUHUJ1BIu3tScZDgTNv" : "8dwjQBuuMlFReEQO2_n5TRvr7FnD")).putInt("customer_id", customer).commit();
        // The splash reads the stored session and forwards to the next screen. awaitStarted then
        // returns that intent, which open checks is MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(AppHost.awaitStarted());
    }

    private static MainActivity open(Intent intent) throws Exception {
        // Also used for restarts such as the refresh and the language change. A forward to any
        // other screen fails here before launching.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = (MainActivity) AppHost.launch(intent);
        // the notification permission request
        while (AppHost.nextStarted() != null) ;
        return main;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // The condition is true from the start, so the click passes through AppHost's wait step
        // once before the caller asserts, without polling.
        AppHost.await(() -> true);
    }

    private static String started() {
        Intent intent = AppHost.awaitStarted();
        // Null when nothing was started within the wait. Otherwise it is the class name of the
        // started component, which the tests compare with getName.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Dialog dialog() {
        // Returns the most recent dialog shown in the test, even one already dismissed.
        // paymentRequest therefore compares identity to prove no new dialog opened.
        return ShadowDialog.getLatestDialog();
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Counts the adapter's items, not the child views laid out. A list counts as loaded even
        // when some rows are off screen.
        return list.getAdapter().getItemCount();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mainScreen() throws Exception {
        Product product = ApiWoocommerce.getInstance().getProduct(101).execute().body();
        // Two cart entries with quantities 1 and 3. The badge asserted below is 2, so it counts
        // entries, not units (1 + 3 would be 4).
        new ListManagement(RuntimeEnvironment.getApplication()).saveDataCart(Arrays.asList(new Cart(product, null, 1), new Cart(product, null, 3)));
        MainActivity main = main(7);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals(2, nav.getBadge(R.id.item_cart).getNumber());

        // Each tab keeps its fragment; the cart tab opens the cart
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        // Switches tabs in order and back to home. The same home fragment object must come back,
        // visible, while menu stays hidden rather than being replaced.
        AppHost.tab(main, R.id.item_referrals, "referral");
        AppHost.tab(main, R.id.item_menu, "menu");
        AppHost.tab(main, R.id.item_home, "home");
        assertSame(home, main.getSupportFragmentManager().findFragmentByTag("home"));
        assertTrue(home.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("menu").isHidden());
        main.findViewById(R.id.item_cart).performClick();
        assertEquals(CartActivity.class.getName(), started());

        EditText search = main.findViewById(R.id.edit_search);
        // With an empty field the search action only shows the required-field toast and starts
        // nothing. Once the field has text, SearchActivity gets it as the SEARCH extra.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(main.getString(R.string.this_field_is_required), toast());
        assertNull(AppHost.nextStarted());
        search.setText("Fouet");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent searching = AppHost.nextStarted();
        assertEquals(SearchActivity.class.getName(), searching.getComponent().getClassName());
        assertEquals("Fouet", searching.getStringExtra("SEARCH"));

        main.findViewById(R.id.img_support).performClick();
        // Each contact row of the support dialog starts one intent. The phone, messaging and
        // social rows are checked by data URI, and one row by its target package.
        Dialog support = dialog();
        support.findViewById(R.id.lay_phone).performClick();
        assertEquals("tel:+213555000111", AppHost.nextStarted().getDataString());
        support.findViewById(R.id.lay_whatsapp).performClick();
        assertEquals("com.whatsapp", AppHost.nextStarted().getPackage());
        support.findViewById(R.id.lay_messenger).performClick();
        assertEquals("fb://messaging/shop.example", AppHost.nextStarted().getDataString());
        support.findViewById(R.id.lay_telegram).performClick();
        assertEquals("https://t.me/shop_example", AppHost.nextStarted().getDataString());
        support.findViewById(R.id.lay_instagram).performClick();
        assertEquals("https://www.instagram.com/shop.example", AppHost.nextStarted().getDataString());

        // The first back only arms the exit; the second asks first
        main.onBackPressed();
        // The first back press does not finish the activity. The second opens the exit dialog, and
        // only its positive button finishes.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) dialog();
        assertEquals(main.getString(R.string.exit), shadowOf(exit).getTitle().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.await(main::isFinishing);
        assertTrue(main.isFinishing());
    }

    @Test
    public void blackRoleIsBlocked() throws Exception {
        // The other uid and id 8 lead the main screen to show the blocked-account dialog on its
        // own. Its positive button closes the screen.
        MainActivity main = main(8);
        AppHost.await(() -> dialog() != null);
        AlertDialog blocked = (AlertDialog) dialog();
        assertEquals(main.getString(R.string.your_account_has_been_reported_by_the_administrator), shadowOf(blocked).getTitle().toString());
        blocked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.await(main::isFinishing);
        assertTrue(main.isFinishing());
    }

    @Test
    public void home() throws Exception {
        Product product = ApiWoocommerce.getInstance().getProduct(101).execute().body();
        new ListManagement(RuntimeEnvironment.getApplication()).saveDataWishlist(Collections.singletonList(product));
        MainActivity main = main(7);
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        // Waits for both the wallet amounts and the first page of latest products. Both arrive
        // from separate requests, so checking one alone could race the other.
        AppHost.await(() -> AppHost.visibleText(home).contains("2300 DA") && rows(home, R.id.recycler_view_latest_products) == 25);
        String text = AppHost.visibleText(home);
        // The three wallet amounts appear in this order, each followed by its label: 1000 DA
        // total, 2300 DA approved and 300 DA pending.
        assertTrue(text, text.contains("1000 DA\nTotal\n2300 DA\nApprouvées\n300 DA\nEn attente"));
        assertTrue(text, text.contains("@ID7"));
        assertEquals(2, rows(home, R.id.recycler_view_banners));
        assertTrue(text, text.contains("Maison"));
        assertEquals(1, rows(home, R.id.recycler_view_on_sale));
        // The seeded data yields 2 banners, 1 on-sale item and 7 trending products. remade below
        // expects the same counts again.
        assertEquals(7, rows(home, R.id.recycler_view_trending_products));

        click(home, R.id.lay_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the referral code shown on the card, @ID7, on the clipboard as
        // plain text.
        assertEquals("@ID7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(home, R.id.lay_telegram);
        assertEquals("https://t.me/shop_example", AppHost.nextStarted().getDataString());
        click(home, R.id.lay_whatsapp);
        assertEquals("com.whatsapp", AppHost.nextStarted().getPackage());
        click(home, R.id.txt_more_trending_products);
        assertEquals(TrendingProductsActivity.class.getName(), started());
        click(home, R.id.txt_more_on_sale);
        // The on-sale "more" link opens WishlistActivity, not a separate on-sale screen. This
        // matches the single wishlist product saved above and the one on-sale row.
        assertEquals(WishlistActivity.class.getName(), started());

        // Banners scroll by themselves; the latest products come by pages of 25
        RecyclerView banners = home.findViewById(R.id.recycler_view_banners);
        // No scrolling is done here, so an offset past half the list's width shows that the
        // banners advanced on their own.
        assertTrue(AppHost.await(() -> banners.computeHorizontalScrollOffset() > banners.getWidth() / 2));
        RecyclerView latest = home.findViewById(R.id.recycler_view_latest_products);
        // a page that fails hides its progress bar and is asked again on the next scroll
        int port = server.port();
        // Stopping the server before scrolling to row 24, the last of the first page, makes the
        // request for the second page fail with the low-connection toast.
        server.stop();
        latest.smoothScrollToPosition(24);
        assertTrue(AppHost.await(() -> main.getString(R.string.low_connection).equals(toast())));
        assertFalse(home.findViewById(R.id.progress_bar).isShown());
        // Restarted on the same port so the app's requests reach it again. Scrolling back to the
        // top then re-requests the failed page.
        server = ShopApiServer.start(port);
        latest.smoothScrollToPosition(0);
        // 41 is the first page of 25 plus a second page of 16, so the failed page is loaded once
        // and not appended twice.
        assertTrue(AppHost.await(() -> latest.getAdapter().getItemCount() == 41));

        // The refresh restarts the main screen, which now greets the customer by name
        click(home, R.id.img_refresh);
        // The refresh button restarts MainActivity. The new instance shows the customer's name
        // from the now-stored customer data.
        MainActivity again = open(AppHost.awaitStarted());
        View name = again.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.txt_customer_name);
        // The greeting's words are joined by form-feed characters in the view's text, and the
        // assertion matches that form exactly.
        assertEquals("Coucou\fSamir\fExemple", ((TextView) name).getText().toString());

        // The first screen's home view made again shows each list once, from the first page
        View remade = AppHost.remakeView(main, "home");
        // Rebuilding the first screen's home view must not append to its old lists. It shows 25, 1
        // and 7 rows again, starting from page one.
        assertTrue(AppHost.await(() -> rows(remade, R.id.recycler_view_latest_products) == 25));
        assertEquals(1, rows(remade, R.id.recycler_view_on_sale));
        assertEquals(7, rows(remade, R.id.recycler_view_trending_products));
    }

    @Test
    public void homeOffersToRetryWhenEveryLoadFailed() throws Exception {
        Product product = ApiWoocommerce.getInstance().getProduct(101).execute().body();
        new ListManagement(RuntimeEnvironment.getApplication()).saveDataWishlist(Collections.singletonList(product));
        int port = server.port();
        // The server is down before the main screen opens, so every home load fails. The
        // check-connection layout then replaces the coordinator layout.
        server.stop();
        MainActivity main = main(7);
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        View check = home.findViewById(R.id.lay_check_connection);
        assertTrue(AppHost.await(check::isShown));
        assertFalse(home.findViewById(R.id.coordinator_layout).isShown());

        server = ShopApiServer.start(port);
        // Clicking the check layout after restarting the server reloads everything. The content
        // comes back and the retry layout is hidden.
        check.performClick();
        assertTrue(AppHost.await(() -> rows(home, R.id.recycler_view_latest_products) == 25));
        assertTrue(home.findViewById(R.id.coordinator_layout).isShown());
        assertFalse(check.isShown());
        assertEquals(1, rows(home, R.id.recycler_view_on_sale));
    }

    @Test
    public void referrals() throws Exception {
        // 25 more referrals on the order on hold, as checkouts post them
        for (int i = 0; i < 25; i++)
            ApiLaravel.getInstance().postReferral(referral(1003)).execute();
        MainActivity main = main(7);
        View referrals = AppHost.tab(main, R.id.item_referrals, "referral");
        RecyclerView list = referrals.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 25));
        list.smoothScrollToPosition(24);
        // The first page holds 25. Scrolling to its last row loads the next page, which here adds
        // one row, for 26.
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 26));

        TabLayout tabs = referrals.findViewById(R.id.tab_layout);
        tabs.getTabAt(5).select();
        // Tab index 5 lists 2 referrals, one of them for order 1001 with the manual-referral
        // label.
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 2));
        AppHost.await(() -> AppHost.visibleText(list).contains("#1001"));
        String paid = AppHost.visibleText(list);
        assertTrue(paid, paid.contains("#1001") && paid.contains(main.getString(R.string.manual_referral)));

        // Pull to refresh reloads the same tab, with a referral posted meanwhile
        tabs.getTabAt(4).select();
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 1));
        // A referral for order 1001 posted while tab 4 shows 1 row. The refresh below must reload
        // that tab and show 2.
        ApiLaravel.getInstance().postReferral(referral(1001)).execute();
        // Robolectric doesn't run the spinner's animation that hands a pull to the listener
        SwipeRefreshLayout swipe = referrals.findViewById(R.id.swipe_refresh_layout);
        // The listener is read through reflection from SwipeRefreshLayout's private mListener
        // field and called directly, since no pull gesture reaches it here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 2));

        // The view made again shows the tab's referrals once, with one more posted meanwhile
        ApiLaravel.getInstance().postReferral(referral(1001)).execute();
        View remade = AppHost.remakeView(main, "referral");
        // After one more post, the rebuilt view shows 3 rows for tab 4: the two before plus the
        // new one, each once.
        assertTrue(AppHost.await(() -> rows(remade, R.id.recycler_view) == 3));
    }

    private static Referral referral(int order) {
        // Builds a referral for affiliate 7 with the uid stored for customer 7, so the server
        // accepts the post. Every amount is 100.
        Referral referral = new Referral();
        referral.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        referral.setAff_id(7);
        referral.setOrder_id(order);
        referral.setAmount(100);
        return referral;
    }

    /** A server error and a refused connection both reach the view model's error and the screen. */
    @Test
    public void referralsShowServerAndNetworkErrors() throws Exception {
        MainActivity main = main(7);
        // Switching the stored uid after the main screen opened makes the referrals request fail
        // on the server. Its message reaches the toast, and the view model's error is SERVER.
        prefs().edit().putString("uui", "8dwjQBuuMlFReEQO2_n5TRvr7FnD").commit();
        View referrals = AppHost.tab(main, R.id.item_referrals, "referral");
        ReferralsViewModel viewModel = new ViewModelProvider(main.getSupportFragmentManager().findFragmentByTag("referral")).get(ReferralsViewModel.class);
        View check = referrals.findViewById(R.id.lay_check_connection);
        assertTrue(AppHost.await(check::isShown));
        assertEquals(EnumError.SERVER, viewModel.errorGetReferralsMutableLiveData.getValue().getError());
        assertTrue(toast(), toast().contains("Sorry, this uid does not match the customer."));

        server.stop();
        // Restores the valid uid but with the server stopped. The retry then fails with a NETWORK
        // error, and the check layout and low-connection toast stay.
        prefs().edit().putString("uui", "oK8BeDbB7aUHUJ1BIu3tScZDgTNv").commit();
        click(referrals, R.id.txt_check);
        assertTrue(AppHost.await(() -> viewModel.errorGetReferralsMutableLiveData.getValue().getError() == EnumError.NETWORK));
        assertTrue(check.isShown());
        assertEquals(main.getString(R.string.low_connection), toast());
    }

    @Test
    public void menu() throws Exception {
        MainActivity main = main(7);
        View menu = AppHost.tab(main, R.id.item_menu, "menu");
        click(menu, R.id.lay_my_orders);
        assertEquals(OrdersActivity.class.getName(), started());
        click(menu, R.id.lay_payments);
        assertEquals(PaymentsActivity.class.getName(), started());
        click(menu, R.id.lay_delivery_fee);
        assertEquals(ShippingZonesActivity.class.getName(), started());
        click(menu, R.id.lay_privacy_policy);
        Intent policy = AppHost.nextStarted();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        // The privacy-policy row opens WebViewActivity with the policy address in the LINK extra,
        // rather than an outside browser.
        assertEquals("https://shop.example/privacy-policy/", policy.getStringExtra("LINK"));
        click(menu, R.id.lay_invite);
        Intent invite = AppHost.nextStarted();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join the shop's affiliate programme"));

        // The review stand-in fails, so the app's own rating dialog opens the store page
        click(menu, R.id.lay_play_store);
        // The rating flow falls back to the app's own dialog. Its positive button starts a view
        // intent whose address starts with the store's details page for the app.
        AlertDialog rate = (AlertDialog) dialog();
        assertEquals(main.getString(R.string.rate_app_title), shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.awaitStarted().getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        click(menu, R.id.lay_language);
        androidx.appcompat.app.AlertDialog languages = (androidx.appcompat.app.AlertDialog) dialog();
        // Item position 1 of the language list stores "ar" under LANGUAGE. MainActivity is
        // restarted with FLAG_ACTIVITY_CLEAR_TASK so the whole task uses the new language.
        languages.getListView().performItemClick(null, 1, 1);
        Intent restart = AppHost.awaitStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("ar", prefs().getString("LANGUAGE", ""));
        // the restarted screen is in Arabic, right to left
        MainActivity arabic = open(restart);
        View home = arabic.getWindow().getDecorView();
        // The restarted screen shows the Arabic label the test expects, and its decor view lays
        // out right to left.
        assertTrue(AppHost.visibleText(home), AppHost.visibleText(home).contains("الرئيسية"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getLayoutDirection());

        // Logout is clicked on the first screen's menu view. It opens AuthenticationActivity and
        // clears every shared preference, not just the session keys.
        click(menu, R.id.lay_logout);
        assertEquals(AuthenticationActivity.class.getName(), started());
        assertTrue(prefs().getAll().isEmpty());
    }

    /** The payment request's checks: minimum amount, required fields, a pending request. */
    @Test
    public void paymentRequest() throws Exception {
        MainActivity main = main(7);
        // Waits for the 2300 DA approved amount first, since the payment request compares the
        // minimum against the loaded credit.
        AppHost.await(() -> AppHost.visibleText(main.getSupportFragmentManager().findFragmentByTag("home").getView()).contains("2300 DA"));
        View menu = AppHost.tab(main, R.id.item_menu, "menu");

        prefs().edit().putFloat("min_requested_amount", 3000f).commit();
        click(menu, R.id.lay_payment_request);
        // A minimum of 3000 is above the 2300 credit, so only the insufficient-credit toast shows
        // and no dialog opens.
        assertEquals(main.getString(R.string.insufficient_credit), toast());
        assertNull(dialog());

        prefs().edit().putFloat("min_requested_amount", 2000f).commit();
        click(menu, R.id.lay_payment_request);
        Dialog request = dialog();
        // With a minimum of 2000 the dialog opens, prefilled with the full credit as a float
        // string, 2300.0.
        assertEquals("2300.0", ((EditText) request.findViewById(R.id.edit_amount)).getText().toString());
        ((EditText) request.findViewById(R.id.edit_account_name)).setText("Samir Exemple");
        click(request.findViewById(android.R.id.content), R.id.btn);
        assertEquals(main.getString(R.string.some_fields_is_required), toast());
        // Sending with only the account name set flags each empty required field with an error and
        // shows one toast for the form.
        assertEquals(main.getString(R.string.this_field_is_required), ((EditText) request.findViewById(R.id.edit_account_number)).getError());
        assertEquals(main.getString(R.string.this_field_is_required), ((EditText) request.findViewById(R.id.edit_has_baridimob)).getError());

        ((EditText) request.findViewById(R.id.edit_account_number)).setText("0012345678 90");
        ((EditText) request.findViewById(R.id.edit_has_baridimob)).setText("oui");
        request.findViewById(R.id.btn).performClick();
        assertTrue(AppHost.await(() -> main.getString(R.string.payment_request_has_been_sent_successfully).equals(toast())));
        Auth auth = new Auth();
        auth.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        auth.setAff_id(7);
        List<Payment> payments = ApiLaravel.getInstance().getPayments(auth).execute().body();
        // Two payments: the one already seeded and the new one, first in the list, unpaid, for
        // 2300 and with the typed account number.
        assertEquals(2, payments.size());
        assertEquals("unpaid", payments.get(0).getPay_status());
        assertEquals(2300, payments.get(0).getAmount(), 0);
        assertEquals("0012345678 90", payments.get(0).getAccount_number());

        // The menu's view made again doesn't handle the sent request a second time
        Intent restart = AppHost.awaitStarted();
        AppHost.remakeView(main, "menu");
        assertNull(AppHost.nextStarted());

        // The new main screen reads the wallet again: the request is now pending, so none is offered
        MainActivity again = open(restart);
        AppHost.await(() -> AppHost.visibleText(again.getSupportFragmentManager().findFragmentByTag("home").getView()).contains("2300 DA"));
        int toasts = ShadowToast.shownToastCount();
        Dialog last = dialog();
        click(AppHost.tab(again, R.id.item_menu, "menu"), R.id.lay_payment_request);
        // On the new screen the request is pending, so clicking shows one more toast, the
        // sent-successfully message, and no new dialog.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.payment_request_has_been_sent_successfully), toast());
        assertSame(last, dialog());
    }

    @Test
    public void payments() throws Exception {
        MainActivity main = main(7);
        click(AppHost.tab(main, R.id.item_menu, "menu"), R.id.lay_payments);
        Activity payments = AppHost.launch(AppHost.awaitStarted());
        View root = payments.getWindow().getDecorView();
        // The payments screen lists the one seeded payment, shown as 1,000 DA with the paid label
        // and the account name and number on two lines.
        assertTrue(AppHost.await(() -> rows(root, R.id.recycler_view) == 1));
        AppHost.await(() -> AppHost.visibleText(root).contains("Samir Exemple"));
        String text = AppHost.visibleText(root);
        assertTrue(text, text.contains("1,000 DA") && text.contains(payments.getString(R.string.paid)) && text.contains("Samir Exemple\n0012345678 90"));
    }

    @Test
    public void notifications() throws Exception {
        click(AppHost.tab(main(7), R.id.item_menu, "menu"), R.id.lay_notifications);
        Activity notifications = AppHost.launch(AppHost.awaitStarted());
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        // Waits for 3 laid-out children as well as 3 items, so getChildAt below returns bound
        // rows.
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3));
        String text = AppHost.visibleText(list);
        assertTrue(text, text.startsWith("Nouvelle commande\nLa commande #1003 est en attente."));

        list.getChildAt(1).findViewById(R.id.layNotifications).performClick();
        // The second notification starts nothing. The first, about order 1003, opens OrderActivity
        // with that id as order_id.
        assertNull(AppHost.nextStarted());
        list.getChildAt(0).findViewById(R.id.layNotifications).performClick();
        Intent order = AppHost.nextStarted();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1003, order.getIntExtra("order_id", 0));
    }
}
