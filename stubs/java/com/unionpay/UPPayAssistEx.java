// Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), a billing service that no
// registry serves. startPayByJAR, startPay and startSEPay start the pay activity for a result;
// that activity answers unpaid: extra "pay_result" = "cancel". Only a test's own
// setPayResultForTest call makes the next payment answer something else (e.g. "success").
// No phone-maker pay (SE pay) exists here.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static volatile String nextResult;

    /** For tests only: the pay_result the next payment answers instead of "cancel". */
    public static void setPayResultForTest(String payResult) {
        nextResult = payResult;
    }

    /** Returns the pay_result for a payment now being answered, and clears the test's choice. */
    public static String takePayResult() {
        String r = nextResult;
        nextResult = null;
        return r != null ? r : "cancel";
    }

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                     String tn, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        startPayByJAR(activity, PayActivity.class, spId, sysProvider, tn, mode);
    }

    /** Phone-maker pay of the given seType; answered the same way. */
    public static void startSEPay(Activity activity, String spId, String sysProvider, String tn, String mode,
                                  String seType) {
        // seType is ignored, so every SE pay opens the same PayActivity; the real SDK starts the
        // phone-maker pay of that type.
        startPayByJAR(activity, PayActivity.class, spId, sysProvider, tn, mode);
    }

    public static void getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always onError, never onResult; the real SDK reports the phone's SE pay when it
                // has one.
                callback.onError("", "", "01", "no SE pay on this device");
            }
        });
    }
}
