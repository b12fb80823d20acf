/*
 * Timer task that closes the confirm-order activity's dialog when run, leaving all other activity
 * state alone.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ConfirmOrderDismissWaitTask extends TimerTask {
  final ConfirmOrderActivity activity;

  ConfirmOrderDismissWaitTask(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public void run() {
    activity.mDialog.dismiss();
  }
}
