package com.brinovan.cup.health.ui;

import java.util.TimerTask;

/**
 * Runs on the Timer's worker thread, not the main thread, and only dismisses the activity's
 * dialog.
 */
class HospitalServiceDismissTask2 extends TimerTask {
    final HospitalServiceActivity activity;

    HospitalServiceDismissTask2(HospitalServiceActivity hospitalServiceActivity) {
        this.activity = hospitalServiceActivity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
