/*
 * Caches the four TextViews of one fee-detail row so that PayFeeDetailAdapter can refill a
 * recycled row without looking them up again.
 */
package com.brinovan.cup.health.ui;

import android.widget.TextView;

class PayFeeDetailViewHolder {

    final PayFeeDetailAdapter adapter;

    PayFeeDetailViewHolder(PayFeeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView countView;
    TextView unitView;
    TextView amountView;
}
