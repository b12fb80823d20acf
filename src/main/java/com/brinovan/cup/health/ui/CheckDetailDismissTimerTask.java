/*
 * Scheduled on a Timer, this task dismisses the held CheckDetailActivity's mDialog when it fires,
 * and does nothing else.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CheckDetailDismissTimerTask extends TimerTask {
    final CheckDetailActivity activity;

    /* package */CheckDetailDismissTimerTask(CheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
