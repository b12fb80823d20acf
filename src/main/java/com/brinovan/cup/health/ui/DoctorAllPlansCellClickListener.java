package com.brinovan.cup.health.ui;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * Calendar cell-click interceptor that returns true for every date, marking each tap as handled so
 * tapping never selects a cell.
 */
class DoctorAllPlansCellClickListener implements CalendarPickerView.CellClickInterceptor {
  final DoctorAllPlansActivity activity;

  DoctorAllPlansCellClickListener(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  public boolean onCellClicked(Date date) {
    return true;
  }
}
