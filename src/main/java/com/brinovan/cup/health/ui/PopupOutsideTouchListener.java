/*
 * Touch listener that dismisses the activity's popup when a finger lifts outside the vertical span
 * of the anchor view, and consumes every touch it receives.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;

class PopupOutsideTouchListener implements View.OnTouchListener {
	final CheckScheduleTicketActivity activity;
	final View anchorView;

	PopupOutsideTouchListener(CheckScheduleTicketActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		//下面用于限制在popupWindow的固定区域外面点击 则popupWindow消失
		int heightTop = anchorView.getTop();
		int heightBottom = anchorView.getBottom();
		int eventY = (int) event.getY();    //获取触摸的y坐标

		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Only the y coordinate is tested; e.g. with anchor top 100 and bottom 500, release at
			// y 50 or 600 dismisses, but y 300 does not.
			if (eventY < heightTop || eventY > heightBottom) {
				activity.popupWindow.dismiss();  // 关闭窗口
			}
		}
		// Returning true consumes every event, including the ones that do not dismiss.
		return true;
	}

}
