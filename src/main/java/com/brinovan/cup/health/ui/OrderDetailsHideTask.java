/*
 * Timer task that hides OrderDetailsActivity's mDialog by dismissing it when the Timer fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsHideTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsHideTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
