/*
 * Background task that requests the feedback history for the activity's patientId off the main
 * thread; the call's return value is not kept by this task.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.DoctorFeedbackNetUtil;

class DoctorFeedbackLoadTask extends AsyncTask<Void, Void, Void> {
  final DoctorFeedbackActivity activity;

  DoctorFeedbackLoadTask(DoctorFeedbackActivity doctorFeedbackActivity) {
    this.activity = doctorFeedbackActivity;
  }

  @Override
  protected Void doInBackground(Void... params) {
    DoctorFeedbackNetUtil.findHisOrderByPatientId(activity.patientId);
    return null;
  }
}
