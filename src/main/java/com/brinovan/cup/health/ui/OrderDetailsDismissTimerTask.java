/*
 * Timer task that dismisses OrderDetailsActivity's mDialog, so the dialog closes after a scheduled
 * delay.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsDismissTimerTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsDismissTimerTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
