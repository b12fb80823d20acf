/*
 * Timer task that, when fired, dismisses PaymentDetailActivity's mDialog, which must already exist
 * at that time.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class PaymentDetailHideTask extends TimerTask {

    final PaymentDetailActivity activity;

    PaymentDetailHideTask(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDialog.dismiss();
    }

}
