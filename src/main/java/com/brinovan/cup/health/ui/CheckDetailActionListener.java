/*
 * Handles the two buttons of the check-detail cancel dialog. The cancel button only closes the
 * dialog. The confirm button requests deletion of the schedule for the current apply number and
 * swaps the question dialog for the progress dialog.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

class CheckDetailActionListener implements View.OnClickListener {
    final CheckDetailActivity activity;

    CheckDetailActionListener(CheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_schedule_check_cancel:
                this.activity.cancelDialog.dismiss();
                break;

            // The question dialog is closed before the progress dialog is shown. The back-key
            // listener and the message are set on mDialog after it appears, so the wait can be
            // interrupted.
            case R.id.btn_schedule_check_sure:
                DeviceScheduleNetUtil
                        .delScheduleApm(this.activity.checkData.getApplyNo());
                this.activity.cancelDialog.dismiss();
                this.activity.mDialog.show();
                this.activity.mDialog.setOnKeyListener(new CheckDetailBackKeyListener(this));
                this.activity.mDialog.setMessage("取消中");
                break;
            default:
                break;
        }

    }
}
