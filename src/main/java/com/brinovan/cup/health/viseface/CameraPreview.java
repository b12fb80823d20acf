/*
 * Opens one camera and shows its live preview on this SurfaceView, and feeds every preview frame
 * to a callback. The preview starts only when both the camera is open and the surface exists;
 * whichever happens second calls startPreview, and the surfaceReady flag records which of the two
 * has happened. The chosen preview size and rotation are kept in fields, and DetectorProxy reads
 * them to interpret each frame. closeCamera must be called to give the camera back to the system.
 */
package com.brinovan.cup.health.viseface;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Live preview of one camera (android.hardware.Camera), turned to match the screen.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private int cameraId;
    private int displayOrientation;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; startPreview does nothing while it is
     * false.
     */
    private boolean surfaceReady;
    /**
     * Package-private so DetectorProxy can read the real frame size; it is read back from the
     * camera after the parameters are set.
     */
    int previewWidth;
    int previewHeight;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * The open camera, or null when none is open.
     */
    public Camera getCamera() {
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * Clockwise degrees the preview is turned by (Camera.setDisplayOrientation).
     */
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * Asks the system each time rather than caching the answer, and uses the id clamped by
     * openCamera.
     */
    boolean isFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Opens the camera (the last one when the id is past the count), sets its sizes and frame
     * callback and starts the preview once the surface exists. Returns the pixel count of the
     * picture size, 0 when no camera could be opened.
     */
    long openCamera(int id, Camera.PreviewCallback callback) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return 0;
        }
        // Clamps too-high ids, so a request for camera 5 on a device with two cameras opens camera
        // 1.
        cameraId = Math.min(id, count - 1);
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // getRotation returns a step from 0 to 3, so multiplying by 90 gives the screen's turn in
        // degrees.
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so it turns the other way.
            displayOrientation = (360 - (info.orientation + rotation) % 360) % 360;
        } else {
            // Example: a back sensor at 90 gives 90 when the screen is upright and 0 when the
            // screen is turned 90 degrees.
            displayOrientation = (info.orientation - rotation + 360) % 360;
        }
        camera.setDisplayOrientation(displayOrientation);

        Camera.Parameters parameters = camera.getParameters();
        // The largest preview size at or below 1920x1080 (2,073,600 pixels); if every size is
        // bigger, the camera keeps its default.
        Camera.Size previewSize = largest(parameters.getSupportedPreviewSizes(), 1920 * 1080);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        // The picture size has no upper limit, so its pixel count measures the best the camera can
        // capture.
        Camera.Size pictureSize = largest(parameters.getSupportedPictureSizes(), Long.MAX_VALUE);
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        camera.setParameters(parameters);
        // Read back after setParameters so previewWidth/Height match what the camera actually
        // delivers, even when no size was chosen above.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        camera.setPreviewCallback(callback);
        startPreview();
        // The product is computed in long. 0 here means the same as an open failure to the caller,
        // although the camera stays open.
        return pictureSize == null ? 0 : (long) pictureSize.width * pictureSize.height;
    }

    void closeCamera() {
        if (camera != null) {
            // The frame callback is removed before stopping, so no frame reaches DetectorProxy
            // after the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Picks the size with the most pixels that does not exceed maxPixels. On a tie, the first one
     * listed is kept. Returns null when the list is null, empty or every size is too large.
     */
    private static Camera.Size largest(List<Camera.Size> sizes, long maxPixels) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                long pixels = (long) s.width * s.height;
                if (pixels <= maxPixels && (best == null || pixels > (long) best.width * best.height)) {
                    best = s;
                }
            }
        }
        return best;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            // Only the preview stops; the camera stays open, so when the surface is created again
            // surfaceCreated restarts the preview on the new surface.
            camera.stopPreview();
        }
    }
}
