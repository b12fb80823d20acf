/*
 * Timer task that dismisses CheckScheduleTicketActivity's progress dialog; run() executes on the
 * Timer's own thread.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class CheckScheduleDismissTask extends TimerTask {
	final CheckScheduleTicketActivity activity;

	CheckScheduleDismissTask(CheckScheduleTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mDialog.dismiss();
	}
}
