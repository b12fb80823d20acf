/*
 * Touch listener for the schedule popup. It closes the popup when a finger lifts above the anchor
 * view's top or below its bottom. The anchor's bounds are read on every touch, so they follow the
 * current layout.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;

class ScheduleCheckPopupOutsideTouchListener implements View.OnTouchListener {
    final ScheduleCheckActivity activity;
    final View anchorView;

    ScheduleCheckPopupOutsideTouchListener(ScheduleCheckActivity scheduleCheckActivity, View view) {
        this.activity = scheduleCheckActivity;
        this.anchorView = view;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int top = anchorView.getTop();
        int bottom = anchorView.getBottom();
        int y = (int) motionEvent.getY();
        // Dismiss when the touch is released outside the popup content
        if (motionEvent.getAction() == 1 && (y < top || y > bottom)) {
            activity.popupWindow.dismiss();
        }
        // Returning true consumes every touch, so nothing behind the popup receives it.
        return true;
    }
}
