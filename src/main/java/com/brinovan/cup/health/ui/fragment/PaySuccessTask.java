/*
 * Timer task that reports payment success through PaymentNetUtil for the fragment's orderId as it
 * stands when the task runs.
 */
package com.brinovan.cup.health.ui.fragment;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

import java.util.TimerTask;

class PaySuccessTask extends TimerTask {
    final NotPayFragment fragment;

    PaySuccessTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PaymentNetUtil.paySuccessCallback(fragment.orderId);
    }
}
