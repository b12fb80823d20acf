package com.brinovan.cup.health.ui;

/**
 * Runs 2000 ms after a shake: checks the nearest beacon, stops scanning and vibration, then
 * restarts adapter.
 */
class ShakeRestartRunnable implements Runnable {
    final ShakeCheckListener owner;
    ShakeRestartRunnable(ShakeCheckListener owner){
        this.owner=owner;
    }
    @Override
    public void run() {
        owner.activity.checkNearestBeacon();
        owner.activity.setScanning(false);
        owner.activity.vibrator.cancel();
        owner.activity.adapter.start();
    }
}
