/*
 * Receives broadcasts and, for its own action string only, logs the cancelNotify extra; the value
 * is not used for anything else.
 */
package com.brinovan.cup.health.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinovan.cup.health.utils.MyLog;

public class CancelReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.brinovan.cup.health.receiver.CancelReceiver";
    public static final String EXTRA_CANCEL_NOTIFY = "cancelNotify";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, and a missing extra comes back as null and
        // is logged as the text null.
        if (ACTION.equals(intent.getAction())) {
            String result = intent.getStringExtra(EXTRA_CANCEL_NOTIFY);
            MyLog.d("result ==> " + result);
        }

    }

}
