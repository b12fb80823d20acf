/*
 * Loads network images into ImageViews. It checks an in-memory LruCache first, then a file in the
 * app cache directory, and otherwise hands the work to an ImageDownloadTask on a three-thread
 * pool. The cache and handler are static and package-visible, so all loaders and the task share
 * them. saveBitmap writes the disk copy that later display calls read.
 */
package com.brinovan.cup.health.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.brinovan.cup.health.core.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：内存缓存、磁盘缓存（应用缓存目录 images），都没有时由 ImageDownloadTask 下载。
 */
public class ImageLoader {
    /**
     * The default size counts entries, so this holds at most 32 bitmaps whatever their pixel size.
     */
    static final LruCache<String, Bitmap> memoryCache = new LruCache<>(32);
    static final Handler mHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    // 每个控件最后一次要显示的地址
    final Map<ImageView, String> viewUrls = new WeakHashMap<>();

    public void display(ImageView imageView, String url) {
        // Recorded before any lookup, so the latest request for a view replaces any earlier one;
        // weak keys let discarded views be garbage-collected.
        viewUrls.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap == null) {
            // decodeFile returns null when no cached file exists, which sends control to the
            // download branch.
            bitmap = BitmapFactory.decodeFile(cacheFile(url).getPath());
            if (bitmap != null) memoryCache.put(url, bitmap);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            executor.execute(new ImageDownloadTask(this, imageView, url));
        }
    }

    void saveBitmap(Bitmap bitmap, String url) {
        try {
            FileOutputStream out = new FileOutputStream(cacheFile(url));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            MyLog.e("图片缓存失败 " + e);
        }
    }

    private File cacheFile(String url) {
        // The file name is the hex form of url.hashCode(), so a hash of 255 gives "ff". Different
        // URLs with equal hashes share one file.
        return new File(MyUtils.getCacheDirPath(BaseApplication.application, "images"), Integer.toHexString(url.hashCode()));
    }
}
