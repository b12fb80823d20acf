/*
 * Timer task that, when it runs, dismisses the activity's progress dialog and then finishes the
 * activity.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ChangeTransPwdFinishTask extends TimerTask {
    final ChangeTransPwdActivity activity;

    ChangeTransPwdFinishTask(ChangeTransPwdActivity changeTransPwdActivity) {
        this.activity = changeTransPwdActivity;
    }

    public void run() {
        activity.mDialog.dismiss();
        activity.finish();
    }
}
