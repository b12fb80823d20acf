/*
 * Connects a CameraPreview to SystemFaceDetector, a FaceRectView and the listeners. startDetect
 * creates a worker thread and opens the camera. Each preview frame is then searched on that thread
 * while the frames that arrive during the search are dropped. The result is posted back to the
 * main looper, where the outlines are drawn and the data listener is called. The detecting and
 * released flags are the only state shared between threads. release must be called to close the
 * camera and stop the worker. The Builder gathers the settings, and the proxy copies them when
 * built.
 */
package com.brinovan.cup.health.viseface;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs face detection on the frames of a CameraPreview: each frame is searched off the main thread
 * (frames arriving meanwhile are skipped), then the faces are drawn and handed to the data
 * listener on the main thread.
 */
public class DetectorProxy {
    private final CameraPreview cameraPreview;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ICameraCheckListener cameraCheckListener;
    private SystemFaceDetector faceDetector;
    private IDataListener dataListener;
    private FaceRectView faceRectView;
    private boolean drawFaceRect;
    private long minCameraPixels;
    private int cameraId;
    private int maxFacesCount = 1;
    private boolean faceIsRect;
    private int faceRectColor;
    private HandlerThread detectThread;
    private Handler detectHandler;
    /**
     * Written on the main looper and read in the frame callback, hence volatile; while it is true,
     * new frames are skipped, so at most one frame is in flight.
     */
    private volatile boolean detecting;
    /**
     * Checked both when a frame arrives and when its result comes back, so nothing is drawn or
     * reported after release.
     */
    private volatile boolean released;

    private DetectorProxy(Builder builder) {
        cameraPreview = builder.cameraPreview;
        cameraCheckListener = builder.cameraCheckListener;
        faceDetector = builder.faceDetector;
        dataListener = builder.dataListener;
        faceRectView = builder.faceRectView;
        drawFaceRect = builder.drawFaceRect;
        minCameraPixels = builder.minCameraPixels;
        cameraId = builder.cameraId;
        maxFacesCount = builder.maxFacesCount;
        faceIsRect = builder.faceIsRect;
        faceRectColor = builder.faceRectColor;
    }

    /**
     * The worker thread must exist before the camera opens, because the frame callback posts to
     * detectHandler.
     */
    public void startDetect() {
        released = false;
        detectThread = new HandlerThread("face-detect");
        detectThread.start();
        detectHandler = new Handler(detectThread.getLooper());
        openCamera();
    }

    public void openCamera() {
        // Reuses the same previewCallback on every open, so the settings below apply to any camera
        // reopened with openCamera.
        long pixels = cameraPreview.openCamera(cameraId, previewCallback);
        if (cameraCheckListener != null && cameraPreview.getCamera() != null) {
            // isBlur is true when the best picture size is below the minimum. With the default
            // minimum of 0 it is never true. The listener is not called when the camera failed to
            // open.
            cameraCheckListener.checkPixels(pixels, pixels < minCameraPixels);
        }
    }

    public void closeCamera() {
        cameraPreview.closeCamera();
    }

    /**
     * Closes the camera and stops detecting; later frames and pending results are dropped.
     */
    public void release() {
        // Set before closing, so any result already on its way back to the main thread is
        // discarded.
        released = true;
        closeCamera();
        if (detectThread != null) {
            // quit drops detection tasks that have not started yet; the thread ends once any task
            // already running returns.
            detectThread.quit();
            detectThread = null;
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        // Only takes effect on the next openCamera.
        this.cameraId = cameraId;
    }

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            if (released || detecting || data == null || faceDetector == null) {
                return;
            }
            // Set before the post and cleared only on the main thread after the result arrives,
            // which keeps a single detection in progress.
            detecting = true;
            // Size, facing, orientation and view size are read here on the callback thread, so the
            // worker never touches the view.
            final int width = cameraPreview.previewWidth;
            final int height = cameraPreview.previewHeight;
            final boolean front = cameraPreview.isFrontCamera();
            final int orientation = cameraPreview.getDisplayOrientation();
            // The rotation that turns the raw frame upright. For a front camera it reverses the
            // mirrored display angle: a display orientation of 90 becomes 270.
            final int rotation = front ? (360 - orientation) % 360 : orientation;
            final int viewWidth = cameraPreview.getWidth();
            final int viewHeight = cameraPreview.getHeight();
            detectHandler.post(new Runnable() {
                @Override
                public void run() {
                    final DetectorData result = faceDetector.detect(data, width, height, rotation, front,
                            maxFacesCount, viewWidth, viewHeight);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before the released check, so the flag is reset even when
                            // the result is thrown away.
                            detecting = false;
                            if (released) {
                                return;
                            }
                            if (drawFaceRect && faceRectView != null) {
                                faceRectView.setFaces(result.getFaceRects(), faceRectColor, faceIsRect);
                            }
                            if (dataListener != null) {
                                dataListener.onDetectorData(result);
                            }
                        }
                    });
                }
            });
        }
    };

    /**
     * Defaults: one face at most, camera 0, no minimum pixel count, no outlines drawn, oval
     * outlines and colour 0.
     */
    public static class Builder {
        private final CameraPreview cameraPreview;
        private ICameraCheckListener cameraCheckListener;
        private SystemFaceDetector faceDetector;
        private IDataListener dataListener;
        private FaceRectView faceRectView;
        private boolean drawFaceRect;
        private long minCameraPixels;
        private int cameraId;
        private int maxFacesCount = 1;
        private boolean faceIsRect;
        private int faceRectColor;

        public Builder(CameraPreview cameraPreview) {
            this.cameraPreview = cameraPreview;
        }

        public Builder setCameraCheckListener(ICameraCheckListener cameraCheckListener) {
            this.cameraCheckListener = cameraCheckListener;
            return this;
        }

        public Builder setFaceDetector(SystemFaceDetector faceDetector) {
            this.faceDetector = faceDetector;
            return this;
        }

        public Builder setDataListener(IDataListener dataListener) {
            this.dataListener = dataListener;
            return this;
        }

        public Builder setFaceRectView(FaceRectView faceRectView) {
            this.faceRectView = faceRectView;
            return this;
        }

        public Builder setDrawFaceRect(boolean drawFaceRect) {
            this.drawFaceRect = drawFaceRect;
            return this;
        }

        public Builder setMinCameraPixels(long minCameraPixels) {
            this.minCameraPixels = minCameraPixels;
            return this;
        }

        public Builder setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public Builder setMaxFacesCount(int maxFacesCount) {
            this.maxFacesCount = maxFacesCount;
            return this;
        }

        public Builder setFaceIsRect(boolean faceIsRect) {
            this.faceIsRect = faceIsRect;
            return this;
        }

        public Builder setFaceRectColor(int faceRectColor) {
            this.faceRectColor = faceRectColor;
            return this;
        }

        public DetectorProxy build() {
            return new DetectorProxy(this);
        }
    }
}
