/*
 * Click handler that opens OrderDetailsActivity for RegResultDetailActivity's orderId, passed as
 * the order_detail extra.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class RegResultDetailOrderClickListener implements View.OnClickListener {

    final RegResultDetailActivity activity;

    RegResultDetailOrderClickListener(RegResultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("order_detail", activity.orderId);
        // The back_reg_form extra is always the constant 3, whatever order is shown.
        intent.putExtra("back_reg_form",3);
        activity.startActivity(intent);
    }

}
