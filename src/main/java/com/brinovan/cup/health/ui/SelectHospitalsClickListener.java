/*
 * A click listener that calls postHospitalsLoadStart on SelectHospitalsActivity whenever it fires,
 * whichever view was clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SelectHospitalsClickListener implements View.OnClickListener {
	final SelectHospitalsActivity activity;

	SelectHospitalsClickListener(SelectHospitalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.postHospitalsLoadStart();
	}
}
