/*
 * Passes a transaction number and the phone-Pay type the web page chose to the UnionPay SDK to
 * start a payment.
 */
package com.brinovan.cup.health.utils;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * 银联手机Pay（Android Pay / 厂商Pay）支付，结果由 WebActivity.onActivityResult 的 "pay_result" 收到。
 */
public class PayUtilExtra {

    /**
     * @param seType 手机Pay类型，由网页传入（getSEPayInfoV2 查询得到）
     */
    public static void androidPay(Activity activity, String tn, String seType) {
        UPPayAssistEx.startSEPay(activity, null, null, tn, "00", seType);
    }
}
