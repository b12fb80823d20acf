/*
 * Touch listener that closes OrderDetailsActivity's popup when a touch ends above or below the
 * given layout, and consumes every touch event.
 */
package com.brinovan.cup.health.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class OrderDetailsOutsideTouchListener implements View.OnTouchListener {

    final OrderDetailsActivity orderDetailsActivity;

    final LinearLayout layout;

    OrderDetailsOutsideTouchListener(OrderDetailsActivity outer, LinearLayout layout) {
        this.orderDetailsActivity = outer;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = layout.getTop();
        int bottom = layout.getBottom();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a layout top of 400 and a bottom of 900, a release at y 200 or 950 closes the
            // popup and a release at 600 does not; y values equal to the bounds count as inside.
            if (y < top || y > bottom) {
                orderDetailsActivity.mPopupWindow.dismiss();
            }
        }
        return true;
    }
}
