/*
 * Popup dismiss listener that sets OrderDetailsActivity's background alpha back to 1f, fully
 * opaque, once the popup closes.
 */
package com.brinovan.cup.health.ui;

import android.widget.PopupWindow;

class OrderDetailsDismissListener implements PopupWindow.OnDismissListener {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsDismissListener(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void onDismiss() {
        orderDetailsActivity.backgroundAlpha(1f);
    }
}
