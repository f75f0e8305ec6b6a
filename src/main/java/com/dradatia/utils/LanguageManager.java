/*
 * Stores the chosen interface language in shared preferences and applies it to a context's
 * resources. setLocale reapplies the saved choice, and setNewLocale saves a new one first and then
 * applies it. Either path updates the given context and, when different, its application context,
 * so both resolve strings in the same language.
 */
package com.dradatia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageManager {
    private final SharedPreferences prefs;

    public LanguageManager(Context context) {
        this.prefs = context.getSharedPreferences(Config.KEY_SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setLocale(Context mContext) {
        update(mContext, getLanguage());
    }

    public void setNewLocale(Context mContext, String language) {
        persistLanguage(language);
        update(mContext, language);
    }

    private void update(Context mContext, String language) {
        updateResources(mContext, language);
        Context applicationContext = mContext.getApplicationContext();

        // An Activity and its application context have separate Resources, so both are updated;
        // the check avoids updating the same object twice.
        if (mContext != applicationContext) {
            updateResources(applicationContext, language);
        }
    }

    public String getLanguage() {
        // Falls back to the JVM default locale's language, but updateResources replaces that
        // default, so after the first update the fallback is the last language applied rather than
        // the device's.
        return prefs.getString(Config.LANGUAGE, Locale.getDefault().getLanguage());
    }

    @SuppressLint("ApplySharedPref")
    private void persistLanguage(String language) {
        // commit() writes synchronously, so the new language is on disk before the update that
        // follows.
        prefs.edit().putString(Config.LANGUAGE, language).commit();
    }

    private void updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes Locale.getDefault() for the whole process, so locale-dependent formatting
        // elsewhere follows the chosen language.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // Copies the current configuration so settings such as orientation and font scale are kept
        // and only the locale is replaced.
        Configuration config = new Configuration(res.getConfiguration());

        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
