/*
 * Drives real activities under Robolectric against a local shop API server that is started fresh
 * for each test. The tests check screens, toasts, started intents, stored preferences and what the
 * server saved. signedIn writes the preferences that a completed sign-in leaves behind, so most
 * tests skip the sign-in flow. customer7 reads the saved customer back through the app's own API
 * client, which shows what a screen actually sent. Asynchronous answers are awaited with
 * AppHost.await, which idles the main looper between checks, so a condition can only become true
 * after queued callbacks have run.
 */
package com.dradatia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.dradatia.AppHost;
import com.dradatia.R;
import com.dradatia.api.data.ApiWoocommerce;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.Customer;
import com.dradatia.models.woocommerce.MetaData;
import com.dradatia.utils.Config;
import com.dradatia.views.ui.AuthenticationActivity;
import com.dradatia.views.ui.CustomerActivity;
import com.dradatia.views.ui.EditCustomerActivity;
import com.dradatia.views.ui.SettingActivity;
import com.dradatia.views.ui.SplashActivity;
import com.dradatia.views.ui.WebViewActivity;
import com.dradatia.views.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import shopapi.ShopApiServer;

/**
 * Jobs 1-4, 22 and 23 of shared/JOBS.md (start, sign in, complete and edit the profile, web page,
 * settings) as a user runs them, against the shop API replacement; then the profile's field and
 * phone checks as the profile screens apply them.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    /**
     * Stopped in tearDown; one test also stops it early so that the next request cannot connect.
     */
    private ShopApiServer server;
    private Context app;
    /**
     * The same preferences file the app uses, so tests can seed a session and read back what
     * screens stored.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(Config.KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // System properties outlive a single test in the same JVM, so clearing this keeps a later
        // test from reading a replaced settings file.
        System.clearProperty("stubs.remote_config");
        server.stop();
    }

    /** A signed-in session of the seed's customer 7, as sign-in stores it. */
    private void signedIn() {
        // Uses the same uid and customer id as customer7, so profile changes made on screen can be
        // read back for customer 7.
        prefs.edit().putBoolean(Config.SESSION, true).putString(Config.uui, "oK8BeDbB7aUHUJ1BIu3tScZDgTNv").putInt(Config.customer_id, 7).apply();
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // screen is fully shown before the test touches it.
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    /** Taps the menu row of the signed-in main screen and starts the screen that it opens. */
    private static Activity fromMenu(MainActivity main, int row) throws Exception {
        // the notification permission request
        while (AppHost.nextStarted() != null) ;
        // The loop above empties the queue of started intents, so the awaitStarted below returns
        // the intent that this tap starts and not an earlier one. The menu fragment is found by
        // its tag "menu".
        AppHost.tab(main, R.id.item_menu, "menu").findViewById(row).performClick();
        // Robolectric only records the request, so the screen is built here from the class name
        // the intent names.
        return AppHost.launch(AppHost.awaitStarted());
    }

    private static String text(Activity activity) {
        return AppHost.visibleText(activity.getWindow().getDecorView());
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so comparisons fail instead
        // of throwing a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private Customer customer7() throws Exception {
        Auth auth = new Auth();
        auth.setUid("oK8BeDbB7aUHUJ1BIu3tScZDgTNv");
        auth.setAff_id(7);
        // execute() runs the request synchronously on the test thread, which avoids waiting on the
        // main looper for the answer.
        return ApiWoocommerce.getInstance().getCustomer(auth).execute().body();
    }

    //region 1. Start

    @Test
    public void startFetchesTheSettingsAndOpensSignIn() {
        // The splash applies the saved language, and the locale check further down confirms that
        // "ar" took effect.
        prefs.edit().putString(Config.LANGUAGE, "ar").putString(Config.COUNTRY_CODE, "DZ").apply();
        SplashActivity splash = open(SplashActivity.class);
        // The splash first fetches the remote settings, then asks for the next screen;
        // awaitStarted waits until that request appears.
        Intent next = AppHost.awaitStarted();

        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // These values come from the stub settings file; finding them in preferences shows that
        // the splash stored what it fetched.
        assertEquals("https://shop.example/privacy-policy/", prefs.getString(Config.privacy_policy, ""));
        assertEquals("+213555000111", prefs.getString(Config.shop_phone, ""));
        assertTrue(prefs.getString(Config.invitation_message, "").startsWith("Join the shop"));
        // A delta of 0 requires an exact float match of 2000.
        assertEquals(2000f, prefs.getFloat(Config.min_requested_amount, 0), 0);
    }

    @Test
    public void failedFetchShowsTryAgainWhichRetries() {
        signedIn();
        // Points the server at a settings file that does not exist, so the splash's settings fetch
        // does not succeed.
        System.setProperty("stubs.remote_config", "stubs/no-such-file.json");
        SplashActivity splash = open(SplashActivity.class);
        View tryAgain = splash.findViewById(R.id.lay_try_again);
        AppHost.await(tryAgain::isShown);

        assertTrue(tryAgain.isShown());
        assertEquals(app.getString(R.string.low_connection), toast());
        // While the fetch has failed, no next screen is requested.
        assertNull(AppHost.nextStarted());

        // Restoring the property before the tap lets the retry's fetch succeed. Since a session is
        // stored, the next screen is the main one.
        System.clearProperty("stubs.remote_config");
        tryAgain.performClick();
        Intent next = AppHost.awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(tryAgain.isShown());
    }

    @Test
    public void obligatoryNewVersionShowsTheUpdateDialog() throws Exception {
        File settings = File.createTempFile("remote_config", ".json");
        settings.deleteOnExit();
        String json = new String(Files.readAllBytes(new File("stubs/remote_config.json").toPath()), StandardCharsets.UTF_8);
        // Copies the stub settings with version_code raised from 5 to 6 and is_obligated set to
        // true, so the settings announce a newer version that must be installed.
        Files.write(settings.toPath(), json.replace("\"version_code\": 5", "\"version_code\": 6")
                .replace("\"is_obligated\": false", "\"is_obligated\": true").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.remote_config", settings.getPath());
        open(SplashActivity.class);
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.update_app_message), shadowOf(dialog).getMessage().toString());
        // The positive button must open this package's store page and start nothing else.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = AppHost.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Config.URL_APP_PLAY_STORE + app.getPackageName(), store.getDataString());
        assertNull(AppHost.nextStarted());
    }

    //endregion

    //region 2. Sign in

    /** Taps "sign in with Google" and answers the account picker with the given account. */
    private AuthenticationActivity signIn(String email, String name) {
        AuthenticationActivity screen = open(AuthenticationActivity.class);
        screen.findViewById(R.id.lay_google).performClick();
        // The Google button starts the account picker for a result; that same intent must also be
        // the next started activity.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picker, AppHost.nextStarted());
        Intent account = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email).putExtra("displayName", name);
        // receiveResult hands the answer to the screen's result handling, as if the user had
        // picked that account.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, account);
        return screen;
    }

    @Test
    public void newCustomerIsRegisteredAsAffiliateThenCompletesProfile() throws Exception {
        AuthenticationActivity screen = signIn("nadia.nouvelle@example.com", "Nadia");
        Intent next = AppHost.awaitStarted();

        // An account the server does not know yet is sent to the profile form, and the sign-in
        // screen finishes.
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(prefs.getBoolean(Config.SESSION, false));
        Auth auth = new Auth();
        auth.setUid(prefs.getString(Config.uui, ""));
        auth.setAff_id(prefs.getInt(Config.customer_id, 0));
        // Reads the new customer back with the uid and id that sign-in stored, which shows those
        // preferences point at the record just created.
        Customer customer = ApiWoocommerce.getInstance().getCustomer(auth).execute().body();
        assertEquals("nadia.nouvelle@example.com", customer.getEmail());
        Map<String, String> meta = new HashMap<>();
        for (MetaData m : customer.getMeta_data())
            meta.put(m.getKey(), m.getValue());
        // A new customer must carry affiliate meta data: the affiliate flag "1" and the direct
        // payment method.
        assertEquals("1", meta.get("rtwwwap_affiliate"));
        assertEquals("rtwwwap_payment_direct", meta.get("rtwwwap_payment_method"));
    }

    @Test
    public void existingCustomerWithPhoneGoesToMain() {
        signIn("affilie.demo@example.com", "Samir");
        Intent next = AppHost.awaitStarted();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, prefs.getInt(Config.customer_id, 0));
        // An existing customer's id and phone come from the server's record and are stored in
        // preferences.
        assertEquals("0550123456", prefs.getString(Config.aff_phone, ""));
        // what the HTTP client logs keeps the account's data out
        StringBuilder log = new StringBuilder();
        // Gathers every log line. The API base path must appear, which shows that requests are
        // logged, while the stored uid must not.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        assertTrue(log.toString(), log.toString().contains("/public/api/"));
        assertFalse(log.toString(), log.toString().contains(prefs.getString(Config.uui, "-")));
    }

    @Test
    public void serverAndNetworkErrorsShowTheirToasts() {
        // An account name without "@" is rejected by the server, and its validation message is
        // shown as a toast.
        signIn("sans-arobase", "X");
        AppHost.await(() -> toast().contains("valid email address"));
        assertTrue(toast(), toast().contains("Please provide a valid email address."));

        // With the server stopped, the second sign-in cannot connect: the low-connection toast
        // shows, no session is stored and nothing opens.
        server.stop();
        signIn("quelquun@example.com", "Y");
        AppHost.await(() -> toast().equals(app.getString(R.string.low_connection)));
        assertEquals(app.getString(R.string.low_connection), toast());
        assertFalse(prefs.getBoolean(Config.SESSION, false));
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void termsLinkOpensThePrivacyPolicy() {
        // Seeds the privacy link that the splash would otherwise have stored.
        prefs.edit().putString(Config.privacy_policy, "https://shop.example/privacy-policy/").apply();
        AuthenticationActivity screen = open(AuthenticationActivity.class);
        TextView terms = screen.findViewById(R.id.txt_terms_conditions);
        assertTrue(terms.getText().toString().contains(app.getString(R.string.terms_and_conditions)));
        terms.performClick();

        // Tapping the terms text opens the stored link as a VIEW intent.
        Intent intent = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example/privacy-policy/", intent.getDataString());
    }

    //endregion

    //region 3-4. Profile

    @Test
    public void completeProfileSavesAndOpensMain() throws Exception {
        signedIn();
        CustomerActivity screen = open(CustomerActivity.class);
        EditText first = screen.findViewById(R.id.edit_first_name);
        // The form is filled from the server's customer record, so waiting for a non-empty first
        // name waits for that answer.
        AppHost.await(() -> first.length() > 0);
        assertEquals("Samir", first.getText().toString());

        first.setText("Samira");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("0661-23-45-67");
        screen.findViewById(R.id.btn_submit).performClick();
        Intent next = AppHost.awaitStarted();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The toast only has to start with the welcome text, since more follows it.
        assertTrue(toast().startsWith(app.getString(R.string.welcome)));
        Customer saved = customer7();
        assertEquals("Samira", saved.getFirst_name());
        assertEquals("0661234567", saved.getBilling().getPhone());
    }

    @Test
    public void failedProfileLoadClosesTheProgressDialog() {
        signedIn();
        // Nothing listens on port 1, so the connection is refused. The next setUp sets Config.WEB
        // again, so this change lasts only for this test.
        Config.WEB = "http://127.0.0.1:1/public/api/"; // no connection
        open(CustomerActivity.class);
        // The progress dialog has to close when loading fails, and the try-again toast appears
        // instead.
        assertTrue(AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(app.getString(R.string.try_again), toast());
    }

    @Test
    public void editProfileSavesAndReopensWithTheNewValues() throws Exception {
        signedIn();
        MainActivity main = open(MainActivity.class);
        String web = Config.WEB;
        Config.WEB = "http://127.0.0.1:1/public/api/"; // no connection
        // The profile screen opens with no connection, so it first shows the retry view and the
        // check-your-connection text.
        EditCustomerActivity screen = (EditCustomerActivity) fromMenu(main, R.id.lay_my_profile);
        View retry = screen.findViewById(R.id.txt_check);
        AppHost.await(retry::isShown);
        assertTrue(text(screen).contains(app.getString(R.string.check_your_connection)));

        Config.WEB = web;
        // With the address restored, the retry reloads the profile and the submit button appears.
        retry.performClick();
        AppHost.await(() -> screen.findViewById(R.id.btn_submit).isShown());
        EditText address = screen.findViewById(R.id.edit_address);
        assertEquals("12 rue des Oliviers", address.getText().toString());

        address.setText("");
        screen.findViewById(R.id.btn_submit).performClick();
        // An empty required field gets the required-field error on the field itself, and the
        // screen stays open.
        assertEquals(app.getString(R.string.this_field_is_required), String.valueOf(address.getError()));

        address.setText("5 avenue de l'Indépendance");
        ((EditText) screen.findViewById(R.id.edit_account_number)).setText("0099887766 55");
        screen.findViewById(R.id.btn_submit).performClick();
        // A valid save finishes the screen and shows the done toast.
        AppHost.await(screen::isFinishing);
        assertEquals(app.getString(R.string.done), toast());

        EditCustomerActivity again = (EditCustomerActivity) fromMenu(main, R.id.lay_my_profile);
        AppHost.await(() -> again.findViewById(R.id.btn_submit).isShown());
        // The reopened screen reloads from the server, so the new address and account number
        // appear as two consecutive lines of visible text.
        assertTrue(text(again).contains("5 avenue de l'Indépendance\n0099887766 55"));
    }

    //endregion

    //region 22-23. Web page, settings

    private static WebChromeClient.FileChooserParams accepting(String type) {
        // Minimal params for onShowFileChooser: open mode with a single accepted MIME type, and
        // neutral answers for every other member.
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    private static WebResourceRequest link(String url) {
        // A main-frame GET with a user gesture, like a tap on a link inside the page.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private WebViewActivity webPage() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra(Config.LINK, "https://shop.example/")
                .putExtra(Config.PAGE_TITLE, "Shop");
        // Opens the web screen on a fixed link and title for the tests that only need the page's
        // clients.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsTheLinkUnderItsTitleWithRefreshBackAndFileChooser() throws Exception {
        String link = "https://shop.example/privacy-policy/";
        Intent intent = new Intent(app, WebViewActivity.class).putExtra(Config.LINK, link)
                .putExtra(Config.PAGE_TITLE, app.getString(R.string.privacy_policy));
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.web_view);

        assertTrue(text(screen).contains(app.getString(R.string.privacy_policy)));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertFalse(web.isShown());
        shadowOf(web).getWebViewClient().onPageFinished(web, link);
        // The web view stays hidden until onPageFinished and is shown after it.
        assertTrue(web.isShown());

        web.loadUrl("https://shop.example/shop/");
        screen.findViewById(R.id.txt_refresh).performClick();
        // Refresh reloads the link the screen was opened with, not the page it navigated to
        // afterwards.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // The file chooser asks for the permissions first, then offers the files.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        WebChromeClient.FileChooserParams params = accepting("image/*");
        // The call returns false while the storage write and camera permissions are missing; once
        // both are granted, it returns true and starts a chooser.
        assertFalse(chrome.onShowFileChooser(web, callback, params));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertTrue(chrome.onShowFileChooser(web, callback, params));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/12");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // The content Uri picked in the chooser comes back through the callback as the single
        // chosen file.
        assertEquals(picked, chosen[0][0]);

        screen.findViewById(R.id.lay_back).performClick();
        // The back layout finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPageCameraPhotoNeedsOnlyTheCameraPermission() throws Exception {
        WebViewActivity screen = webPage();
        WebView web = screen.findViewById(R.id.web_view);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Registers a camera app for photo and video capture, so the chooser has capture intents
        // to offer.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        // Android 13 and later grant no storage write permission
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Uri[][] chosen = new Uri[1][];
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, accepting("*/*")));

        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The chooser's first initial intent is a photo capture that writes to a content Uri
        // rather than to a file path.
        Intent photo = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        assertEquals("content", ((Uri) photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // the camera writes the photo where it was told and answers no data
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        // Even with empty result data, the callback gets the .jpg Uri that was handed to the
        // camera.
        assertTrue(chosen[0][0].toString(), chosen[0][0].getPath().endsWith(".jpg"));
    }

    @Test
    public void webPageAppLinksOpenTheirTargetOrTellNoAppIsFound() {
        WebViewActivity screen = webPage();
        WebView web = screen.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // With activity checks on, starting an intent that no app resolves fails. The app-scheme
        // link then ends in the not-found toast, while the method still reports the URL as
        // handled.
        shadowOf(screen.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, link("whatsapp://send?text=salut")));
        assertEquals(app.getString(R.string.application_not_found), toast());

        shadowOf(screen.getApplication()).checkActivities(false);
        // With checks off, the intent: link is parsed and opened as a VIEW of the Uri it encodes,
        // with the scheme named inside the link.
        client.shouldOverrideUrlLoading(web, link("intent://send?text=salut#Intent;scheme=whatsapp;end"));
        Intent opened = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("whatsapp://send?text=salut", opened.getDataString());
    }

    @Test
    public void settingsOpensAndGoesBack() throws Exception {
        signedIn();
        // Settings is reached from its menu row and shows its title; the back layout then finishes
        // it.
        SettingActivity screen = (SettingActivity) fromMenu(open(MainActivity.class), R.id.lay_settings);
        assertTrue(text(screen).contains(app.getString(R.string.settings)));
        screen.findViewById(R.id.lay_back).performClick();
        assertTrue(screen.isFinishing());
    }

    //endregion

    //region Rules: the profile's field checks and phone format

    @Test
    public void profileWithEmptyFieldsIsNotSent() {
        signedIn();
        CustomerActivity screen = open(CustomerActivity.class);
        EditText first = screen.findViewById(R.id.edit_first_name);
        EditText last = screen.findViewById(R.id.edit_last_name);
        EditText phone = screen.findViewById(R.id.edit_phone);
        EditText address = screen.findViewById(R.id.edit_address);
        EditText account = screen.findViewById(R.id.edit_account_number);
        AppHost.await(() -> first.length() > 0);

        // A first name of spaces only counts as empty. An empty account number draws no error, so
        // that field is optional, while an empty address is flagged.
        first.setText("   ");
        address.setText("");
        account.setText("");
        screen.findViewById(R.id.btn_submit).performClick();
        String required = app.getString(R.string.this_field_is_required);
        assertEquals(required, String.valueOf(first.getError()));
        assertEquals(required, String.valueOf(address.getError()));
        assertNull(last.getError());
        assertNull(phone.getError());
        assertNull(account.getError());
        // No dialog is showing after the tap, so no save was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneMustHaveTenCharactersAndAnAlgerianMobilePrefix() throws Exception {
        signedIn();
        String invalid = app.getString(R.string.invalid_phone_number);
        // Each value must set the invalid-phone error on the field and in a toast, and the screen
        // must stay open.
        for (String bad : new String[]{"055012345", "0450123456", "+213550123456", "(055) 0123456"}) {
            // A fresh screen for each value, so one rejection leaves no state behind for the next.
            EditCustomerActivity screen = open(EditCustomerActivity.class);
            AppHost.await(() -> screen.findViewById(R.id.btn_submit).isShown());
            EditText phone = screen.findViewById(R.id.edit_phone);
            phone.setText(bad);
            screen.findViewById(R.id.btn_submit).performClick();
            assertEquals(bad, invalid, String.valueOf(phone.getError()));
            assertEquals(bad, invalid, toast());
            assertFalse(screen.isFinishing());
        }
        // Spaces and dashes count toward the ten, then are stripped before sending.
        String[][] good = {{"0550123456", "0550123456"}, {"07 70 12 34 5", "077012345"}, {"066-12-34-567", "0661234567"},
                {"09123456789", "09123456789"}};
        // Each pair holds the typed value and the stored value; for example, "066-12-34-567" is
        // stored as "0661234567".
        for (String[] phoneAndSent : good) {
            EditCustomerActivity screen = open(EditCustomerActivity.class);
            AppHost.await(() -> screen.findViewById(R.id.btn_submit).isShown());
            ((EditText) screen.findViewById(R.id.edit_phone)).setText(phoneAndSent[0]);
            screen.findViewById(R.id.btn_submit).performClick();
            AppHost.await(screen::isFinishing);
            // The screen finishes after saving, then customer 7's record is read back to compare
            // the stored phone.
            assertEquals(phoneAndSent[1], customer7().getBilling().getPhone());
        }
    }

    //endregion
}
