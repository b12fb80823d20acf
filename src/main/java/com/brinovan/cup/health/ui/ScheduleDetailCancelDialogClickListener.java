/*
 * Runs the two buttons of ScheduleDetailActivity's cancel-appointment dialog. One button only
 * closes the dialog. The other sends delScheduleApm for the activity's scheduleEntity and puts up
 * the "取消中" progress dialog.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

/**
 * Handles the two buttons of the cancel-appointment confirm dialog; other view ids fall through
 * and do nothing.
 */
class ScheduleDetailCancelDialogClickListener implements View.OnClickListener {
    /**
     * cancelDialog, mDialog and scheduleEntity are read from the activity at click time, so they
     * must be set before a button is pressed.
     */
    final ScheduleDetailActivity scheduleActivity;

    ScheduleDetailCancelDialogClickListener(ScheduleDetailActivity activity) {
        this.scheduleActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_schedule_check_cancel:
                // 取消取消预约
                scheduleActivity.cancelDialog.dismiss();
                break;
            case R.id.btn_schedule_check_sure: // 确定取消预约
                // The delete request is sent before any dialog changes, using the entity's apply
                // number.
                DeviceScheduleNetUtil.delScheduleApm(scheduleActivity.scheduleEntity
                        .getApplyNo());
                scheduleActivity.cancelDialog.dismiss();
                // Swaps the confirm dialog for the progress dialog, which then ignores the back
                // key.
                scheduleActivity.mDialog.show();
                scheduleActivity.mDialog
                        .setOnKeyListener(new ScheduleDetailKeyListener(this));
                // The message is set after show, so it updates a dialog already on screen.
                scheduleActivity.mDialog.setMessage("取消中");
                break;
            default:
                break;
        }
    }
}
