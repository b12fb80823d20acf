/*
 * Requests the patient list through PatientNetUtil on a background thread. It returns nothing and
 * defines no onPostExecute, so nothing here reacts to completion.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.PatientNetUtil;

class PatientLoadTask extends AsyncTask<Void, Void, Void> {
    final SelectPatientActivity activity;

    PatientLoadTask(SelectPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PatientNetUtil.getPatients();
        return null;
    }
}
