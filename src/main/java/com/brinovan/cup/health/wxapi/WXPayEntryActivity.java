/*
 * Receives WeChat SDK callbacks: each incoming intent is passed to the SDK's handler with this
 * activity as listener. A payment response is forwarded to WXPay and the screen closes. An intent
 * the SDK does not handle also closes it, so the activity never stays on screen empty.
 */
package com.brinovan.cup.health.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinovan.cup.health.pay.WXPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信SDK按约定打开本应用的 wxapi.WXPayEntryActivity 送回支付结果。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later calls to getIntent return the latest callback and
        // not the one that first started the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returns false for intents the SDK does not recognise; finishing then avoids
        // leaving an empty activity on screen.
        if (!WXAPIFactory.createWXAPI(this, WXPay.getAppId()).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The SDK's error code goes to WXPay unchanged, and the activity finishes whatever the
        // result.
        WXPay.onPayResult(resp.errCode);
        finish();
    }
}
