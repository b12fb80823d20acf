/*
 * Timer task that, when scheduled and fired, dismisses the patient-selection activity's mDialog on
 * the Timer thread.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SelectPatientDialogDismissTimerTask extends TimerTask {
    final SelectPatientActivity activity;

    SelectPatientDialogDismissTimerTask(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
