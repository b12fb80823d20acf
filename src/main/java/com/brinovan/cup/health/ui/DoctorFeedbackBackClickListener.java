/*
 * Click handler that, for the view it is attached to, makes the feedback activity load its patient
 * from the cache.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class DoctorFeedbackBackClickListener implements View.OnClickListener {
  final DoctorFeedbackActivity activity;

  DoctorFeedbackBackClickListener(DoctorFeedbackActivity doctorFeedbackActivity) {
    this.activity = doctorFeedbackActivity;
  }

  @Override
  public void onClick(View v) {
    activity.loadPatientFromCache();
  }
}
