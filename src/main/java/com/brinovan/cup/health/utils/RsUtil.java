/*
 * Loads drawables with the application context and checks image URLs for the gif type.
 */
package com.brinovan.cup.health.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.brinovan.cup.health.core.BaseApplication;

public class RsUtil {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.application, resId);
    }

    /**
     * 图片地址是否为gif（忽略参数与大小写）。
     */
    public static boolean isGif(String url) {
        if (url == null) return false;
        String path = url.split("\\?")[0].toLowerCase();
        return path.endsWith(".gif");
    }
}
