/*
 * Timer task whose run closes OrderDetailsActivity's mDialog once the scheduled delay has passed.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsCloseTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsCloseTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
