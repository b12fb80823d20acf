/*
 * Runs the web shell's ID-card scan end to end under Robolectric by calling the page's bridge
 * object directly instead of through JavaScript. startWebShell builds WebActivity and finds its
 * AdvancedWebView, and both tests start from that. The success test grants the camera permission
 * and catches the CameraActivity intent started for a result. It then feeds a generated JPEG into
 * onPictureTaken, passes the result back to WebActivity, and decodes the Base64 image from the
 * javascript: URL last loaded into the page. The denial test clicks through the permission flow
 * and checks that no camera screen is started.
 */
package com.brinovan.cup.health.idcardcamera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.pojo.WebViewJavaScriptImp;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.SPUtils;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/** The web page's ID-card scan: appScanIDCard → camera permission → CameraActivity → Base64 back to the page. */
@RunWith(RobolectricTestRunner.class)
public class IdCardScanTest {
    private Application app;
    private WebActivity web;
    private AdvancedWebView webView;

    @Before
    public void startWebShell() {
        app = RuntimeEnvironment.getApplication();
        // Both flags are set before the activity is built, as for a returning user, so setup()
        // reaches the web page and its JavaScript interface.
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        web = Robolectric.buildActivity(WebActivity.class).setup().get();
        // find searches the decor view tree depth-first and returns null if no AdvancedWebView
        // exists, in which case bridge() below would fail.
        webView = find(web.getWindow().getDecorView(), AdvancedWebView.class);
    }

    @Test
    public void idCardPictureReachesThePageAsBase64() {
        // Without this grant the bridge takes the permission-request path exercised by the second
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        bridge(webView).appScanIDCard();
        // Idling runs anything the bridge posted to the main thread, so the started intent is
        // present before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), scan.intent.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, scan.intent).setup().get();
        // A 200x120 solid red JPEG stands in for the captured frame, and the camera argument is
        // null.
        camera.onPictureTaken(jpeg(200, 120, Color.RED), null);
        assertTrue(camera.isFinishing());
        // receiveResult delivers the camera's own result code and intent to WebActivity's
        // onActivityResult.
        shadowOf(web).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // One second of main-looper time lets delayed posts that load the callback URL run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Bitmap back = pageImage(webView, "appReturnIDCardBase64Str");
        assertEquals(200, back.getWidth());
        assertEquals(120, back.getHeight());
        // The pixel at the centre (100,60) is only required to be above 200 red, because JPEG
        // compression need not keep the exact value 255.
        assertTrue(Color.red(back.getPixel(100, 60)) > 200);
    }

    @Test
    public void deniedCameraIsToldAndNoScanStarts() {
        bridge(webView).appScanIDCard();
        ShadowLooper.idleMainLooper();
        // The positive button of the dialog raised by the scan call leads on to AndPermission's
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AndPermission's own screen first checks for a rationale, then starts itself again to ask.
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        Intent ask = shadowOf(web).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The denial is passed straight into PermissionActivity, with request code 1 and CAMERA
        // mapped to PERMISSION_DENIED.
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get().onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(told.isShowing());
        assertEquals("相机权限被拒绝，无法扫描身份证", shadowOf(told).getMessage().toString());
        assertFalse(started(web, CameraActivity.class));
    }

    /** Whether the activity started one of that class (the started list is used up). */
    public static boolean started(Activity from, Class<?> type) {
        // The loop pulls intents until the list returns null, so a second call with nothing newly
        // started returns false.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static WebViewJavaScriptImp bridge(AdvancedWebView webView) {
        // The interface is read back under the name "nativeMethod", and the cast fails if
        // something else was registered there.
        return (WebViewJavaScriptImp) shadowOf(webView).getJavascriptInterface("nativeMethod");
    }

    /** The image the page was handed through javascript:callback('data:image/jpeg;base64,...'). */
    public static Bitmap pageImage(AdvancedWebView webView, String callback) {
        String url = shadowOf(webView).getLastLoadedUrl();
        String prefix = "javascript:" + callback + "('data:image/jpeg;base64,";
        // The URL itself is the failure message, so a wrong callback shows what was loaded.
        assertTrue(url, url != null && url.startsWith(prefix) && url.endsWith("')"));
        // Cutting two characters from the end removes the closing "')". For callback cb and URL
        // javascript:cb('data:image/jpeg;base64,XYZ') only XYZ is decoded.
        byte[] image = Base64.decode(url.substring(prefix.length(), url.length() - 2), Base64.DEFAULT);
        // decodeByteArray gives null for bytes that are not an image, and the width checks then
        // fail.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    public static byte[] jpeg(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 JPEG, so colours come back close to the input rather than exact.
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    public static <T extends View> T find(View v, Class<T> type) {
        // The root view is tested first, so a matching root is returned without searching its
        // children.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
