/*
 * Calendar selection listener that asks the activity to load sources for a picked date, but only
 * once doctorList is non-null; unselecting a date does nothing.
 */
package com.brinovan.cup.health.ui;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

class DoctorAllPlansDateSelectedListener implements CalendarPickerView.OnDateSelectedListener {
  final DoctorAllPlansActivity activity;

  DoctorAllPlansDateSelectedListener(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  @Override
  public void onDateSelected(Date date) {
    if (activity.doctorList != null)// 如果查询到排版才获请求出诊资源
    {
      activity.loadSourcesForDate(date);
    }
  }

  @Override
  public void onDateUnselected(Date date) {

  }
}
