/*
 * Click listener that asks the collected-doctors activity to start loading again by posting its
 * start event.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class CollectionDoctorsRefreshClickListener implements View.OnClickListener {
	final CollectionDoctorsActivity activity;

	CollectionDoctorsRefreshClickListener(CollectionDoctorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.postStartEvent();
	}
}
