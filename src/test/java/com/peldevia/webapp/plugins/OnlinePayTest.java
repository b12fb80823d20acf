/*
 * Builds MainActivity, a CordovaActivity, under Robolectric and reads its CordovaWebView by
 * reflection to reach the OnlinePay plugin. The tests check the page first loaded into the WebView
 * and that an unknown action is refused. They also check that a UnionPay payment answers the
 * JavaScript callback with ERROR and "cancel" when UPPayAssistEx has no preset answer, and OK once
 * "success" is preset. pay() plays the result chain by hand: the plugin starts
 * TransparentPayActivity, which starts the payment screen, and each screen's result is fed back to
 * the activity that started it.
 */
package com.peldevia.webapp.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brinovan.cup.health.MainActivity;
import com.peldevia.webapp.uppay.TransparentPayActivity;
import com.unionpay.UPPayAssistEx;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OnlinePayTest {
    private MainActivity main;
    private CordovaWebView appView;
    /**
     * The last result the plugin sent through callback; pay() reads it once the result chain has
     * been delivered, and each later result overwrites it.
     */
    private PluginResult result;
    /**
     * Keeps each plugin result in the result field instead of sending it to a web view, so the
     * tests can read the status and message.
     */
    private final CallbackContext callback = new CallbackContext("1", null) {
        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            result = pluginResult;
        }
    };

    @Before
    public void startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // appView is a protected field of CordovaActivity, so it is read by reflection to get at
        // the plugin manager.
        Field field = CordovaActivity.class.getDeclaredField("appView");
        field.setAccessible(true);
        appView = (CordovaWebView) field.get(main);
    }

    @Test
    public void mainActivityLoadsTheStartPageOfConfigXml() {
        WebView webView = findWebView(main.getWindow().getDecorView());
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unionPayAnswersErrorWhenUnpaidAndSuccessWhenPaid() throws Exception {
        // pay(null) presets no answer, so the payment ends in ERROR; the second call, on the same
        // callback, presets "success" and must end in OK.
        assertEquals(PluginResult.Status.ERROR.ordinal(), pay(null));
        assertEquals("cancel", result.getStrMessage());
        assertEquals(PluginResult.Status.OK.ordinal(), pay("success"));
    }

    @Test
    public void unknownActionIsRefused() throws Exception {
        assertFalse(plugin().execute("AliPay", new JSONArray("[]"), callback));
    }

    private OnlinePay plugin() {
        return (OnlinePay) appView.getPluginManager().getPlugin("OnlinePay");
    }

    /** Runs one payment through TransparentPayActivity and the UnionPay stand-in; returns the JS callback status. */
    private int pay(String stubAnswer) throws Exception {
        if (stubAnswer != null) {
            UPPayAssistEx.setPayResultForTest(stubAnswer);
        }
        // The third argument is the transaction number, which the next assertion expects in the TN
        // extra.
        plugin().execute("UnionPay", new JSONArray("[\"sp\",\"sys\",\"tn-1\",\"00\"]"), callback);
        // Takes the intent the plugin started for a result, so later calls see only activities
        // started after it.
        ShadowActivity.IntentForResult toTransparent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TransparentPayActivity.class.getName(), toTransparent.intent.getComponent().getClassName());
        assertEquals("tn-1", toTransparent.intent.getStringExtra("TN"));

        TransparentPayActivity transparent = Robolectric.buildActivity(TransparentPayActivity.class,
                toTransparent.intent).setup().get();
        ShadowActivity.IntentForResult toPay = shadowOf(transparent).getNextStartedActivityForResult();
        // The payment screen's class is read from the intent TransparentPayActivity started, so
        // the test runs whatever class that is.
        Activity payScreen = Robolectric.buildActivity(
                Class.forName(toPay.intent.getComponent().getClassName()).asSubclass(Activity.class), toPay.intent)
                .setup().get();
        // Hands the payment screen's result code and data to TransparentPayActivity, as Android
        // would when that screen finishes.
        shadowOf(transparent).receiveResult(toPay.intent, shadowOf(payScreen).getResultCode(),
                shadowOf(payScreen).getResultIntent());

        // Passing the original request intent lets Robolectric match it to the request code the
        // plugin used, so the plugin's result handler runs and calls sendPluginResult.
        shadowOf(main).receiveResult(toTransparent.intent, shadowOf(transparent).getResultCode(),
                shadowOf(transparent).getResultIntent());
        return result.getStatus();
    }

    /**
     * Depth-first search of the view tree: returns the first WebView it meets, or null when the
     * tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
