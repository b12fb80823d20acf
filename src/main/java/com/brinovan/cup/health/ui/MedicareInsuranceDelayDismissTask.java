/*
 * Timer task that dismisses the insurance card activity's mDialog when its Timer fires, leaving
 * the activity open.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class MedicareInsuranceDelayDismissTask extends TimerTask {
    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceDelayDismissTask(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
