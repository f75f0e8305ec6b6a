/*
 * Hosts the shop's main screen: a bottom navigation bar that swaps four tab fragments in one
 * container, plus a search box, a support-contacts dialog and a cart badge. Customer data reaches
 * the screen through CustomerViewModel LiveData observers, and the results are written back into
 * the "SHARED_PREFERENCES" store that other steps read, such as the session flag, customer id and
 * shop contact values. onCreate wires every listener and observer and then calls initializePage,
 * which starts the customer fetch and sets the badge. onResume re-selects the last tab, which runs
 * the navigation listener again. A Play Core check starts an immediate in-app update when one is
 * allowed.
 */
package com.dradatia.views.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.R;
import com.dradatia.databinding.ActivityMainBinding;
import com.dradatia.models.Auth;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.viewmodels.CustomerViewModel;
import com.dradatia.views.ui.CartActivity;
import com.dradatia.views.ui.SearchActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class MainActivity extends AppCompatActivity {

    /**
     * Binding for activity_main; it is available only after setContentView in onCreate, so every
     * listener that touches a view is wired after that step.
     */
    ActivityMainBinding binding;
    CustomerViewModel viewModel;
    ListManagement listManagement;
    /**
     * One preferences file feeds both reading shop contact values and session data, and writing
     * customer fields through the shared editor below.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    AppUpdateManager appUpdateManager;
    InstallStateUpdatedListener installStateUpdatedListener;
    FragmentManager fragmentManager;
    Dialog dialogVerificationPhoneNumber;
    Button btn;
    /**
     * Tab to restore in onResume. It starts at home, so the first resume adds HomeFragment. The
     * cart item never changes it, so coming back from CartActivity re-selects the earlier tab.
     */
    int lastSelectedItemId = R.id.item_home;
    /**
     * Becomes true on a back press and is cleared 2000 ms later. A second press inside that window
     * opens the exit dialog.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before the ViewModel observers and initializePage are set up, because both read
        // and write through it.
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        viewModel = new ViewModelProvider(MainActivity.this).get(CustomerViewModel.class);
        // Shared progress dialog. It cannot be cancelled by the user and is dismissed only in the
        // customer-update observer.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.response));
        progressDialog.setMessage(getString(R.string.in_progress));
        progressDialog.setCancelable(false);
        fragmentManager = getSupportFragmentManager();

        // Show the menu icons in their own colors
        binding.navView.setItemIconTintList(null);
        // Each tab case finds its fragment by tag, shows it or adds it on first use, then hides
        // every other tagged fragment. Fragments are hidden rather than replaced, so each one
        // keeps its state while another tab is visible. Returning true marks the tapped item as
        // selected.
        binding.navView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                // Example: on first launch onResume selects item_home. No "home" fragment exists
                // yet, so HomeFragment is added with that tag. Because no other tags exist yet,
                // nothing is hidden.
                case R.id.item_home:
                    lastSelectedItemId = R.id.item_home;
                    if (fragmentManager.findFragmentByTag("home") != null)
                        fragmentManager.beginTransaction().show(fragmentManager.findFragmentByTag("home")).commit();
                    else
                        fragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main, new HomeFragment(), "home").commit();
                    if (fragmentManager.findFragmentByTag("categories") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("categories")).commit();
                    if (fragmentManager.findFragmentByTag("cart") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("cart")).commit();
                    if (fragmentManager.findFragmentByTag("referral") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("referral")).commit();
                    if (fragmentManager.findFragmentByTag("menu") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("menu")).commit();
                    break;
                case R.id.item_categories:
                    lastSelectedItemId = R.id.item_categories;
                    if (fragmentManager.findFragmentByTag("categories") != null)
                        fragmentManager.beginTransaction().show(fragmentManager.findFragmentByTag("categories")).commit();
                    else
                        fragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main, new ProductCategoriesFragment(), "categories").commit();
                    if (fragmentManager.findFragmentByTag("home") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("home")).commit();
                    if (fragmentManager.findFragmentByTag("cart") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("cart")).commit();
                    if (fragmentManager.findFragmentByTag("referral") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("referral")).commit();
                    if (fragmentManager.findFragmentByTag("menu") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("menu")).commit();
                    break;
                // The cart tab opens a separate activity instead of a fragment, and it leaves
                // lastSelectedItemId unchanged. When this activity resumes, onResume moves the
                // selection back to the previous tab.
                case R.id.item_cart:
                    Intent intent1 = new Intent(getApplicationContext(), CartActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.item_referrals:
                    lastSelectedItemId = R.id.item_referrals;
                    // Same show-or-add then hide-the-rest pattern, applied to the "referral" tag.
                    if (fragmentManager.findFragmentByTag("referral") != null) {
                        fragmentManager.beginTransaction().show(fragmentManager.findFragmentByTag("referral")).commit();
                    } else
                        fragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main, new ReferralsFragment(), "referral").commit();
                    if (fragmentManager.findFragmentByTag("home") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("home")).commit();
                    if (fragmentManager.findFragmentByTag("categories") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("categories")).commit();
                    if (fragmentManager.findFragmentByTag("cart") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("cart")).commit();
                    if (fragmentManager.findFragmentByTag("menu") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("menu")).commit();
                    break;
                case R.id.item_menu:
                    lastSelectedItemId = R.id.item_menu;
                    if (fragmentManager.findFragmentByTag("menu") != null)
                        fragmentManager.beginTransaction().show(fragmentManager.findFragmentByTag("menu")).commit();
                    else
                        fragmentManager.beginTransaction().add(R.id.nav_host_fragment_activity_main, new MenuFragment(), "menu").commit();
                    if (fragmentManager.findFragmentByTag("home") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("home")).commit();
                    if (fragmentManager.findFragmentByTag("categories") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("categories")).commit();
                    if (fragmentManager.findFragmentByTag("cart") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("cart")).commit();
                    if (fragmentManager.findFragmentByTag("referral") != null)
                        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("referral")).commit();
                    break;
            }

            // Returning true also applies to the cart case, so the cart item is highlighted until
            // onResume restores lastSelectedItemId.
            return true;
        });

        // Supplies the stored cart list whose size becomes the badge number in setCartCount.
        listManagement = new ListManagement(getApplicationContext());

        // Check Update for google play store
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // After an install completes, the listener removes itself. onStop also removes it, so it
        // is never left registered past that point.
        installStateUpdatedListener = state -> {
            if (state.installStatus() == InstallStatus.INSTALLED && appUpdateManager != null)
                appUpdateManager.unregisterListener(installStateUpdatedListener);
        };
        appUpdateManager.registerListener(installStateUpdatedListener);
        // The update starts only when an update is available and the IMMEDIATE type is allowed.
        // The result comes back to onActivityResult under Config.IN_APP_UPDATE. If starting the
        // flow fails, the stack trace is printed and the app carries on.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, Config.IN_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

        // Reacts only to the keyboard's search action; any other action returns false, so the
        // default handling runs. A blank query, after trimming, shows a toast. Otherwise the
        // untrimmed text goes to SearchActivity as the "SEARCH" extra. Either way true is
        // returned, so the action is consumed.
        binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.editSearch.getText().toString().trim().isEmpty())
                    Toast.makeText(getApplicationContext(), getString(R.string.this_field_is_required), Toast.LENGTH_LONG).show();

                else {
                    Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                    intent.putExtra("SEARCH", binding.editSearch.getText().toString());
                    startActivity(intent);
                }
                return true;
            }
            return false;
        });

        // A new dialog is built on every tap. Each contact row reads its preference value at click
        // time, so contact values saved later are picked up without restarting the screen.
        binding.imgSupport.setOnClickListener(v -> {
            Dialog dialog = new Dialog(this, R.style.AppTheme_Light);
            dialog.setContentView(R.layout.dialog_support);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            LinearLayout layWhatsapp = dialog.findViewById(R.id.lay_whatsapp);
            LinearLayout layPhone = dialog.findViewById(R.id.lay_phone);
            LinearLayout layMessenger = dialog.findViewById(R.id.lay_messenger);
            LinearLayout layTelegram = dialog.findViewById(R.id.lay_telegram);
            LinearLayout layInstagram = dialog.findViewById(R.id.lay_instagram);
            layWhatsapp.setOnClickListener(v1 -> {
                // The number comes from the "shop_whatsapp" preference. Stripped of separators, it
                // is sent as a "jid" of the form number + "@s.whatsapp.net". Any failure, including
                // WhatsApp not being installed, only shows a toast.
                String phone = PhoneNumberUtils.stripSeparators(sharedPreferences.getString("shop_whatsapp", ""));
                // Unlike the other rows, this one catches every Exception, not only
                // ActivityNotFoundException.
                try {
                    Intent whatsappIntent = new Intent("android.intent.action.MAIN");
                    whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
                    whatsappIntent.putExtra("jid", phone + "@s.whatsapp.net");
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call
            // itself. An empty "shop_phone" value yields a bare "tel:" URI.
            layPhone.setOnClickListener(v1 -> {
                try {
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    intent2.setData(Uri.parse("tel:" + sharedPreferences.getString("shop_phone", "")));
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            layMessenger.setOnClickListener(v1 -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://messaging/" + sharedPreferences.getString("shop_messenger", ""))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            // Unlike the messenger row, this value is parsed as a complete URI, so the stored
            // preference must include its own scheme.
            layTelegram.setOnClickListener(v1 -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString("shop_telegram", ""))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            // Same handling as the previous row. Only ActivityNotFoundException is caught, so
            // other failures from startActivity are not turned into a toast.
            layInstagram.setOnClickListener(v1 -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString("shop_instagram", ""))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        });

        // Each customer load saves the full name and billing phone for use elsewhere. The first
        // and last names are joined with "\f"; for example "Ana" and "Lee" are stored as
        // "Ana\fLee". A role equal to "black", in any letter case, shows a dialog that cannot be
        // cancelled and whose only button closes every activity in the task through
        // finishAffinity.
        viewModel.getCustomerMutableLiveData.observe(this, customer -> {
            editor.putString("full_name", customer.getFirst_name() + "\f" + customer.getLast_name());
            editor.putString("aff_phone", customer.getBilling().getPhone());
            editor.apply();

            if (customer.getRole().equalsIgnoreCase("black")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.your_account_has_been_reported_by_the_administrator));
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.exit), (dialog, which) ->
                        finishAffinity());
                builder.create().show();
            }
        });

        // After a successful update, the billing phone is saved, both dialogs are dismissed and a
        // welcome toast shows the stored "username".
        viewModel.putCustomerMutableLiveData.observe(this, customer -> {
            editor.putString("aff_phone", customer.getBilling().getPhone());
            editor.apply();
            progressDialog.dismiss();
            dialogVerificationPhoneNumber.dismiss();
            Toast.makeText(MainActivity.this, getString(R.string.welcome) + "\f" + sharedPreferences.getString("username", ""), Toast.LENGTH_SHORT).show();
        });
        // An update error does not dismiss the dialogs here. It starts a new MainActivity on top
        // of this one and shows a retry toast.
        viewModel.errorPutCustomerMutableLiveData.observe(this, errors -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });

        // Runs after every observer is registered, so the customer result fetched here is
        // delivered to them.
        initializePage();

        // Ask for the notification permission on Android 13+ while it is not granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
    }

    /**
     * A customer fetch is sent only when the "SESSION" flag is true. It uses the stored customer
     * id (default 0) and the "uui" value. The cart badge is always refreshed.
     */
    private void initializePage() {
        // Load the customer when a session exists
        if(sharedPreferences.getBoolean("SESSION", false)){
            Auth auth = new Auth();
            auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
            auth.setUid(sharedPreferences.getString("uui", ""));
            viewModel.getCustomer(auth);
        }

        // Show cart count
        setCartCount();
    }

    public void setCartCount() {
        // The badge number is the size of the stored cart list; for example, three saved cart
        // entries show 3 on the cart item.
        binding.navView.getOrCreateBadge(R.id.item_cart).setNumber(listManagement.loadDataCart().size());
    }

    /**
     * Opens the same CartActivity as the cart tab.
     */
    public void cart(View v) {
        Intent intent1 = new Intent(getApplicationContext(), CartActivity.class);
        startActivity(intent1);
    }

    public void refresh(View v) {
        // Starts a fresh MainActivity on top of the current one, which runs onCreate and
        // re-fetches the customer. This one is not finished.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the in-app update request is handled here. A result other than RESULT_OK is only
        // logged, and no retry is attempted.
        if (requestCode == Config.IN_APP_UPDATE) {
            if (resultCode != RESULT_OK)
                Log.e("TAG", "onActivityResult: app download failed");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selecting the item runs the navigation listener, which makes that tab's fragment the
        // visible one again.
        binding.navView.setSelectedItemId(lastSelectedItemId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from being stopped, for example after leaving
        // CartActivity, so the badge picks up changes made to the cart.
        setCartCount();
    }

    @Override
    public void onBackPressed() {
        // The first press only arms the flag; super is never called, so back never closes the
        // screen directly. A second press within 2000 ms opens the confirm dialog, and confirming
        // calls finishAffinity.
        if (doubleBackToExitPressedOnce) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.exit))
                    .setMessage(getString(R.string.exit_message))
                    .setPositiveButton(getString(R.string.yes_i_confirm), (dialog, which) ->
                            finishAffinity())
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        }
        this.doubleBackToExitPressedOnce = true;
        // The reset timer is posted on every press, including the one that opened the dialog.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }
}
