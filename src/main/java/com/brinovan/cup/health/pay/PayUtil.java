/*
 * Static entry points that start a payment with the chosen provider. UnionPay and Alipay start at
 * once, while WeChat returns a WXPay object on which the caller then invokes pay or payInsurance.
 */
package com.brinovan.cup.health.pay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * 支付入口：银联、支付宝、微信。
 */
public class PayUtil {
    // 银联支付环境："00" 正式环境
    private static final String UNION_PAY_MODE = "00";

    /**
     * 银联支付，结果由 WebActivity.onActivityResult 的 "pay_result" 收到。
     */
    public static void unionPay(Activity activity, String tn) {
        UPPayAssistEx.startPay(activity, null, null, tn, UNION_PAY_MODE);
    }

    public static void aliPay(Activity activity, String orderInfo, AliPay.AlipayResultCallBack callBack) {
        new AliPay(activity, orderInfo, callBack).doPay();
    }

    /**
     * Each call builds a new WXPay, which registers appId again and replaces the id returned by
     * WXPay.getAppId.
     */
    public static WXPay getWXPay(Activity activity, String appId) {
        return new WXPay(activity, appId);
    }
}
