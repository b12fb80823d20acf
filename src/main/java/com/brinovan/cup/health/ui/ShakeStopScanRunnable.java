/*
 * Ends a beacon scan: it clears scanning, stops the LE scan and posts a check_ibeaconid event on
 * the default EventBus.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.core.BaseEvent;

import de.greenrobot.event.EventBus;

class ShakeStopScanRunnable implements Runnable {
    final ShakeCheckActivity activity;

    ShakeStopScanRunnable(ShakeCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scanning = false;
        // stopLeScan needs the same callback object that started the scan.
        this.activity.bluetoothAdapter.stopLeScan(this.activity.leScanCallback);
        BaseEvent event = new BaseEvent("check_ibeaconid");
        EventBus.getDefault().post(event);
    }
}
