/*
 * On any broadcast, sets WebActivity.isPushShare and opens WebActivity, forwarding the noticeId
 * and url extras from the received intent.
 */
package com.brinovan.cup.health.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinovan.cup.health.ui.WebActivity;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WebActivity.isPushShare = true;
        Intent intent2 = new Intent(context, WebActivity.class);
        intent2.putExtra("noticeId", intent.getStringExtra("noticeId"));
        intent2.putExtra("url", intent.getStringExtra("url"));
        // Needed because the activity is started from a receiver context, which has no activity
        // task of its own.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent2);
    }

}
