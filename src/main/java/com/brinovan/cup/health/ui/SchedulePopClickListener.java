/*
 * Handles the clicks inside the schedule-change popup. The area, date and half-day rows each open
 * SchedulePopSelectActivity with a key of 1, 2 or 3, and each later step needs the earlier choices
 * already stored on the activity (hospitalCode, then scheduleDate). Confirm sends the edit request
 * only when all three values are set; cancel just closes the popup.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.ConfirmSchedule;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;

class SchedulePopClickListener implements View.OnClickListener {
	final CheckScheduleTicketActivity activity;
	final ConfirmSchedule.DataEntity entity;

	SchedulePopClickListener(CheckScheduleTicketActivity activity, ConfirmSchedule.DataEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_schedulecheck_pop_area:
				// All three pickers share request code 6, so the activity's result handling must
				// tell them apart by what comes back, not by the code.
				Intent mIntent = new Intent(activity.selfActivity, SchedulePopSelectActivity.class);
				mIntent.putExtra("schedule_pop_key", 1);
				mIntent.putExtra("iccard", entity.getIcCard());
				activity.startActivityForResult(mIntent, 6);

				break;
			case R.id.rl_schedulecheck_pop_date:
				// A date can only be picked once an area is chosen, because the picker needs
				// hospitalCode.
				if (activity.hospitalCode != null) {
					mIntent = new Intent(activity.selfActivity, SchedulePopSelectActivity.class);
					mIntent.putExtra("schedule_pop_key", 2);
					mIntent.putExtra("applyno", entity.getApplyNo());
					// Prepending "" turns hospitalCode into a String extra.
					mIntent.putExtra("hospitalCode", "" + activity.hospitalCode);
					activity.startActivityForResult(mIntent, 6);
				} else {
					Toast.makeText(activity.selfActivity, "请先选择院区", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.rl_schedulecheck_pop_apm:
				// The half-day picker needs both earlier choices; each missing one shows its own
				// toast and stops here.
				if (activity.hospitalCode == null) {
					Toast.makeText(activity.selfActivity, "请先选择院区", Toast.LENGTH_SHORT).show();
					break;
				}
				if (activity.scheduleDate == null) {
					Toast.makeText(activity.selfActivity, "请先选择日期", Toast.LENGTH_SHORT).show();
					break;
				}
				mIntent = new Intent(activity.selfActivity, SchedulePopSelectActivity.class);
				mIntent.putExtra("schedule_pop_key", 3);
				mIntent.putExtra("applyno", entity.getApplyNo());
				mIntent.putExtra("hospitalCode", "" + activity.hospitalCode);
				mIntent.putExtra("scheduledate", activity.scheduleDate);
				activity.startActivityForResult(mIntent, 6);
				break;
			case R.id.btn_schedulecheck_pop_cancel:
				activity.popupWindow.dismiss();
				break;
			case R.id.btn_schedulecheck_pop_confirm:
				// selectedCode is set from the entity even when validation below fails.
				activity.selectedCode = entity.getApplyNo();
				// TextUtils.isEmpty treats null and "" alike, so an empty selection blocks the
				// request just as a missing one does.
				if (!TextUtils.isEmpty(activity.hospitalCode) && !TextUtils.isEmpty(activity.scheduleDate) && !TextUtils.isEmpty(activity.scheduleApm)) {
					activity.mDialog.show();
					activity.mDialog.setMessage("预约修改中");
					DeviceScheduleNetUtil.editScheduleApm(activity.selectedCode, activity.hospitalCode, activity.scheduleDate, activity.scheduleApm);
				} else {
					Toast.makeText(activity.selfActivity, "未选择完成！", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
