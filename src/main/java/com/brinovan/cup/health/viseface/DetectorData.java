/*
 * Wraps the face rectangles that SystemFaceDetector returns for one frame; when no face is found
 * the array is empty, not null, so the count is then 0.
 */
package com.brinovan.cup.health.viseface;

import android.graphics.Rect;

/**
 * Faces found in one preview frame, as rectangles in the preview view's coordinates.
 */
public class DetectorData {
    private final Rect[] faceRects;

    DetectorData(Rect[] faceRects) {
        this.faceRects = faceRects;
    }

    public int getFaceCount() {
        return faceRects.length;
    }

    /**
     * The array itself is returned, so callers share it with FaceRectView.
     */
    public Rect[] getFaceRects() {
        return faceRects;
    }
}
