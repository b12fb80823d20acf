/*
 * Deletes leftover installer files. Each intent received starts a scan of the download directory
 * returned by StorageUtils, and the scan removes every file with an apk suffix in that directory
 * and all its subdirectories. The intent's contents are ignored.
 */
package com.brinovan.cup.health.utils;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.brinovan.cup.health.BuildConfig;

import java.io.File;

public class BackgroundService extends IntentService {

    private static final String TAG = BackgroundService.class.getSimpleName();

    public BackgroundService() {
        super("BackgroundService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        deleteUpgradeFilesAsync();
    }

    /**
     * 删除升级文件（Thread.run() 在当前线程中执行）
     */
    private void deleteUpgradeFilesAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception during the scan or the deletions is swallowed; a warning is
                // written only in debug builds.
                try {
                    File downloadDir = StorageUtils.getDownloadDirectory(BackgroundService.this.getApplicationContext());
                    deleteApkFiles(downloadDir);
                } catch (Exception e) {
                    if (BuildConfig.DEBUG) {
                        Log.w(TAG, "升级文件删除异常");
                    }
                }
            }
        }).run();
    }

    /**
     * 递归删除目录及其下所有子目录的apk文件
     */
    private static void deleteApkFiles(File file) {
        File[] files = file.listFiles();
        for (File fl : files) {
            if (fl.isDirectory()) {
                deleteApkFiles(fl);
            } else {
                // The suffix is the text after the last dot, so "update.apk" gives "apk". A name
                // without a dot gives the whole name, and the match is case-sensitive, so "A.APK"
                // is kept.
                String suffix = fl.getName().substring(fl.getName().lastIndexOf(".") + 1);
                if (suffix.equals("apk")) {
                    if (BuildConfig.DEBUG) {
                        Log.w(TAG, "删除状态：" + fl.getName());
                    }
                    fl.delete();
                }
            }
        }
    }
}
