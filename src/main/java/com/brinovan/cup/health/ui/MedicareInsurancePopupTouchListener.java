/*
 * Dismisses the unbind popup when a touch is released above or below its content layout.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class MedicareInsurancePopupTouchListener implements View.OnTouchListener {
    final MedicareInsuranceCardActivity activity;
    final LinearLayout layout;

    MedicareInsurancePopupTouchListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity, LinearLayout linearLayout) {
        this.activity = medicareInsuranceCardActivity;
        this.layout = linearLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = layout.getTop();
        int bottom = layout.getBottom();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the vertical position is tested. Example: with top 200 and bottom 600, a
            // release at y 150 or 650 dismisses, while one at y 400 keeps the popup, whatever x
            // is.
            if (y < top || y > bottom) {
                activity.popupWindow.dismiss();
            }
        }
        // Every touch is consumed.
        return true;
    }
}
