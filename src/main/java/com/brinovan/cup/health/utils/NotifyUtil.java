/*
 * Posts each push message as a new notification on one high-importance channel. Each notification
 * gets an increasing id, which also serves as the request code of its click and delete
 * PendingIntents. That keeps the intents of different notifications distinct, so one's extras
 * never overwrite another's. The method is synchronized so that concurrent pushes never share an
 * id.
 */
package com.brinovan.cup.health.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.pojo.NotifyData;
import com.brinovan.cup.health.receiver.CancelReceiver;
import com.brinovan.cup.health.receiver.NotificationClickReceiver;

/**
 * 显示推送通知：点击交给 NotificationClickReceiver 打开 WebActivity，清除时通知 CancelReceiver。
 */
public class NotifyUtil {
    private static final String CHANNEL_ID = "yct_push";
    /**
     * Starts at 0 in each process, so ids run 1, 2, 3 from then on.
     */
    private static int notifyId = 0;

    public static synchronized void show(String title, String text, NotifyData data) {
        Context context = BaseApplication.application;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels are required from API 26; creating a channel that already exists does not
            // make a duplicate.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_HIGH));
        }
        int id = ++notifyId;
        // FLAG_IMMUTABLE is only defined from API 23.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Intent click = new Intent(context, NotificationClickReceiver.class);
        Intent cancel = new Intent(context, CancelReceiver.class).setAction(CancelReceiver.ACTION);
        // Without data, both intents carry no extras.
        if (data != null) {
            click.putExtra("noticeId", data.getNoticeId());
            click.putExtra("url", data.getUrl());
            cancel.putExtra(CancelReceiver.EXTRA_CANCEL_NOTIFY, data.getNoticeId());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, id, cancel, flags));
        // Posting with an existing id would replace that notification; the counter prevents this.
        nm.notify(id, builder.build());
    }
}
