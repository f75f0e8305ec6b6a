package com.dradatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dradatia.utils.Config;
import com.dradatia.views.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

/**
 * The host's part of a run under Robolectric: the shop API replacement on a free loopback port,
 * Config.WEB pointed at it, activities started the way Android starts them, and the main looper
 * run while the app waits for the network.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the shop API replacement on a free port of 127.0.0.1 and points Config.WEB at it. */
    public static ShopApiServer startServer() throws IOException {
        ShopApiServer server = ShopApiServer.start(0);
        Config.WEB = "http://127.0.0.1:" + server.port() + "/public/api/";
        return server;
    }

    /** Runs the main looper until the condition holds or about ten seconds pass. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets queued work and pending answers settle. */
    public static void settle() {
        await(() -> false);
    }

    /** Starts the activity that the intent names, through its whole start-up, as Android does. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a tab of the main screen and answers the view of the fragment that it shows. */
    public static View tab(MainActivity main, int item, String tag) {
        main.findViewById(item).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Destroys the view of a tab's fragment and makes it again, as a detach and attach do; answers
     * the new view.
     */
    public static View remakeView(MainActivity main, String tag) {
        FragmentManager fragments = main.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentByTag(tag);
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        return fragment.getView();
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to ask for the next activity; null when it asks for none. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        return await(() -> (started[0] = nextStarted()) != null) ? started[0] : null;
    }

    /** The visible text of a view tree, one text a line. */
    public static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (value != null && value.length() > 0) {
                text.append(value).append('\n');
            } else if (hint != null && hint.length() > 0) {
                text.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
