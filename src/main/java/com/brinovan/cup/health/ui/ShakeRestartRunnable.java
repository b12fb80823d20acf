package com.brinovan.cup.health.ui;

/**
 * Runs 2000 ms after a shake: checks the nearest beacon and forgets the scanned ones, stops
 * scanning and vibration, then restarts adapter.
 */
class ShakeRestartRunnable implements Runnable {
    final ShakeCheckListener owner;
    ShakeRestartRunnable(ShakeCheckListener owner){
        this.owner=owner;
    }
    @Override
    public void run() {
        owner.activity.checkNearestBeacon();
        // The next shake is matched against the beacons scanned after this one only.
        owner.activity.scannedBeacons.clear();
        owner.activity.setScanning(false);
        owner.activity.vibrator.cancel();
        owner.activity.adapter.start();
    }
}
