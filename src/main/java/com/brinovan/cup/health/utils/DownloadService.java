/*
 * Downloads one upgrade APK on the IntentService worker thread, then opens the system installer.
 * Two static volatile fields are shared with readers on other threads. downloading stops a second
 * download from starting while one runs, and progress reports the percentage done.
 */
package com.brinovan.cup.health.utils;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载升级安装包（地址在 "APK_DOWNLOAD_KEY"）到 StorageUtils 的下载目录，下载完成后打开安装界面。
 * 网页通过 getProgress 读取 progress（0-100）。
 */
public class DownloadService extends IntentService {
    public static volatile boolean downloading = false;
    public static volatile int progress = 0;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String apkUrl = intent == null ? null : intent.getStringExtra("APK_DOWNLOAD_KEY");
        // A request that arrives while a download is running is dropped, not queued.
        if (apkUrl == null || downloading) return;
        downloading = true;
        // Each new download restarts progress from zero.
        progress = 0;
        // The file name never changes, so each download overwrites the previous package.
        File apk = new File(StorageUtils.getDownloadDirectory(this), "update.apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // This is -1 when the server sends no length; progress then stays 0 until it jumps to
            // 100 at the end.
            long total = conn.getContentLength();
            long done = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Computed in long so done*100 cannot overflow. For example, 512,000 of 2,048,000
                // bytes gives 25.
                if (total > 0) progress = (int) (done * 100 / total);
            }
            out.close();
            in.close();
            progress = 100;
            install(apk);
        } catch (Exception e) {
            MyLog.e("安装包下载失败 " + e);
        } finally {
            // Reset in finally so a failed download does not block the next request.
            downloading = false;
        }
    }

    private void install(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a service; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
