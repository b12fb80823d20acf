/*
 * Timer task that dismisses the hospital service activity's mDialog when its Timer fires, and does
 * nothing else.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class HospitalServiceDismissTask extends TimerTask {
    final HospitalServiceActivity hospitalServiceActivity;

    HospitalServiceDismissTask(HospitalServiceActivity hospitalServiceActivity) {
        this.hospitalServiceActivity = hospitalServiceActivity;
    }

    @Override
    public void run() {
        hospitalServiceActivity.mDialog.dismiss();
    }
}
