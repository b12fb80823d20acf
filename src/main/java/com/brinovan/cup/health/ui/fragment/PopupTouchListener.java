/*
 * Dismisses bigPopup when a touch is released above or below bigPopupList.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final SelectDoctorFragment fragment;

    PopupTouchListener(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = fragment.bigPopupList.getTop();
        int bottom = fragment.bigPopupList.getBottom();
        // Holds the touch's vertical position. For example, with top 200 and bottom 900, a release
        // at 150 dismisses the popup.
        int x = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (x < top || x > bottom) {
                fragment.bigPopup.dismiss();
            }
        }
        // Every touch event is consumed.
        return true;
    }
}
