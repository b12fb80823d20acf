/*
 * Hands a filled payment description to the UnionPay SDK, which launches its payment activity from
 * the held activity. startPay silently does nothing when either the activity or the info is null.
 */
package com.peldevia.webapp.unionpay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class UPPayHandler {

    private Activity mActivity;
    
    public UPPayHandler(Activity activity) {
        this.mActivity = activity;
    }
    
    public void startPay(UPPayInfo payInfo) {
        if (mActivity == null || payInfo == null) {
            return;
        }
        payByJar(payInfo);
    }

    /**
     * Starts the UnionPay payment through the SDK jar.
     */
    private void payByJar(UPPayInfo payInfo) {
        // Argument order matters here: id, provider, transaction number, then the mode string,
        // passed as stored.
        UPPayAssistEx.startPayByJAR(mActivity, PayActivity.class,payInfo.getSpId(),
                payInfo.getSysProvider(), payInfo.getOrderInfo(), payInfo.getUseTestMode());
    }    
}
