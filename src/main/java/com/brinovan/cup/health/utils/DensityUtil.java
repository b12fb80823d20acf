/*
 * Converts between dp and pixels using the display metrics of the application context.
 */
package com.brinovan.cup.health.utils;

import com.brinovan.cup.health.core.BaseApplication;

public class DensityUtil {

    /**
     * 根据手机分辨率将dp（像素）转为px（像素）<br>
     * 参数值不写dp，否则获取不到布局文件中的dp值，比如10dp，直接写10
     */
    public static int dip2px(float dpValue) {
        float scale = BaseApplication.application.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 30 dp at
        // density 3.0 gives 90.5, so 90. Negative values truncate toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将dp转换为px（比如10dp转换成对应像素）
     */
    public static int dip2pxByDpi(float dpValue) {
        float scale = BaseApplication.application.getResources().getDisplayMetrics().densityDpi;
        // densityDpi divided by 160 gives the same scale as density: 480 dpi gives 3.0, so results
        // match dip2px.
        return (int) ((dpValue * (scale / 160)) + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dip(float pxValue) {
        float scale = BaseApplication.application.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
