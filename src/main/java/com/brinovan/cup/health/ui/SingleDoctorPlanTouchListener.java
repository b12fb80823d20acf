/*
 * Closes the full popup when a touch ends outside the vertical span of its list.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;

class SingleDoctorPlanTouchListener implements View.OnTouchListener {
    final SingleDoctorPlanActivity activity;
    SingleDoctorPlanTouchListener(SingleDoctorPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = this.activity.fullPopupList.getTop();
        int bottom = this.activity.fullPopupList.getBottom();
        int y = (int) event.getY(); // 获取默认触摸点Y坐标值
        // Only ACTION_UP is tested. With list top 100 and bottom 600, a release at y 650 closes
        // the popup and y 300 keeps it. Returning true consumes every event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top || y > bottom) { // 如果触摸在listView高度之外
                this.activity.fullPopup.dismiss();
            }
        }
        return true;
    }

}
