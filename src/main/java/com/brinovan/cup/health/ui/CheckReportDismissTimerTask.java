/*
 * Scheduled on a Timer, this task dismisses the held CheckReportActivity's mDialog when it fires,
 * and does nothing else.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CheckReportDismissTimerTask extends TimerTask {
    final CheckReportActivity activity;

    /* package */CheckReportDismissTimerTask(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
