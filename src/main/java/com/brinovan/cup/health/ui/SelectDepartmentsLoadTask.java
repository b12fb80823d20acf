/*
 * An AsyncTask that loads departments of activity.hospitalId off the main thread, choosing the
 * call by mTag. "0" calls getHospitalDeptsV2, "1" calls getTodayHospitalDeptsV2, and any other
 * value, null included, requests nothing.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;

class SelectDepartmentsLoadTask extends AsyncTask<Void, Void, Void> {
    final SelectDepartmentsActivity activity;

    SelectDepartmentsLoadTask(SelectDepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if ("0".equals(activity.mTag)) {
            ReserveRegistrationUtil.getHospitalDeptsV2(activity.hospitalId);
        } else if ("1".equals(activity.mTag)) {
            ReserveRegistrationUtil.getTodayHospitalDeptsV2(activity.hospitalId);
        }
        return null;
    }
}
