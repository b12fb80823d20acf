/*
 * Timer task that sends the pay-success callback for the activity's current unionOrderId when run,
 * off the main thread.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.http.request.PaymentNetUtil;

import java.util.TimerTask;

class ConfirmOrderPaySuccessTask extends TimerTask {
  final ConfirmOrderActivity activity;

  ConfirmOrderPaySuccessTask(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public void run() {
    PaymentNetUtil.paySuccessCallback(activity.unionOrderId);
  }
}
