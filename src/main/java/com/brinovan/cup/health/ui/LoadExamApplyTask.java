/*
 * Background task that calls the network helper to fetch the exam apply list off the UI thread.
 * doInBackground returns null as its Void result.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

class LoadExamApplyTask extends AsyncTask<Void, Void, Void> {
    final ScheduleCheckActivity activity;

    LoadExamApplyTask(ScheduleCheckActivity scheduleCheckActivity) {
        this.activity = scheduleCheckActivity;
    }

    protected Void doInBackground(Void... voidArr) {
        DeviceScheduleNetUtil.getListExamApply();
        return null;
    }
}
