/*
 * Runnable that passes a finished download's view and URL to the ImageLoader's display method.
 */
package com.brinovan.cup.health.utils;

/**
 * 异步中执行图片设置
 */
class ImageDisplayTask implements Runnable{

    final ImageDownloadTask task;
    ImageDisplayTask(ImageDownloadTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        this.task.imageLoader.display(this.task.imageView, this.task.url);
    }
}
