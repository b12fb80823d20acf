/*
 * Timer task that closes the transaction-password screen's dialog and then finishes the activity
 * when it fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SetFindTransPwdFinishTask extends TimerTask {
    final SetFindTransPwdActivity activity;
    SetFindTransPwdFinishTask(SetFindTransPwdActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        // The dialog is dismissed first so it is not left open on a finishing activity.
        activity.mDialog.dismiss();
        activity.finish();
    }
}
