/*
 * Holds the name TextView of one list row, so SchedulePopSelectAdapter can reuse rows without
 * calling findViewById again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class SchedulePopSelectViewHolder {
	final SchedulePopSelectAdapter adapter;
	TextView nameView;

	SchedulePopSelectViewHolder(SchedulePopSelectAdapter adapter, View view) {
		this.adapter = adapter;
		nameView = (TextView) view.findViewById(R.id.name);
	}
}
