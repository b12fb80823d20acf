/*
 * Closes the half-height plan popup when a touch is released above or below its content, comparing
 * the event's y with the content root's top and bottom.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;

class PlanPopupTouchListener implements View.OnTouchListener{

    final SingleDoctorPlanActivity activity;

    PlanPopupTouchListener(SingleDoctorPlanActivity singleDoctorPlanActivity) {
        activity = singleDoctorPlanActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = activity.halfPopupRoot.getTop();
        int bottom = activity.halfPopupRoot.getBottom();
        int y = (int) event.getY();

        // Dismiss when the touch is released outside the popup content
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(y < height || y > bottom){
                activity.halfPopup.dismiss();
            }
        }

        // Every touch is consumed. For example, with top 400 and bottom 1200, lifting at y 300
        // dismisses the popup and lifting at 800 does not.
        return true;
    }
}
