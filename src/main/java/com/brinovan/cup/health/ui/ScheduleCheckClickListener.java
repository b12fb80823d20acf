/*
 * Handles the two buttons of the schedule-cancel confirmation dialog. Cancel just closes it.
 * Confirm sends a delete request for the confirmed schedule's apply number, closes the dialog and
 * shows a progress dialog.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

/*package*/ class ScheduleCheckClickListener implements View.OnClickListener {
    final CheckScheduleTicketActivity activity;

    /* package */ScheduleCheckClickListener(CheckScheduleTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_schedule_check_cancel:
                activity.cancelDialog.dismiss();
                break;
            case R.id.btn_schedule_check_sure:
                DeviceScheduleNetUtil.delScheduleApm(activity.confirmSchedule.getData().getApplyNo());
                activity.cancelDialog.dismiss();
                activity.mDialog.show();
                // A DialogBackKeyListener built on this listener handles back presses while the
                // progress dialog is showing.
                activity.mDialog.setOnKeyListener(new DialogBackKeyListener(this));
                activity.mDialog.setMessage("取消中");
                break;
            default:
                break;
        }
    }
}
