// Stand-in for the YXPayment SDK's payment screen (com.yinxin.pos.yxpaymentsdk), a billing service
// that no registry serves: it takes no payment and at once answers YXPayment.PAY_CANCEL (or
// PAY_SUCCESS when a test asked for it through YXPayment.setPaidForTest).
package com.yinxin.pos.yxpaymentsdk.utils;

import android.app.Activity;
import android.os.Bundle;

public class YXPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(YXPayment.takeResultCode());
        finish();
    }
}
