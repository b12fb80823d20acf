// Stand-in for the UnionPay SDK's payment screen (com.unionpay.uppay.PayActivity), a billing
// service that no registry serves: it takes no payment and at once answers its caller with extra
// "pay_result" = "cancel" (or what a test set through UPPayAssistEx.setPayResultForTest).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.takePayResult()));
        finish();
    }
}
