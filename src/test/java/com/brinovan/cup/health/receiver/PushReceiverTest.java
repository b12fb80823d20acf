package com.brinovan.cup.health.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.SPUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void jpush(String noticeId, String url) {
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.TITLE", "就诊提醒");
        push.putExtra("cn.jpush.android.MESSAGE", "明天上午9点就诊");
        push.putExtra("cn.jpush.android.EXTRA", "{\"noticeId\":\"" + noticeId + "\",\"url\":\"" + url + "\"}");
        new MyReceiver().onReceive(app, push);
    }

    @Test
    public void pushShowsNotificationWhoseTapOpensWebActivityOnItsUrl() throws Exception {
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        String url = "https://app-prod.example/mobileapp/notice/detail?id=7";
        jpush("notice-7", url);

        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("就诊提醒", shadowOf(n).getContentTitle().toString());
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals(url, shadowOf(web.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void sameNoticeThroughAnotherChannelShowsOnce() {
        jpush("notice-8", "https://app-prod.example/a");
        MiPushMessage mi = new MiPushMessage();
        mi.getExtra().put("noticeId", "notice-8");
        mi.getExtra().put("url", "https://app-prod.example/a");
        new XiaoMiMessageReceiver().onReceivePassThroughMessage(app, mi);
        assertEquals(1, shadowOf(nm).size());

        mi.getExtra().put("noticeId", "notice-9");
        new XiaoMiMessageReceiver().onReceivePassThroughMessage(app, mi);
        assertEquals(2, shadowOf(nm).size());
    }
}
