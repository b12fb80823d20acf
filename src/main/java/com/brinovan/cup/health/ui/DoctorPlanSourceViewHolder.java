/*
 * Holds the text views of one time-slot row, found once on inflation, so DoctorPlanSourceAdapter
 * can rebind them directly when rows are recycled.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class DoctorPlanSourceViewHolder {

  final DoctorPlanSourceAdapter adapter;

  public DoctorPlanSourceViewHolder(DoctorPlanSourceAdapter planSourceAdapter,View view) {
    this.adapter = planSourceAdapter;
    timeView = (TextView)view.findViewById(R.id.time);
    reserveButton = (TextView)view.findViewById(R.id.reserve);
    leaveNameView = (TextView)view.findViewById(R.id.leave_name);
    leaveNumView = (TextView)view.findViewById(R.id.leave_num);
  }

  /**
   * The reserve control is a TextView styled by the adapter as a button.
   */
  TextView timeView,leaveNumView,leaveNameView;
  TextView reserveButton;
}
