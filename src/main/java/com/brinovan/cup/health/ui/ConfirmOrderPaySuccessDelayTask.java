/*
 * Timer task that, when it fires, reports a successful payment for the activity's unionOrderId
 * through PaymentNetUtil on the timer's thread.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

import java.util.TimerTask;

class ConfirmOrderPaySuccessDelayTask extends TimerTask {
  final ConfirmOrderActivity activity;

  ConfirmOrderPaySuccessDelayTask(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public void run() {
    PaymentNetUtil.paySuccessCallback(activity.unionOrderId);
  }
}
