/*
 * Row click listener that opens the payment detail screen for the entity it was bound to, sending
 * that entity's id as pay_detail_id and payment type "0".
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.NotPayment;
import com.brinovan.cup.health.ui.PaymentDetailActivityNew;

class NotPayDetailClickListener implements View.OnClickListener {
    final NotPayListAdapter adapter;
    final NotPayment.DataEntity entity;

    /**
     * The adapter builds a new listener on every bind, so the captured entity matches the row
     * currently shown.
     */
    NotPayDetailClickListener(NotPayListAdapter adapter, NotPayment.DataEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.hospitalActivity, PaymentDetailActivityNew.class);
        intent.putExtra("pay_detail_id", entity.getId());
        intent.putExtra("paymentType", "0");
        adapter.fragment.startActivity(intent);
    }
}
