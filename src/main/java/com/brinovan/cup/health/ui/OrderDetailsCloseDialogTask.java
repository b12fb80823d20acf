/*
 * Timer task that dismisses OrderDetailsActivity's mDialog when its Timer fires, closing the
 * dialog after a delay.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsCloseDialogTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsCloseDialogTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
