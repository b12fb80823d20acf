/*
 * Timer task that dismisses OrderDetailsActivity's mDialog when the Timer that holds it fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsDialogTimerTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsDialogTimerTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
