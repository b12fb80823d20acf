/*
 * Runs the doctor-plan request for the activity's doctorId off the UI thread. No result is
 * returned, and no onPostExecute is defined here.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;

class DoctorPlanLoadTask extends AsyncTask<Void, Void, Void> {
    final SingleDoctorPlanActivity activity;
    DoctorPlanLoadTask(SingleDoctorPlanActivity activity){
        this.activity=activity;
    }
    @Override
    protected Void doInBackground(Void... params) {
        ReserveRegistrationUtil.getDoctorPlanByIdV2(activity.doctorId);
        return null;
    }
}
