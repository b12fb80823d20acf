/*
 * Draws a view into a bitmap, and saves bitmaps as JPEG into the shared image collection through
 * MediaStore.
 */
package com.brinovan.cup.health.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

public class PicUtils {

    /**
     * 把控件当前显示的内容画成图片。
     */
    public static Bitmap captureView(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 以JPEG保存到系统相册（Pictures 目录）。
     */
    public static void saveToGallery(Context context, Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        // The timestamp gives each file name a distinct value per millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "yct_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            // RELATIVE_PATH exists only from API 29; older systems choose the location themselves.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The insert creates an empty entry, which the write below fills.
        if (uri == null) throw new IOException("无法创建相册文件");
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) throw new IOException("无法写入相册文件");
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closed in finally so the stream is released even if compress throws.
            out.close();
        }
    }
}
