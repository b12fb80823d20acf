/*
 * Dismisses halfPopup when a touch is released above or below halfPopupRoot.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class SecondPopupTouchListener implements View.OnTouchListener {
    final SelectDoctorFragment fragment;

    SecondPopupTouchListener(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = fragment.halfPopupRoot.getTop();
        int bottom = fragment.halfPopupRoot.getBottom();
        // Holds the touch's vertical position. For example, with top 300 and bottom 1000, a
        // release at 1100 dismisses the popup.
        int x = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (x < top || x > bottom) {
                fragment.halfPopup.dismiss();
            }
        }
        // Every touch event is consumed.
        return true;
    }
}
