/*
 * Holds the single name TextView of a guide row, looked up once in the constructor from the
 * inflated row view passed in.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class PaymentDetailNewGuideViewHolder {

    final PaymentDetailNewGuideAdapter adapter;

    PaymentDetailNewGuideViewHolder(PaymentDetailNewGuideAdapter adapter, View view) {
        this.adapter = adapter;
        mName = view.findViewById(R.id.tv_name);
    }

    TextView mName;
}
