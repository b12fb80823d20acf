/*
 * Timer task that dismisses CollectionDoctorsActivity's progress dialog; run() executes on the
 * Timer's own thread.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CollectionDoctorsDismissTask extends TimerTask {
	final CollectionDoctorsActivity activity;

	CollectionDoctorsDismissTask(CollectionDoctorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mDialog.dismiss();
	}
}
