// Stand-in for the UMeng push SDK's PushAgent (com.umeng.message), which no registry serves.
// There is no push service here: register() answers a failure (so no device token), enable and
// disable succeed at switching a service that never delivers, and as no message ever arrives the
// handlers are never called.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void onAppStart() {
    }

    public void register(final IUmengRegisterCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "no UMeng push service in this build");
            }
        });
    }

    public void enable(IUmengCallback callback) {
        succeed(callback);
    }

    public void disable(IUmengCallback callback) {
        succeed(callback);
    }

    private void succeed(final IUmengCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
