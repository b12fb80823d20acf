/*
 * Back button handler for OrderDetailsActivity that opens MyRegistrationFormActivity with
 * back_reg_form set to 3 and then finishes the details screen.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class OrderDetailsBackClickListener implements View.OnClickListener {

    final OrderDetailsActivity orderDetailsActivity;

    OrderDetailsBackClickListener(OrderDetailsActivity outer) {
        this.orderDetailsActivity = outer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(orderDetailsActivity, MyRegistrationFormActivity.class);
        // 3 is the value that MyRegistrationFormBackClickListener tests mTag against.
        intent.putExtra("back_reg_form", 3);
        orderDetailsActivity.startActivity(intent);
        orderDetailsActivity.finish();
    }
}
