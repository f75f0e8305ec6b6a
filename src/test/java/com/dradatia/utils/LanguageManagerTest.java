package com.dradatia.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    @Test
    public void newLocaleIsSavedAndApplied() {
        Context context = RuntimeEnvironment.getApplication();
        LanguageManager languageManager = new LanguageManager(context);
        languageManager.setNewLocale(context, "ar");

        assertEquals("ar", new LanguageManager(context).getLanguage());
        assertEquals("ar", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
