/*
 * Timer task that opens the payment detail screen for orderNo with payment type "1" if the
 * fragment is still attached, then dismisses mDialog in either case.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;

import com.brinovan.cup.health.ui.PaymentDetailActivityNew;

import java.util.TimerTask;

class PayDetailJumpTask extends TimerTask {
    final NotPayFragment fragment;

    PayDetailJumpTask(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The isAdded check keeps getActivity from being used after the fragment has detached,
        // when it can return null.
        if (fragment.isAdded()) {
            Intent intent = new Intent(fragment.getActivity(), PaymentDetailActivityNew.class);
            intent.putExtra("pay_detail_id", fragment.orderNo);
            intent.putExtra("paymentType", "1");
            fragment.getActivity().startActivity(intent);
        }
        fragment.mDialog.dismiss();
    }
}
