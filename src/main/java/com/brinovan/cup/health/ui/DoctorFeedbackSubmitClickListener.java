/*
 * Click handler that makes the feedback activity reload its patient from the cache when the view
 * is clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class DoctorFeedbackSubmitClickListener implements View.OnClickListener {
  final DoctorFeedbackActivity activity;

  DoctorFeedbackSubmitClickListener(DoctorFeedbackActivity doctorFeedbackActivity) {
    this.activity = doctorFeedbackActivity;
  }

  @Override
  public void onClick(View v) {
    activity.loadPatientFromCache();
  }
}
