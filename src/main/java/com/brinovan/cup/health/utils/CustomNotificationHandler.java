/*
 * Routes a tapped Umeng notification into the same explicit broadcast that locally built
 * notifications use, so one receiver handles every click.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.content.Intent;

import com.brinovan.cup.health.receiver.NotificationClickReceiver;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟通知的点击：与其他推送通道相同，交给 NotificationClickReceiver 打开消息的链接。
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        // A message without extras still sends the broadcast, only without noticeId or url.
        if (msg.extra != null) {
            intent.putExtra("noticeId", msg.extra.get("noticeId"));
            intent.putExtra("url", msg.extra.get("url"));
        }
        context.sendBroadcast(intent);
    }
}
