/*
 * Calls HospitalServiceNetUtil.getInHospitalOrders() on an AsyncTask worker thread. It returns
 * null and defines no onPostExecute, so the task itself hands no result back.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.HospitalServiceNetUtil;

class InHospitalOrderLoadTask extends AsyncTask<Void, Void, Void> {
    final HospitalServiceActivity activity;

    InHospitalOrderLoadTask(HospitalServiceActivity hospitalServiceActivity) {
        this.activity = hospitalServiceActivity;
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
        HospitalServiceNetUtil.getInHospitalOrders();
        return null;
    }

}
