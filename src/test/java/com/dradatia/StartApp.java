package com.dradatia;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import shopapi.ShopApiServer;

/**
 * The start (tools/start.sh): Robolectric creates the application from the manifest, then this
 * opens the manifest's launcher activity and each screen it goes on to, until one stays, prints
 * that screen's visible text and saves a PNG of it. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopApiServer server = AppHost.startServer();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = AppHost.launch(intent);
            Intent next;
            while ((next = AppHost.awaitStarted()) != null) {
                screen = AppHost.launch(next);
            }
            AppHost.settle();
            File png = new File(System.getProperty("start.screenshots", "target/start"), screen.getClass().getSimpleName() + ".png");
            AppHost.screenshot(screen, png);
            System.out.println("== " + screen.getClass().getSimpleName() + " (screenshot: " + png.getAbsolutePath() + ")");
            System.out.println(AppHost.visibleText(screen.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }
}
