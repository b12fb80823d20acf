/*
 * Timer task that closes mDialog of the transaction-password activity when its Timer fires it.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SetFindTransPwdDismissTimerTask extends TimerTask {
    final SetFindTransPwdActivity activity;

    SetFindTransPwdDismissTimerTask(SetFindTransPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }
}
