/*
 * Runnable that ScheduleConfirmTask posts to the UI thread. It closes the activity's popup window,
 * reached through that task.
 */
package com.brinovan.cup.health.ui;

class DismissPopupRunnable implements Runnable {
    final ScheduleConfirmTask task;

    DismissPopupRunnable(ScheduleConfirmTask scheduleConfirmTask) {
        this.task = scheduleConfirmTask;
    }

    public void run() {
        task.activity.popupWindow.dismiss();
    }
}
