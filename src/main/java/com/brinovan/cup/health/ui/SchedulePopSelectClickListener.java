/*
 * A click listener that hands every click to SchedulePopSelectActivity.sendStartEvent, whichever
 * view was clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SchedulePopSelectClickListener implements View.OnClickListener {
	final SchedulePopSelectActivity selectActivity;

	SchedulePopSelectClickListener(SchedulePopSelectActivity activity) {
		this.selectActivity = activity;
	}

	@Override
	public void onClick(View v) {
		selectActivity.sendStartEvent();
	}
}
