// Stand-in for the AliPay SDK's PayTask (com.alipay.sdk.app), a billing service that no registry
// serves: it takes no payment and answers resultStatus "6001" (cancelled by the user). Only a
// test's own setResultStatusForTest call makes the next payment answer another status (e.g. "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payment answers instead of "6001". */
    public static void setResultStatusForTest(String resultStatus) {
        nextStatus = resultStatus;
    }

    /** Blocks like the SDK does (call it off the main thread) and returns the payment result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored here, whereas the AliPay SDK pays the given order
        // and can show a loading dialog.
        String status = nextStatus != null ? nextStatus : "6001";
        nextStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
