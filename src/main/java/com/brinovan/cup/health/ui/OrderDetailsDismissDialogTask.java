/*
 * Timer task that closes OrderDetailsActivity's mDialog after the delay it was scheduled with.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsDismissDialogTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsDismissDialogTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
