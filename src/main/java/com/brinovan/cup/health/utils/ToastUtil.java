/*
 * Shows toasts through the application context. The debug variants show text only in DEBUG builds
 * and add a prefix to it. showReusableToast keeps one Toast in a static field and swaps its text,
 * so repeated calls update a single toast instead of queuing new ones.
 */
package com.brinovan.cup.health.utils;

import android.widget.Toast;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.BuildConfig;

public class ToastUtil {
    private static Toast toast;

    //app测试打印信息
    public static void showDebugToast(String str) {
        // The value 0 equals Toast.LENGTH_SHORT.
        showDebugToastWithDuration(str, 0);
    }

    /**
     * seconds is passed straight through as the Toast duration flag, so 0 shows a short toast and
     * 1 a long one.
     */
    public static void showDebugToastFor(String str, int seconds) {
        showDebugToastWithDuration(str, seconds);
    }

    private static void showDebugToastWithDuration(String str, int duration) {
        if (BuildConfig.DEBUG) {
            Toast.makeText(BaseApplication.application, "（debug信息）--->" + str, duration).show();
        }
    }

    public static void showToast(String str) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        showRawToast(str, 0);
    }

    public static void showToastWithDuration(String str, int duration) {
        showRawToast(str, duration);
    }

    //公共方法
    private static void showRawToast(String str, int duration) {
        Toast.makeText(BaseApplication.application, str, duration).show();
    }

    //用户可重复使用该toast，但是弹出后，前个需要隐藏
    public static void showReusableToast(String info) {
        if (toast == null) {
            // The toast is created only once, on the first call, and later calls reuse it.
            toast = Toast.makeText(BaseApplication.application, "", Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_SHORT);//设置显示时间
        toast.setText(info);//设置显示内容
        toast.show();
    }
}
