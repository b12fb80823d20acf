/*
 * Timer task that closes the feedback activity's dialog once its scheduled time arrives.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class DoctorFeedbackDismissWaitTask extends TimerTask {
  final DoctorFeedbackActivity activity;

  DoctorFeedbackDismissWaitTask(DoctorFeedbackActivity doctorFeedbackActivity) {
    this.activity = doctorFeedbackActivity;
  }

  public void run() {
    activity.mDialog.dismiss();
  }
}
