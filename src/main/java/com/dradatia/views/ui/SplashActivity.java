/*
 * Starts the app: the splash screen applies the saved language and country as the locale, then
 * fetches Firebase Remote Config. When the fetch succeeds, it copies the shop contact values, the
 * privacy policy, the invitation message and the minimum requested amount into the shared
 * "SHARED_PREFERENCES" store, which other screens read. It then either shows a forced-update
 * dialog or waits Config.SPLASH_DISPLAY_LENGTH and opens MainActivity or AuthenticationActivity,
 * depending on the stored SESSION flag. When the fetch fails, a try-again layout appears, and it
 * calls initializePage again.
 */
package com.dradatia.views.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dradatia.R;
import com.dradatia.databinding.ActivitySplashBinding;
import com.dradatia.utils.Config;
import com.dradatia.views.ui.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ActivitySplashBinding binding;

    FirebaseAnalytics mFirebaseAnalytics;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    FirebaseRemoteConfigSettings configSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Both this screen and the settings screen use the file name "SHARED_PREFERENCES", so they
        // share one preferences store.
        sharedPreferences = this.getApplicationContext().getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        //set app locale
        setLocale(sharedPreferences.getString("LANGUAGE", Locale.getDefault().getLanguage()), sharedPreferences.getString("COUNTRY_CODE", Locale.getDefault().getCountry()));
        // This display text is a fixed string and is separate from the numeric build version that
        // initializePage compares.
        binding.txtVersionName.setText("1.0.5");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote Config serves cached values for any fetch within 4 seconds of the last successful
        // one, so a quick try-again tap may not reach the network.
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(4)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Reverses what the failure branch shows: it hides the retry layout and brings back the
        // progress indicator before it fetches again.
        binding.layTryAgain.setOnClickListener(view -> {
            binding.layTryAgain.setVisibility(View.GONE);
            binding.circularProgressIndicator.setVisibility(View.VISIBLE);
            initializePage();
        });

        initializePage();
    }


    /**
     * The listener is bound to this activity, so Tasks removes it when the activity stops, and a
     * fetch that finishes after that does nothing here.
     */
    public void initializePage(){
        mFirebaseRemoteConfig
                .fetchAndActivate()
                .addOnCompleteListener( this, task -> {
                    if (task.isSuccessful()) {


                        // Every key is overwritten on each successful fetch, so a key that is
                        // missing remotely replaces the stored value with the Remote Config
                        // default.
                        editor.putString(Config.privacy_policy, mFirebaseRemoteConfig.getString(Config.privacy_policy));
                        editor.putString("shop_instagram", mFirebaseRemoteConfig.getString("shop_instagram"));
                        editor.putString("shop_telegram", mFirebaseRemoteConfig.getString("shop_telegram"));
                        editor.putString("shop_whatsapp", mFirebaseRemoteConfig.getString("shop_whatsapp"));
                        editor.putString("shop_phone", mFirebaseRemoteConfig.getString("shop_phone"));
                        editor.putString("shop_facebook_group", mFirebaseRemoteConfig.getString("shop_facebook_group"));
                        editor.putString("invitation_message", mFirebaseRemoteConfig.getString("invitation_message"));
                        editor.putString("shop_messenger", mFirebaseRemoteConfig.getString("shop_messenger"));
                        editor.putString("shop_email", mFirebaseRemoteConfig.getString("shop_email"));
                        // The double is narrowed to a float because SharedPreferences has no
                        // double type, so readers must use getFloat for this key.
                        editor.putFloat("min_requested_amount", (float)mFirebaseRemoteConfig.getDouble("min_requested_amount"));
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the next screen already sees these values.
                        editor.apply();


                        // 5 is the version code of this build
                        if(5 < Integer.parseInt(mFirebaseRemoteConfig.getString("version_code")) && mFirebaseRemoteConfig.getBoolean("is_obligated")){

                            // The dialog cannot be cancelled, and its only button opens this
                            // package's Google Play listing; no move to the main or authentication
                            // screen is posted in this branch.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(getString(R.string.update_app));
                            builder.setMessage(getString(R.string.update_app_message));
                            builder.setCancelable(false);
                            builder.setPositiveButton(getString(R.string.continue_action), (dialog, which) -> {

                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                startActivity(i);
                            });

                            AlertDialog dialog = builder.create();
                            try {
                                dialog.show();
                            }catch (WindowManager.BadTokenException e){
                                Toast.makeText( getApplicationContext(),  getString(R.string.update_app_message), Toast.LENGTH_SHORT)
                                        .show();

                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                startActivity(i);
                            }


                        }else{


                            // The Handler is created on the main thread, where this completion
                            // listener runs, so navigation happens there after the splash delay.
                            new Handler().postDelayed(() -> {

                                // The flag is read when the delay ends and defaults to false, so a
                                // device that has never stored it goes to authentication.
                                if (sharedPreferences.getBoolean("SESSION", false))
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                else
                                    startActivity(new Intent(getApplicationContext(), AuthenticationActivity.class));
                                // Removes the splash screen from the back stack, so pressing back
                                // on the next screen does not return here.
                                finish();

                            }, Config.SPLASH_DISPLAY_LENGTH);
                        }


                    } else {

                        // Failure path: the retry layout replaces the spinner, and tapping it runs
                        // the listener set up in onCreate.
                        binding.layTryAgain.setVisibility(View.VISIBLE);
                        binding.circularProgressIndicator.setVisibility(View.GONE);

                        Toast.makeText( getApplicationContext(),  getString(R.string.low_connection), Toast.LENGTH_SHORT)
                                .show();

                    }
                });
    }


    /**
     * Builds a Locale from the two codes and writes it into this activity's Resources; for
     * example, "fr" and "CA" give the fr_CA locale for later string lookups.
     */
    public void setLocale(String lang, String country) {
        Locale myLocale = new Locale(lang, country);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(myLocale);
        getResources().updateConfiguration(conf, dm);
    }

}
