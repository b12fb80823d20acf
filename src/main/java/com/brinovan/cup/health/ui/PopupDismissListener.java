/*
 * Sets the activity's background alpha back to 1f whenever its popup window is dismissed.
 */
package com.brinovan.cup.health.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final CheckScheduleTicketActivity activity;

	PopupDismissListener(CheckScheduleTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.backgroundAlpha(1f);
	}
}
