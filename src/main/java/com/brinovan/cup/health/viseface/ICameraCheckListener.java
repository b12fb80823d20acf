/*
 * DetectorProxy.openCamera calls this once each time a camera opens successfully.
 */
package com.brinovan.cup.health.viseface;

/**
 * Told once the camera is open: the pixel count of its largest picture size, and whether that is
 * below the minimum the detector was built with (too few pixels for a sharp face picture).
 */
public interface ICameraCheckListener {
    void checkPixels(long pixels, boolean isBlur);
}
