/*
 * Intermediate activity between the plugin and the UnionPay SDK. onCreate rebuilds a UPPayInfo
 * from the extras OnlinePay sent and starts payment. onActivityResult then turns the SDK's
 * "pay_result" string into a result code and finishes, returning its own launching intent with the
 * message added.
 */
package com.peldevia.webapp.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinovan.cup.health.R;
import com.peldevia.webapp.unionpay.UPPayConsts;
import com.peldevia.webapp.unionpay.UPPayHandler;
import com.peldevia.webapp.unionpay.UPPayInfo;

public class TransparentPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        Bundle bundle = this.getIntent().getExtras();
        UPPayInfo payInfo = new UPPayInfo();
        payInfo.setSpId(bundle.getString(UPPayConsts.KEY_PAYINFO_SPID));
        payInfo.setSysProvider(bundle.getString(UPPayConsts.KEY_PAYINFO_SYSPROVIDER));
        payInfo.setOrderInfo(bundle.getString(UPPayConsts.KEY_PAYINFO_TN));
        payInfo.setUseTestMode(bundle.getString(UPPayConsts.KEY_PAYINFO_MODE));
        UPPayHandler payHandler = new UPPayHandler(this);
        payHandler.startPay(payInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean payRet = false;
        String msg = data.getExtras().getString("pay_result");
        // A case-insensitive "success" maps to RESULT_PAY_SUCCESS; every other value maps to
        // failure, with the raw string kept as the message.
        if (msg.equalsIgnoreCase("success")) {
            payRet = true;
        }
        sendResult(payRet, msg);
    }

    private void sendResult(boolean result, String msg) {
        int resultCode = 0;
        if (result) {
            resultCode = UPPayConsts.RESULT_PAY_SUCCESS;
        } else {
            resultCode = UPPayConsts.RESULT_PAY_FAIL;
        }
        // Reuses the incoming intent, so the returned extras still hold the original payment keys
        // alongside MESSAGE.
        Intent intent = this.getIntent();
        intent.putExtra(UPPayConsts.RESULT_PAY_MESSAGE, msg);
        setResult(resultCode, intent);
        finish();
    }
}
