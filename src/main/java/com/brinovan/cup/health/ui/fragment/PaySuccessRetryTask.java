/*
 * Timer task that sends the payment-success callback for the fragment's orderId, read when the
 * timer fires rather than when scheduled.
 */
package com.brinovan.cup.health.ui.fragment;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

import java.util.TimerTask;

class PaySuccessRetryTask extends TimerTask {
    final NotPayFragment fragment;

    PaySuccessRetryTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PaymentNetUtil.paySuccessCallback(fragment.orderId);
    }
}
