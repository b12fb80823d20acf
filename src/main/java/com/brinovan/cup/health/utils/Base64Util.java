/*
 * Converts between Bitmaps and Base64 text: it decodes text to an image, and encodes an image as a
 * full-quality JPEG. Both directions use Base64.DEFAULT, which inserts line breaks into encoded
 * output.
 */
package com.brinovan.cup.health.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Util {

    /**
     * base64字符串转图片
     */
    public static Bitmap decodeBase64ToBitmap(String base64Content) {
        // Malformed Base64 makes decode throw IllegalArgumentException; bytes that are not a
        // decodable image make decodeByteArray return null.
        byte[] data = Base64.decode(base64Content, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 图片转base64字符串
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String base64Content = null;
        ByteArrayOutputStream bos = null;
        try {
            // A null bitmap returns null without creating a stream.
            if (bitmap != null) {
                // The image is written as JPEG at quality 100; JPEG has no alpha channel, so
                // transparency is not kept.
                bos = new ByteArrayOutputStream();
                //将图片压缩到流中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                byte[] ba = bos.toByteArray();
                //将流转换成字符串
                base64Content = Base64.encodeToString(ba, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
            base64Content = null;
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64Content;
    }
}
