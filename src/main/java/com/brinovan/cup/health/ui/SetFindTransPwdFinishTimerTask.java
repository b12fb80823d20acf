/*
 * Timer task that, when fired, dismisses mDialog and then finishes the transaction-password
 * activity, in that order.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class SetFindTransPwdFinishTimerTask extends TimerTask {
    final SetFindTransPwdActivity activity;

    SetFindTransPwdFinishTimerTask(SetFindTransPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
        activity.finish();
    }
}
