/*
 * Timer task run once a booking is confirmed. It closes the progress dialog, opens the ticket
 * screen with the confirmed schedule, and posts the popup dismissal to the UI thread. It then
 * requests the exam list again, and clears the cached area, date and apm choices in both
 * preferences and the activity's fields.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;

import com.brinovan.cup.health.http.model.response.ConfirmSchedule;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.TimerTask;

class ScheduleConfirmTask extends TimerTask {
    final ScheduleCheckActivity activity;
    final ConfirmSchedule schedule;

    ScheduleConfirmTask(ScheduleCheckActivity scheduleCheckActivity, ConfirmSchedule confirmSchedule) {
        this.activity = scheduleCheckActivity;
        this.schedule = confirmSchedule;
    }

    public void run() {
        activity.mDialog.dismiss();
        Intent intent = new Intent(activity, CheckScheduleTicketActivity.class);
        Bundle bundle = new Bundle();
        // The schedule travels as a Parcelable under the key "confirmSchedule", which the ticket
        // screen must read.
        bundle.putParcelable("confirmSchedule", schedule);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // The popup dismissal is posted through runOnUiThread rather than called directly.
        activity.runOnUiThread(new DismissPopupRunnable(this));
        // Requests the exam list again so the list can reflect the new booking.
        DeviceScheduleNetUtil.getListExamApply();
        // Clear the cached selections once the booking is confirmed
        SpUtil.putNetString(activity, "area_cache", null);
        SpUtil.putNetString(activity, "scheduledates_cache", null);
        SpUtil.putNetString(activity, "scheduleapm_cache", null);
        // The in-memory choices are reset as well, so they match the cleared cache.
        activity.areaName = null;
        activity.scheduleDate = null;
        activity.scheduleApm = null;
    }
}
