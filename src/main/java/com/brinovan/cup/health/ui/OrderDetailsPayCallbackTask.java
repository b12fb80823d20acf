/*
 * Timer task that reports a successful payment for OrderDetailsActivity's mUnionOrderId through
 * PaymentNetUtil.paySuccessCallback when its Timer fires.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

import java.util.TimerTask;

class OrderDetailsPayCallbackTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsPayCallbackTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        PaymentNetUtil.paySuccessCallback(orderDetailsActivity.mUnionOrderId);
    }
}
