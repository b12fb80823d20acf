/*
 * Routes taps in the schedule popup for one appointment entry. Cancel closes the popup. Confirm
 * checks that ScheduleCheckActivity holds a hospital, a date and an apm, then sends
 * confirmSchedule behind a progress dialog. The area, date and apm rows open
 * SchedulePopSelectActivity. The chosen values live in the activity's fields, so the rows unlock
 * in order: date needs a hospital, and apm needs a hospital and a date.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

/**
 * Handles every control in the schedule popup for one entry. The three picker rows all come back
 * through request code 6.
 */
class ScheduleCheckPopClickListener implements View.OnClickListener {
    /**
     * The popup's owner; the selections are read from its fields at each click, so results stored
     * there between clicks are seen here.
     */
    final ScheduleCheckActivity activity;
    /**
     * The appointment this popup was opened for; it supplies the apply number and ic card passed
     * on.
     */
    final ScheduleCheckBean.DataEntity entity;

    ScheduleCheckPopClickListener(ScheduleCheckActivity scheduleCheckActivity, ScheduleCheckBean.DataEntity dataEntity) {
        this.activity = scheduleCheckActivity;
        this.entity = dataEntity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_schedulecheck_pop_cancel:
                // Cancel only closes the popup; the chosen hospital, date and apm stay on the
                // activity.
                activity.popupWindow.dismiss();
                return;
            case R.id.btn_schedulecheck_pop_confirm:
                // pendingText is set before the check below, so it holds this apply number even
                // when that check fails.
                activity.pendingText = entity.getApplyNo();
                // Confirming needs a hospital, a date and an apm, and an empty string counts as
                // not chosen.
                if (TextUtils.isEmpty(activity.hospitalCode) || TextUtils.isEmpty(activity.scheduleDate) || TextUtils.isEmpty(activity.scheduleApm)) {
                    Toast.makeText(activity, "未选择完成！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before its message is set, so the text changes on a dialog
                // already visible.
                activity.mDialog.show();
                activity.mDialog.setMessage("预约确认中");
                // The key listener is set before the request is sent, so back cannot close the
                // progress dialog while it waits.
                activity.mDialog.setOnKeyListener(new BackKeyListener(this));
                // pendingText equals entity.getApplyNo() here, since it was set at the start of
                // this case.
                DeviceScheduleNetUtil.confirmSchedule(activity.pendingText, activity.hospitalCode, activity.scheduleDate, activity.scheduleApm);
                return;
            case R.id.rl_schedulecheck_pop_area:
                Intent intent = new Intent(activity,
                        SchedulePopSelectActivity.class);
                // schedule_pop_key tells SchedulePopSelectActivity which list to show: 1 here, 2
                // from the date row, 3 from the apm row.
                intent.putExtra("schedule_pop_key", 1);
                // The hospital list is requested by ic card, while the date and apm lists use the
                // apply number.
                intent.putExtra("iccard", entity.getIcCard());
                activity.startActivityForResult(intent, 6);
                return;
            case R.id.rl_schedulecheck_pop_date:
                // Only null is rejected here, so an empty hospitalCode still opens the date list.
                if (activity.hospitalCode == null) {
                    Toast.makeText(activity, "请先选择院区", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent1 = new Intent(activity,
                        SchedulePopSelectActivity.class);
                intent1.putExtra("schedule_pop_key", 2);
                intent1.putExtra("applyno",
                        entity.getApplyNo());
                // Concatenating with "" sends the code as a String extra.
                intent1.putExtra("hospitalCode", activity.hospitalCode
                        + "");
                activity.startActivityForResult(intent1, 6);
                return;
            case R.id.rl_schedulecheck_pop_apm:
                // Apm needs both a hospital and a date, checked in that order.
                if (activity.hospitalCode == null) {
                    Toast.makeText(activity, "请先选择院区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // As with the hospital, only null blocks; an empty date still opens the apm list.
                if (activity.scheduleDate == null) {
                    Toast.makeText(activity, "请先选择日期",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent(activity,
                        SchedulePopSelectActivity.class);
                intent2.putExtra("schedule_pop_key", 3);
                intent2.putExtra("applyno",
                        entity.getApplyNo());
                intent2.putExtra("hospitalCode", activity.hospitalCode
                        + "");
                // The apm list is the only one that also receives the chosen date.
                intent2.putExtra("scheduledate", activity.scheduleDate);
                activity.startActivityForResult(intent2, 6);
                return;
            // Any other view id does nothing.
            default:
        }
    }
}
