package com.brinovan.cup.health.ui;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * Selectable-date filter that returns false for every date, so no day in a calendar using it can
 * be selected.
 */
class DoctorAllPlansDateFilter implements CalendarPickerView.DateSelectableFilter {
  final DoctorAllPlansActivity activity;

  DoctorAllPlansDateFilter(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  @Override
  public boolean isDateSelectable(Date date) {
    return false;
  }
}
