/*
 * Shrinks an image for upload by decoding it with a power-of-two sample size and re-encoding it as
 * JPEG; also deletes files by path.
 */
package com.brinovan.cup.health.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * 把 srcPath 的图片缩小到长边不超过1280像素、以JPEG(80)写到 destPath；失败时返回 null。
     */
    public static File compressImage(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Example: a 4000×3000 image gives 4000 and then 2000, both over 1280, then 1000, so the
        // sample is 4. An unreadable file leaves both sizes at -1, so the loop never runs and the
        // second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) return null;
        File dest = new File(destPath);
        try {
            FileOutputStream out = new FileOutputStream(dest);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return dest;
        } catch (Exception e) {
            return null;
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
