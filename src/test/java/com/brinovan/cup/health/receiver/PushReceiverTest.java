/*
 * Checks that push messages from three channels each become one system notification. The channels
 * are a JPush-style broadcast to MyReceiver, a Xiaomi pass-through to XiaoMiMessageReceiver and
 * UMeng's message handler. A noticeId already shown is not shown again, whichever channel repeats
 * it, and tapping a notification makes WebActivity load the message URL. The last test points
 * BaseApplication.BASE_URL at a loopback HttpServer to capture the form sent when the UMeng token
 * is bound, and restores the URL in finally.
 */
package com.brinovan.cup.health.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.utils.UMengPushManager;
import com.sun.net.httpserver.HttpServer;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void jpush(String noticeId, String url) {
        // The intent uses JPush's action and extra keys. Its EXTRA is a JSON object carrying
        // noticeId and url, and it goes to onReceive directly rather than being broadcast.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.TITLE", "就诊提醒");
        push.putExtra("cn.jpush.android.MESSAGE", "明天上午9点就诊");
        push.putExtra("cn.jpush.android.EXTRA", "{\"noticeId\":\"" + noticeId + "\",\"url\":\"" + url + "\"}");
        new MyReceiver().onReceive(app, push);
    }

    @Test
    public void pushShowsNotificationWhoseTapOpensWebActivityOnItsUrl() throws Exception {
        // The flags are set so that WebActivity, built from the tapped intent, goes straight to
        // loading its URL.
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        String url = "https://app-prod.example/mobileapp/notice/detail?id=7";
        jpush("notice-7", url);

        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("就诊提醒", shadowOf(n).getContentTitle().toString());
        // send() fires the notification's PendingIntent, and idling lets the activity start be
        // recorded on the application.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        // WebActivity loads the url carried in the push extra.
        assertEquals(url, shadowOf(web.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void sameNoticeThroughAnotherChannelShowsOnce() {
        jpush("notice-8", "https://app-prod.example/a");
        MiPushMessage mi = new MiPushMessage();
        mi.getExtra().put("noticeId", "notice-8");
        mi.getExtra().put("url", "https://app-prod.example/a");
        new XiaoMiMessageReceiver().onReceivePassThroughMessage(app, mi);
        // The Xiaomi message repeats noticeId notice-8 and the URL, so the count stays 1.
        assertEquals(1, shadowOf(nm).size());

        mi.getExtra().put("noticeId", "notice-9");
        new XiaoMiMessageReceiver().onReceivePassThroughMessage(app, mi);
        // Only the noticeId changes on the same message, and a second notification appears, so
        // repeats are keyed on noticeId.
        assertEquals(2, shadowOf(nm).size());
    }

    @Test
    public void umengMessageShowsItsNotificationOncePerNotice() {
        UMessage msg = new UMessage();
        msg.title = "就诊提醒";
        msg.text = "明天上午9点就诊";
        msg.extra = new HashMap<>();
        msg.extra.put("noticeId", "notice-10");
        msg.extra.put("url", "https://app-prod.example/b");
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, msg);
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, msg);
        // Passing the same UMessage twice leaves one notification.
        assertEquals(1, shadowOf(nm).size());
        assertEquals("就诊提醒", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void registeredUmengTokenIsBoundToTheUser() throws Exception {
        // An AtomicReference carries the body across from the server's handler thread.
        AtomicReference<String> form = new AtomicReference<>();
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/mobileapp/push/bindUser", ex -> {
            form.set(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
            // Length -1 sends a response with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        host.start();
        String base = BaseApplication.BASE_URL;
        // BASE_URL is static and is redirected to the loopback server for this test only.
        BaseApplication.BASE_URL = "http://127.0.0.1:" + host.getAddress().getPort();
        try {
            UMengPushManager.register(app);
            // The main looper is idled so work posted by register runs before bindUser.
            shadowOf(Looper.getMainLooper()).idle();
            UMengPushManager.bindUser("u42");
            assertTrue(TestSupport.idleUntil(() -> form.get() != null));
            // The form starts with userId, type=1 and the token in that order, and the trailing &
            // shows that more fields follow.
            assertTrue(form.get().startsWith("userId=u42&type=1&token=" + UMengPushManager.deviceToken + "&"));
        } finally {
            // Restoring the static URL keeps the redirect from leaking into other tests.
            BaseApplication.BASE_URL = base;
            host.stop(0);
        }
    }
}
