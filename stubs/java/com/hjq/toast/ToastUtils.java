// Stand-in for the hjq toast library (com.hjq.toast), which no registry serves: shows a short
// Android Toast on the main thread, using the application from init() or, without one, the one
// utilcode finds.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    private static Context app;

    public static void init(Application application) {
        app = application;
    }

    public static void show(final CharSequence text) {
        final Context context = app != null ? app : Utils.getApp();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
