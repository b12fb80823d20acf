/*
 * Timer task whose run dismisses OrderDetailsActivity's mDialog when its scheduled time arrives.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class OrderDetailsDismissTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsDismissTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        orderDetailsActivity.mDialog.dismiss();
    }
}
