/*
 * Timer task that dismisses PaymentDetailActivity's mDialog when it fires; the dialog must be
 * created before the task runs.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class PaymentDetailDismissTask extends TimerTask {

    final PaymentDetailActivity activity;

    PaymentDetailDismissTask(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }

}
