/*
 * Downloads an image over HTTP and decodes it to a Bitmap. It then stores the bitmap through the
 * ImageLoader and its shared memory cache before possibly displaying it.
 */
package com.brinovan.cup.health.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步执行图片下载
 */
class ImageDownloadTask implements Runnable {

    String url;
    ImageView imageView;
    final ImageLoader imageLoader;

    public ImageDownloadTask(ImageLoader imageLoader, ImageView imageView, String url) {
        this.imageLoader = imageLoader;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        // The bitmap is always saved and cached, but display is posted only while viewUrls still
        // maps this view to this URL. If a later request for the same view changed that entry,
        // this older download is never shown. Any failure, including a 5-second connect or read
        // timeout, is only printed.
        try {
            //创建URL对象
            URL picUrl = new URL(this.url);
            //获取连接对象
            HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
            //设置超时时间
            conn.setConnectTimeout(5000);
            //设置读取超时时间
            conn.setReadTimeout(5000);
            //建立连接
            conn.connect();
            //获取输入流，并通过BitmapFactory解码成bitmap（位图）
            Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            //缓存图片
            this.imageLoader.saveBitmap(bitmap,this.url);
            //存入缓存
            ImageLoader.memoryCache.put(this.url,bitmap);
            //最后一次下载的地址
            String lastLoadUrl = (String) this.imageLoader.viewUrls.get(imageView);
            //是最后一次下载的地址才显示
            if(this.url.equals(lastLoadUrl))
                ImageLoader.mHandler.post(new ImageDisplayTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
