/*
 * Timer task that dismisses PaymentDetailActivityNew's mDialog when it fires; mDialog must be
 * non-null by then.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class PaymentDetailNewDismissTask extends TimerTask {

    final PaymentDetailActivityNew activity;

    PaymentDetailNewDismissTask(PaymentDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }

}
