/*
 * AsyncTask that calls PatientNetUtil.getUserQueues on a background thread. doInBackground returns
 * null because the task's result type is Void.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.PatientNetUtil;

class QueueNumberLoadTask extends AsyncTask<Void, Void, Void> {

    final QueueNumberActivity activity;

    QueueNumberLoadTask(QueueNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PatientNetUtil.getUserQueues();
        return null;
    }

}
