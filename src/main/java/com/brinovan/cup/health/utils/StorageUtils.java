/*
 * Returns the app's own downloads directory, creating it if needed.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * 应用自己的下载目录（升级安装包存放处），不存在时创建。
     */
    public static File getDownloadDirectory(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // Falls back to internal storage when external storage is unavailable and
            // getExternalFilesDir returns null.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }
}
