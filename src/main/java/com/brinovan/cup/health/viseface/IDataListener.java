/*
 * DetectorProxy calls this after it updates the face outlines, and only while the proxy has not
 * been released.
 */
package com.brinovan.cup.health.viseface;

/**
 * Receives the result of each analysed preview frame, on the main thread.
 */
public interface IDataListener {
    void onDetectorData(DetectorData detectorData);
}
