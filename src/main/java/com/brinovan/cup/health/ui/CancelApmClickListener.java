/*
 * Click handler shared by the two buttons of the cancel-booking dialog. It tells them apart by
 * view id: one only closes the dialog, and the other sends the cancel request for the bound entry
 * and shows a progress dialog.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

class CancelApmClickListener implements View.OnClickListener {
    final ScheduleCheckActivity activity;
    final ScheduleCheckBean.DataEntity entity;

    CancelApmClickListener(ScheduleCheckActivity scheduleCheckActivity, ScheduleCheckBean.DataEntity dataEntity) {
        this.activity = scheduleCheckActivity;
        this.entity = dataEntity;
    }

    public void onClick(View view) {
        // Because it dispatches on the clicked view's id, one instance can be set on both buttons.
        switch (view.getId()) {
            case R.id.btn_schedule_check_cancel:
                activity.cancelDialog.dismiss();
                return;
            case R.id.btn_schedule_check_sure:
                // The request is keyed by the entry's apply number. The progress dialog is made
                // non-cancelable, both by back and by outside touch, so it cannot be closed while
                // the request runs.
                DeviceScheduleNetUtil.delScheduleApm(entity.getApplyNo());
                activity.mDialog.setCancelable(false);
                activity.mDialog.setCanceledOnTouchOutside(false);
                activity.mDialog.show();
                activity.mDialog.setMessage("取消中");
                activity.cancelDialog.dismiss();
                return;
            // Any other view id is ignored.
            default:
        }
    }
}
