/*
 * An AsyncTask that runs the activity's loadHospitals on a background thread and hands nothing
 * back.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

class SelectHospitalsLoadTask extends AsyncTask<Void, Void, Void> {
	final SelectHospitalsActivity activity;

	SelectHospitalsLoadTask(SelectHospitalsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.loadHospitals();
		return null;
	}
}
