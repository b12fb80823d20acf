/*
 * Runs the collected-doctors request off the UI thread through AsyncTask; the task itself returns
 * null and passes no result back.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.DoctorNetUtil;

class CollectionDoctorsLoadTask extends AsyncTask<Void, Void, Void> {
	final CollectionDoctorsActivity activity;

	CollectionDoctorsLoadTask(CollectionDoctorsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		DoctorNetUtil.getCollectionDoctors();
		return null;
	}
}
