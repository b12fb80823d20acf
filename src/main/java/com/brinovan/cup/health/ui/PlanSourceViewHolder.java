/*
 * Holds the four text views of one time-slot row so PlanSourceAdapter can rebind them on
 * recycling. reserveButton is a TextView used as the button; the adapter relabels it and toggles
 * whether it is clickable.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class PlanSourceViewHolder {

    final PlanSourceAdapter adapter;
    TextView timeText;
    TextView reserveButton;
    TextView leaveNameText;
    TextView leaveNumText;

    public PlanSourceViewHolder(PlanSourceAdapter planSourceAdapter, View convertView) {
        adapter = planSourceAdapter;
        timeText = (TextView) convertView.findViewById(R.id.time);
        reserveButton = (TextView) convertView.findViewById(R.id.reserve);
        leaveNameText = (TextView) convertView.findViewById(R.id.leave_name);
        leaveNumText = (TextView) convertView.findViewById(R.id.leave_num);
    }
}
