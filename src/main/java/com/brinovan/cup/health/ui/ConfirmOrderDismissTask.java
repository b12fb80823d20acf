/*
 * Timer task that dismisses ConfirmOrderActivity's progress dialog when the timer fires.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class ConfirmOrderDismissTask extends TimerTask {
	final ConfirmOrderActivity activity;

	ConfirmOrderDismissTask(ConfirmOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mDialog.dismiss();
	}
}
