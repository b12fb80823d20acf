/*
 * Wraps the WeChat SDK API for ordinary and medical-insurance payment requests. Sending a request
 * records its callback and parks this instance in the static sCurrent. The result later reaches
 * the static onPayResult, which takes and clears sCurrent and dispatches on the code. Only one
 * payment can wait at a time.
 */
package com.brinovan.cup.health.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXPayInsurance;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付与医保支付。微信把结果交给 wxapi.WXPayEntryActivity，再由 onPayResult 回调发起的支付。
 */
public class WXPay {
    // 发送请求失败（参数有误）
    public static final int ERROR_SEND = -100;
    /**
     * Holds the instance whose request was sent last, and a newer send replaces it.
     */
    private static WXPay sCurrent;
    private static String sAppId;
    private final IWXAPI api;
    private WXPayResultCallBack callBack;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int errCode);

        void onCancel();

        // 未安装微信或版本过低
        void unSupportPay();
    }

    WXPay(Context context, String appId) {
        sAppId = appId;
        // The application context is passed so the API does not hold on to the caller's activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        api.registerApp(appId);
    }

    public static String getAppId() {
        return sAppId;
    }

    public void pay(PayReq req, WXPayResultCallBack callBack) {
        send(req, callBack);
    }

    public void payInsurance(WXPayInsurance.Req req, WXPayResultCallBack callBack) {
        send(req, callBack);
    }

    private void send(BaseReq req, WXPayResultCallBack callBack) {
        this.callBack = callBack;
        // When WeChat is not installed, sCurrent is left untouched and only unSupportPay fires.
        if (!api.isWXAppInstalled()) {
            callBack.unSupportPay();
            return;
        }
        // sCurrent is set before sendReq so the result path can find this instance, and it is
        // cleared again if sending fails.
        sCurrent = this;
        if (!api.sendReq(req)) {
            sCurrent = null;
            callBack.onError(ERROR_SEND);
        }
    }

    /**
     * 微信返回的支付结果：0 成功，-2 用户取消，其他为失败。
     */
    public static void onPayResult(int errCode) {
        WXPay pay = sCurrent;
        // sCurrent is cleared first, so a repeated result for the same payment finds null and is
        // ignored.
        sCurrent = null;
        if (pay == null) return;
        if (errCode == 0) {
            pay.callBack.onSuccess();
        } else if (errCode == -2) {
            pay.callBack.onCancel();
        } else {
            pay.callBack.onError(errCode);
        }
    }
}
