/*
 * Builds a geo: URI for a coordinate and lets the user choose a map app to open it.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用手机上的地图应用查看/导航到指定位置。
 */
public class MapUtils {

    /**
     * 列出能打开该坐标的地图应用供用户选择；没有地图应用时提示。
     */
    public static void showMapChooser(Context context, String latitude, String longitude, String address) {
        // Example: 31.2, 121.4 and "Hospital A" give "geo:31.2,121.4?q=31.2,121.4(Hospital%20A)".
        // The label is encoded so spaces and non-ASCII text stay valid in the query.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checked first, because starting an intent that no app can handle would throw.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showToast("未安装地图应用");
            return;
        }
        context.startActivity(Intent.createChooser(intent, "选择地图"));
    }
}
