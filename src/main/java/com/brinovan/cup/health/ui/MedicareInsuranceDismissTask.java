/*
 * Timer task that dismisses the insurance card activity's mDialog when its Timer fires; its run
 * body matches MedicareInsuranceDelayDismissTask.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class MedicareInsuranceDismissTask extends TimerTask {
    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceDismissTask(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public void run() { activity.mDialog.dismiss(); }
}
