/*
 * Click handler for the cancel-order popup in OrderDetailsActivity that acts on the clicked view's
 * id.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.request.OrderNetUtil;

class OrderDetailsDialogClickListener implements View.OnClickListener {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsDialogClickListener(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel button only closes the popup.
            case R.id.cancel:
                orderDetailsActivity.mPopupWindow.dismiss();
                break;
            case R.id.sure:
                // Confirm sends the cancel request for mOrderId, closes the popup and shows
                // mDialog with a progress message; ids other than these two are ignored.
                OrderNetUtil.canCelOrders(orderDetailsActivity.mOrderId);
                orderDetailsActivity.mPopupWindow.dismiss();
                orderDetailsActivity.mDialog.show();
                orderDetailsActivity.mDialog.setMessage("订单取消中");
                break;
        }
    }
}
