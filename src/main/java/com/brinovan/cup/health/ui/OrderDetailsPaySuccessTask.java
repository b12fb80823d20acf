/*
 * Timer task that, when fired, calls PaymentNetUtil.paySuccessCallback with OrderDetailsActivity's
 * mUnionOrderId; its body matches OrderDetailsPayCallbackTask.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

import java.util.TimerTask;

class OrderDetailsPaySuccessTask extends TimerTask {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsPaySuccessTask(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void run() {
        PaymentNetUtil.paySuccessCallback(orderDetailsActivity.mUnionOrderId);
    }
}
