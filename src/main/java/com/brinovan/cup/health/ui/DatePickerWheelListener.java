/*
 * Shared by the year, month and day wheels of DatePickerPopup. Any change rebuilds the day wheel
 * for the chosen year and month and rewrites activity.age from all three wheels.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.ui.view.widget.OnWheelChangedListener;
import com.brinovan.cup.health.ui.view.widget.WheelView;

class DatePickerWheelListener implements OnWheelChangedListener {
    final DatePickerPopup picker;
    final CheckReportActivity activity;

    /* package */DatePickerWheelListener(DatePickerPopup picker, CheckReportActivity activity) {
        this.picker = picker;
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.updateDayWheel(picker.yearWheel, picker.monthWheel, picker.dayWheel);
    }
}
