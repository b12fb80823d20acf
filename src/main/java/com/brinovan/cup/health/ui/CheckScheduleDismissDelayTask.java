/*
 * Timer task that dismisses CheckScheduleTicketActivity's progress dialog; run() executes on the
 * Timer's own thread.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CheckScheduleDismissDelayTask extends TimerTask {
	final CheckScheduleTicketActivity activity;

	CheckScheduleDismissDelayTask(CheckScheduleTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mDialog.dismiss();
	}
}
