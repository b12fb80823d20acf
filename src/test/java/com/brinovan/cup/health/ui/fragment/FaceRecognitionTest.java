/*
 * Drives the face capture that the page opens through WebActivity's JS bridge: a consent fragment,
 * a camera-permission check through AndPermission's screens, then a front-camera preview whose
 * frames go through a face check until a picture is taken, compressed and returned to the page as
 * Base64. Two shadows replace hardware Robolectric can't run: FoundFace reports one face in every
 * frame, and PictureCamera answers takePicture with the JPEG stored in its static field. setUp
 * accepts the guide and agreement, registers two cameras and opens the capture, so every test
 * starts on the consent fragment.
 */
package com.brinovan.cup.health.ui.fragment;

import static com.brinovan.cup.health.idcardcamera.camera.IdCardScanTest.bridge;
import static com.brinovan.cup.health.idcardcamera.camera.IdCardScanTest.find;
import static com.brinovan.cup.health.idcardcamera.camera.IdCardScanTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.idcardcamera.camera.CameraActivity;
import com.brinovan.cup.health.idcardcamera.camera.IdCardScanTest;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.viseface.CameraPreview;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.TimeUnit;

/**
 * The web page's face capture: appOpenFaceRecognition → consent → camera permission → front-camera
 * preview and face check → picture compressed and sent to the page as Base64.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {FaceRecognitionTest.FoundFace.class, FaceRecognitionTest.PictureCamera.class})
public class FaceRecognitionTest {
    private Application app;
    private WebActivity web;
    // Found once in setUp; the bridge call and every last-loaded-URL check go through it.
    private AdvancedWebView webView;

    @Before
    public void startWebShell() {
        app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so its first start already finds the guide shown and
        // the agreement accepted.
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        // Registers a back camera (id 0, 90°) and a front camera (id 1, 270°) so the preview has a
        // front-facing camera to open.
        ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        web = Robolectric.buildActivity(WebActivity.class).setup().get();
        webView = find(web.getWindow().getDecorView(), AdvancedWebView.class);
        // Calls the bridge method as the page would, with a hospital name and a person's name;
        // idling the main looper lets the consent fragment appear in id_content.
        bridge(webView).appOpenFaceRecognition("第一人民医院", "张三");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void facePictureReachesThePage() {
        // Granted up front, so tv_next goes straight to face capture without AndPermission's
        // screens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Ticks the agreement first; without it tv_next stays on the consent fragment, as the last
        // test shows.
        click(R.id.ll_Protocol);
        click(R.id.tv_next);
        assertTrue(current() instanceof FaceDetectionFragment);

        final Camera camera = find(current().getView(), CameraPreview.class).getCamera();
        PictureCamera.jpeg = IdCardScanTest.jpeg(640, 480, Color.GREEN);
        // 640 * 480 * 3 / 2 = 460800 bytes, the size of one 640×480 frame at 12 bits per pixel;
        // its contents don't matter because FoundFace ignores the picture.
        final byte[] frame = new byte[640 * 480 * 3 / 2];
        // The face has to stay in the window for 5 s before the picture is taken.
        assertTrue(TestSupport.idleUntil(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Each poll feeds one more frame, so a face keeps being found until the picture is
                // taken and the page is called with a URL containing appReturnFace.
                shadowOf(camera).invokePreviewCallback(frame);
                return String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("appReturnFace");
            }
        }));
        // Decodes the Base64 picture that the page received through
        // appReturnFaceRecognitionBase64Str.
        Bitmap sent = IdCardScanTest.pageImage(webView, "appReturnFaceRecognitionBase64Str");
        // The camera's JPEG is 640×480, wider than tall, so a taller result shows it was turned
        // before sending.
        assertTrue("turned upright", sent.getHeight() > sent.getWidth());
        // One more second of main-looper time lets the capture fragment close, which leaves
        // id_content empty.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(current());
    }

    @Test
    public void cameraGrantedOnTheSecondAskOpensFaceCaptureNotIdCardScan() {
        click(R.id.ll_Protocol);
        click(R.id.tv_next);
        // Runs the first AndPermission screen, which does the rationale check and starts the
        // screen that asks.
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        // Refused once, but not for good: the consent screen asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        answer(PackageManager.PERMISSION_DENIED);
        // Before the second round the rationale is switched off and the permission granted, so
        // that round's check passes and its answer is a grant.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        answer(PackageManager.PERMISSION_GRANTED);
        ShadowLooper.idleMainLooper();

        assertTrue(current() instanceof FaceDetectionFragment);
        // The grant on the second ask must lead to face capture, and CameraActivity, the ID-card
        // scan, must not have been started.
        assertFalse(started(web, CameraActivity.class));
    }

    @Test
    public void consentNeedsAgreementAndShowsTheProtocolPage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.tv_next);
        // Without ll_Protocol ticked, tv_next leaves the consent fragment showing even though the
        // camera is granted.
        assertTrue(current() instanceof PreviousFaceDetectionFragment);

        click(R.id.tv_checkProtocol);
        assertTrue(current() instanceof FaceDetectionProtocolFragment);
        // The protocol fragment's WebView must have loaded the protocol page's address.
        assertEquals("https://cms.portal.example/yct/news/aid/1458.html",
                shadowOf((WebView) current().getView().findViewById(R.id.webView)).getLastLoadedUrl());
        // tv_cancel goes back to the consent fragment.
        click(R.id.tv_cancel);
        assertTrue(current() instanceof PreviousFaceDetectionFragment);
    }

    private void click(int id) {
        // Clicks inside whichever fragment is showing, then idles so any fragment change the click
        // commits is applied before the next lookup.
        current().getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the request of AndPermission's screen that asks (started after its rationale check). */
    private void answer(int result) {
        // Builds the asking screen and gives it the result for request code 1, covering only the
        // camera permission.
        Robolectric.buildActivity(PermissionActivity.class, shadowOf(web).getNextStartedActivity()).setup().get()
                .onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{result});
    }

    private Fragment current() {
        // The fragment in id_content, or null once the capture has closed.
        return web.getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    private static Camera.CameraInfo cameraInfo(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    /**
     * Android's face finder is a native engine that Robolectric lacks: this one finds one face in
     * the middle of each frame, eyes an eighth of the frame width apart.
     */
    @Implements(FaceDetector.class)
    public static class FoundFace {
        @RealObject
        FaceDetector real;

        @Implementation
        protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
            // FaceDetector.Face is an inner class, so its constructor takes the enclosing
            // detector, which @RealObject supplies.
            FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                    ClassParameter.from(FaceDetector.class, real));
            // The private fields are set by reflection: midpoint at width/2 and height/2 and eye
            // distance width/8, which is 320, 240 and 80 for a 640×480 bitmap.
            ReflectionHelpers.setField(face, "mMidPointX", bitmap.getWidth() / 2f);
            ReflectionHelpers.setField(face, "mMidPointY", bitmap.getHeight() / 2f);
            ReflectionHelpers.setField(face, "mEyesDist", bitmap.getWidth() / 8f);
            // Fills only slot 0 and reports one face, whatever the array length or the bitmap's
            // contents.
            faces[0] = face;
            return 1;
        }
    }

    /** The camera hands the test's JPEG to the picture callback. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static so the test can set it before capture starts; once set it stays set across tests.
         */
        static byte[] jpeg;
        @RealObject
        Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // The shutter and raw callbacks are never called; the JPEG callback runs at once,
            // inside takePicture, with the real Camera.
            jpegCallback.onPictureTaken(jpeg, real);
        }
    }
}
