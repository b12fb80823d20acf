/*
 * Runs under Robolectric with native graphics, so views really draw into the bitmap. Each activity
 * in the chain is fully set up. The services it started are created once per class, and the main
 * looper is given about three seconds to deliver background replies before the next started
 * activity is followed. The loop ends when an activity starts nothing further, and that activity
 * is the one reported.
 */
package com.brinovan.cup.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

/**
 * The README's start command (not one of the tests): starts the server stand-in, then the launcher
 * activity the manifest names, follows the activities (and creates the services) it starts, prints
 * the one on top with its texts and writes a PNG of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick any free port; its address is then given to the app through
        // the health.api.base property.
        StubServer server = StubServer.start(0);
        System.setProperty("health.api.base", server.url());
        // The launcher intent comes from the manifest, so whichever activity is marked as the
        // launcher starts first.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity top = null;
        Set<String> services = new HashSet<>();
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, post-create, resume and visible.
            top = Robolectric.buildActivity(type, intent).setup().get();
            // a started service is created once, as Android does
            for (Intent service; (service = shadowOf(top).getNextStartedService()) != null; ) {
                // The set is keyed by class name, so a service started again by later activities
                // is not created a second time.
                if (services.add(service.getComponent().getClassName())) {
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create();
                }
            }
            // Thirty rounds of a 100 ms sleep plus 100 ms of looper time give network threads real
            // time to answer and the main thread time to handle their posts.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // Consumes only the first activity this one started; a null result ends the chain, and
            // top stays the last activity built.
            intent = shadowOf(top).getNextStartedActivity();
        }
        View root = top.getWindow().getDecorView();
        System.out.println("Activity on top: " + top.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Where the screenshot is written can be changed with the system property "screen".
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped along with all its children, so only text the user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
