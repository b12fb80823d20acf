package com.brinovan.cup.health.ui;

import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Selectable-date filter that formats each date as yyyy-MM-dd and allows it only if planDates
 * holds that exact string, so planDates entries must use the same zero-padded format.
 */
class DoctorAllPlansDateSelectableFilter implements CalendarPickerView.DateSelectableFilter {
  final DoctorAllPlansActivity activity;

  DoctorAllPlansDateSelectableFilter(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  public boolean isDateSelectable(Date date) {
    String dataCell = new SimpleDateFormat("yyyy-MM-dd").format(date)
        .toString();
    return activity.planDates.contains(dataCell);
  }
}
