/*
 * Timer task that turns the shake screen's scanning back on through setScanning(true).
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ShakeResetTask extends TimerTask {
    final ShakeCheckActivity activity;

    ShakeResetTask(ShakeCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setScanning(true);
    }
}
