package com.brinovan.cup.health.ui;

import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cell-click interceptor that formats the tapped date as yyyy-MM-dd and returns false, letting the
 * calendar handle the tap, only when planDates holds that string; any other date returns true.
 */
class DoctorAllPlansDateCellInterceptor implements CalendarPickerView.CellClickInterceptor {
  final DoctorAllPlansActivity activity;

  DoctorAllPlansDateCellInterceptor(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  public boolean onCellClicked(Date date) {
    String dataCell = new SimpleDateFormat("yyyy-MM-dd").format(date)
        .toString();
    return !activity.planDates.contains(dataCell);
  }
}
