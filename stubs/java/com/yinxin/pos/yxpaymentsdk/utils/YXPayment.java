// Stand-in for the YXPayment medical-insurance payment SDK (com.yinxin.pos.yxpaymentsdk), a
// billing service that no registry serves. startPay opens YXPayActivity for request code 10000;
// it takes no payment and answers PAY_CANCEL. Only a test's own setPaidForTest(true) call makes
// the next payment answer PAY_SUCCESS.
package com.yinxin.pos.yxpaymentsdk.utils;

import android.app.Activity;
import android.content.Intent;

public class YXPayment {
    public static final Integer PAY_SUCCESS = Activity.RESULT_OK;
    public static final Integer PAY_CANCEL = Activity.RESULT_CANCELED;
    private static final int REQUEST_CODE = 10000;
    private static final YXPayment INSTANCE = new YXPayment();
    private static volatile boolean paidForTest;

    public static YXPayment getInstance() {
        return INSTANCE;
    }

    /** For tests only: makes the next payment answer PAY_SUCCESS. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    static int takeResultCode() {
        boolean paid = paidForTest;
        paidForTest = false;
        return paid ? PAY_SUCCESS : PAY_CANCEL;
    }

    /** Starts the payment for the trade number tn; the outcome comes to onActivityResult. */
    public String startPay(Activity activity, String tn) {
        activity.startActivityForResult(new Intent(activity, YXPayActivity.class).putExtra("tn", tn), REQUEST_CODE);
        return "started";
    }
}
