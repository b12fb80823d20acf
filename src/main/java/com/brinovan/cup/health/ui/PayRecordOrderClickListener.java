/*
 * Opens the order detail screen for the pay record being shown. It passes the orderId extra that
 * started UserPayRecordDetailActivity on as the order_detail extra; if that extra is absent, null
 * is passed.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class PayRecordOrderClickListener implements View.OnClickListener{

    final UserPayRecordDetailActivity activity;

    PayRecordOrderClickListener(UserPayRecordDetailActivity userPayRecordDetailActivity) {
        activity = userPayRecordDetailActivity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("order_detail", activity.intent.getStringExtra("orderId"));
        activity.startActivity(intent);
    }
}
