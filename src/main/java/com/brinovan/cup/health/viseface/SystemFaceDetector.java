/*
 * Turns an NV21 camera frame into a small upright grey bitmap and runs android.media.FaceDetector
 * on it. The frame is thinned to about 320 pixels wide, then rotated and trimmed to an even width.
 * Each face found is turned into a rectangle in view coordinates, built from its eye midpoint and
 * eye distance. A FaceDetector is kept between calls and remade only when the bitmap size or the
 * face limit changes. DetectorProxy calls detect on a single worker thread.
 */
package com.brinovan.cup.health.viseface;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

/**
 * Finds faces in camera preview frames with Android's own android.media.FaceDetector.
 */
public class SystemFaceDetector {
    /** Frames are thinned to about this width before the search. */
    private static final int WORK_WIDTH = 320;

    /**
     * Cached with the dimensions and face limit it was built for; the three fields below decide
     * whether it can be reused.
     */
    private FaceDetector detector;
    private int detectorWidth;
    private int detectorHeight;
    private int detectorMaxFaces;

    /**
     * Searches one NV21 frame. The frame is turned upright by rotation (clockwise degrees) and
     * mirrored for a front camera; the face rectangles come back scaled to viewWidth x viewHeight
     * (the frame's own upright size when the view has not been laid out).
     */
    DetectorData detect(byte[] nv21, int frameWidth, int frameHeight, int rotation, boolean mirror,
                        int maxFaces, int viewWidth, int viewHeight) {
        // Only the luminance plane (the first width*height bytes) is needed to find a face.
        int step = Math.max(1, frameWidth / WORK_WIDTH);
        // Example: a 1920-wide frame gives step 6 and w 320, and a 1280-wide frame gives step 4
        // and w 320. Frames narrower than 640 keep step 1.
        int w = frameWidth / step;
        int h = frameHeight / step;
        int[] gray = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Samples every step-th pixel of every step-th row of the luminance plane; & 0xFF
                // reads the byte as 0 to 255.
                int l = nv21[y * step * frameWidth + x * step] & 0xFF;
                // The same brightness goes into the red, green and blue channels, with the alpha
                // channel fully opaque.
                gray[y * w + x] = 0xFF000000 | (l << 16) | (l << 8) | l;
            }
        }
        // A quarter turn swaps width and height.
        boolean turned = rotation == 90 || rotation == 270;
        int uw = turned ? h : w;
        int uh = turned ? w : h;
        int[] upright = new int[uw * uh];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int ux;
                int uy;
                if (rotation == 90) {
                    // A clockwise quarter turn: the top-left sample (0, 0) moves to the top-right
                    // (h - 1, 0).
                    ux = h - 1 - y;
                    uy = x;
                } else if (rotation == 180) {
                    ux = w - 1 - x;
                    uy = h - 1 - y;
                } else if (rotation == 270) {
                    // A counter-clockwise quarter turn: (0, 0) moves to the bottom-left (0, w -
                    // 1). Any rotation other than 90, 180 or 270 leaves the frame as it is.
                    ux = y;
                    uy = w - 1 - x;
                } else {
                    ux = x;
                    uy = y;
                }
                upright[uy * uw + ux] = gray[y * w + x];
            }
        }
        // FaceDetector needs an RGB_565 bitmap of even width.
        int evenWidth = uw & ~1;
        Bitmap bitmap = Bitmap.createBitmap(uw, uh, Bitmap.Config.RGB_565);
        bitmap.setPixels(upright, 0, uw, 0, 0, uw, uh);
        // Crops off the last column when the width is odd, e.g. 181 becomes 180.
        if (evenWidth != uw) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, evenWidth, uh);
        }
        if (detector == null || detectorWidth != evenWidth || detectorHeight != uh || detectorMaxFaces != maxFaces) {
            detector = new FaceDetector(evenWidth, uh, maxFaces);
            detectorWidth = evenWidth;
            detectorHeight = uh;
            detectorMaxFaces = maxFaces;
        }
        // findFaces fills only the first found entries; the rest stay null and are never read.
        FaceDetector.Face[] faces = new FaceDetector.Face[maxFaces];
        int found = detector.findFaces(bitmap, faces);
        // The bitmap is freed as soon as the search is over, so each frame's bitmap does not
        // linger.
        bitmap.recycle();

        // Example: a view 1080 wide over a 180-wide bitmap gives sx = 6.
        float sx = viewWidth > 0 ? viewWidth / (float) evenWidth : step;
        float sy = viewHeight > 0 ? viewHeight / (float) uh : step;
        Rect[] rects = new Rect[found];
        PointF mid = new PointF();
        for (int i = 0; i < found; i++) {
            faces[i].getMidPoint(mid);
            float d = faces[i].eyesDistance();
            float left = mid.x - d;
            float right = mid.x + d;
            if (mirror) {
                // Flips horizontally across the bitmap width: with width 180, mid.x 50 and d 20,
                // the box runs from 110 to 150.
                left = evenWidth - (mid.x + d);
                right = evenWidth - (mid.x - d);
            }
            // The box reaches one eye distance above the eyes and one and a half below them.
            rects[i] = new Rect((int) (left * sx), (int) ((mid.y - d) * sy),
                    (int) (right * sx), (int) ((mid.y + 1.5f * d) * sy));
        }
        return new DetectorData(rects);
    }
}
