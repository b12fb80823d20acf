/*
 * TimerTask that dismisses the dialog of the HospitalServiceActivity it was built with, once the
 * timer it was scheduled on fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

/**
 * Runs on the Timer's worker thread, not the main thread, and only dismisses the activity's
 * dialog.
 */
class HospitalServiceFailDismissTask extends TimerTask {
    final HospitalServiceActivity activity;

    HospitalServiceFailDismissTask(HospitalServiceActivity hospitalServiceActivity) {
        this.activity = hospitalServiceActivity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
