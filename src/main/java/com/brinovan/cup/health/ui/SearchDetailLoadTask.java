/*
 * An AsyncTask that, on a background thread, asks DoctorNetUtil for doctors matching the
 * activity's searchHistory. doInBackground returns null and no onPostExecute is defined here.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.DoctorNetUtil;

class SearchDetailLoadTask extends AsyncTask<Void, Void, Void> {
    final SearchDetailActivity detailActivity;

    SearchDetailLoadTask(SearchDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        DoctorNetUtil.getSearchDoctors(detailActivity.searchHistory);
        return null;
    }
}
