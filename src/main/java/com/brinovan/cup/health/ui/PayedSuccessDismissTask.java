/*
 * Timer task that dismisses PayedSuccessActivity's mDialog when it fires on the Timer's thread;
 * mDialog must be set by then.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class PayedSuccessDismissTask extends TimerTask {

    final PayedSuccessActivity activity;

    PayedSuccessDismissTask(PayedSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }

}
