/*
 * Runs the Alipay SDK's blocking payV2 call on a new thread and maps the returned resultStatus
 * string to one of four callbacks. Every callback runs on that worker thread, so a callback that
 * touches views must switch to the main thread itself.
 */
package com.brinovan.cup.health.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，按 resultStatus 回调。
 */
public class AliPay {
    private final Activity activity;
    private final String orderInfo;
    private final AlipayResultCallBack callBack;

    public interface AlipayResultCallBack {
        void onSuccess();

        // 支付结果确认中
        void onDealing();

        void onCancel();

        void onError(int errorCode);
    }

    public AliPay(Activity activity, String orderInfo, AlipayResultCallBack callBack) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A null result map gives a null status, which falls through to the error branch.
                String status = result == null ? null : result.get("resultStatus");
                if ("9000".equals(status)) {
                    callBack.onSuccess();
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    callBack.onDealing();
                } else if ("6001".equals(status)) {
                    callBack.onCancel();
                } else {
                    // For a status not matched above, a non-numeric value, including null, reports
                    // -1 because parseInt throws. A numeric one reports its value; for example,
                    // "5" reports 5.
                    int code = -1;
                    try {
                        code = Integer.parseInt(status);
                    } catch (Exception ignored) {
                    }
                    callBack.onError(code);
                }
            }
        }).start();
    }
}
