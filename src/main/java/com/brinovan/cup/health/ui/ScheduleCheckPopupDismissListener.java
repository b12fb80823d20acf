/*
 * Restores the activity's background to full opacity whenever the schedule popup closes, whatever
 * closed it.
 */
package com.brinovan.cup.health.ui;

import android.widget.PopupWindow;

class ScheduleCheckPopupDismissListener implements PopupWindow.OnDismissListener {
    final ScheduleCheckActivity activity;

    ScheduleCheckPopupDismissListener(ScheduleCheckActivity scheduleCheckActivity) {
        this.activity = scheduleCheckActivity;
    }

    /**
     * Undoes the 0.6 dimming applied when the popup was shown.
     */
    public void onDismiss() {
        activity.backgroundAlpha(1.0f);
    }
}
