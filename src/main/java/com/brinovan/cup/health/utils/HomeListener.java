/*
 * Turns the broadcast sent when system dialogs close into Home, Recents and long-press callbacks
 * on a KeyFun. startListening registers the receiver on the given context. stopListening must be
 * called later on that same context, and only after a start.
 */
package com.brinovan.cup.health.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键、最近任务键与长按 Home 键（系统关闭对话框广播的 reason）。
 */
public class HomeListener {
    private final Context context;
    private KeyFun keyFun;

    public interface KeyFun {
        void onHomePressed();

        void onRecentPressed();

        void onHomeLongPressed();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // A broadcast with no reason, or with an unrecognised one, is ignored; no callbacks
            // fire until setKeyFun is called.
            if (keyFun == null || reason == null) return;
            if ("homekey".equals(reason)) {
                keyFun.onHomePressed();
            } else if ("recentapps".equals(reason)) {
                keyFun.onRecentPressed();
            } else if ("assist".equals(reason)) {
                keyFun.onHomeLongPressed();
            }
        }
    };

    public HomeListener(Context context) {
        this.context = context;
    }

    public void setKeyFun(KeyFun keyFun) {
        this.keyFun = keyFun;
    }

    public void startListening() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopListening() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }
}
