/*
 * Application subclass that applies the saved interface language when the process starts and again
 * after every configuration change. onCreate builds the shared LanguageManager in a static field,
 * so code running later in the process can reach it. Two private helpers log values to logcat: the
 * Firebase Cloud Messaging registration token and a hash of each signing certificate.
 */
package com.dradatia.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.MessageDigest;

public class AppWoocommerce extends Application {

    /**
     * Null until onCreate runs; it is replaced once per process start.
     */
    public static LanguageManager localeManager;
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {

        super.onCreate();

        // Opens the same preferences file, under Config.KEY_SHARED_PREFERENCES, that
        // LanguageManager and ListManagement use.
        sharedPreferences = getApplicationContext().getSharedPreferences(Config.KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE);

        localeManager = new LanguageManager(this);
        localeManager.setLocale(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change resets the resources to the system locale, so the stored language
        // is applied again after super has handled the new configuration.
        localeManager.setLocale(this);
    }

    private void printFcm() {
        // The token arrives asynchronously, so this returns at once and the listener logs the
        // result later on the main thread.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            // On failure the exception is logged and the method stops, so
                            // task.getResult() is never called on a failed task.
                            Log.w("TAG_FCM", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        Log.d("TAG_FCM", token);
                    }
                });
    }

    private void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" names SHA-1, so each certificate gives a 20-byte digest.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which adds line breaks, so the logged string ends with
                // a newline.
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(Config.TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (Exception e) {
            // Any failure, from a missing package or algorithm, is logged and swallowed, so this
            // never throws.
            Log.e(Config.TAG, "printHashKey()", e);
        }
    }
}
