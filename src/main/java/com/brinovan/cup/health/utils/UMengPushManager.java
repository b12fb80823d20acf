/*
 * Sets up Umeng push. init installs the click handler and a message handler; register stores the
 * device token in deviceToken; bindUser waits for that token and then binds the user through
 * BaseApplication.bindPushUser. init should run before register, and register before bindUser,
 * because bindUser only polls for the token and retries by calling init and register again itself.
 * unBind disables push, and enablePush turns it back on.
 */
package com.brinovan.cup.health.utils;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.BuildConfig;
import com.brinovan.cup.health.db.PushMsgDao;
import com.brinovan.cup.health.pojo.NotifyData;
import com.brinovan.cup.health.pojo.PushMsg;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class UMengPushManager {

    public static final String TAG = "友盟：";
    /**
     * The field is volatile, so a token written by the register callback is visible to the
     * bindUser threads.
     */
    public static volatile String deviceToken;
    private static volatile String pendingUserId;
    /**
     * The count is shared by every bindUser call and is never reset here. Once ten waits have been
     * used in total, later calls bind at once, even with a blank token.
     */
    private static int retryCount = 0;
    private static boolean pushDisabled = false;

    public static void init(Context context) {
        Log.d(TAG, "友盟推送初始化");
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setNotificationClickHandler(new CustomNotificationHandler());
        // The agent is set to show at most 3 notifications at once.
        mPushAgent.setDisplayNotificationNumber(3);
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context,
                                                UMessage msg) {
                // Logging sits in its own try block, so a null msg.extra only skips the log lines
                // and does not stop the notification.
                try {
                    MyLog.d(" \n接收到友盟通知-getNotification-url->" + msg.extra.get("url"));
                    MyLog.d(" \n接收到友盟通知-getNotification-noticeId->" + msg.extra.get("noticeId"));
                    MyLog.d(" \n接收到友盟通知-getNotification-title->" + msg.title);
                    MyLog.d(" \n接收到友盟通知-getNotification-text->" + msg.text);
                } catch (Exception e) {
                }
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                try {
                    MyLog.d(" \n接收到友盟通知-dealWithNotificationMessage-url->" + msg.extra.get("url"));
                    MyLog.d(" \n接收到友盟通知-dealWithNotificationMessage-noticeId->" + msg.extra.get("noticeId"));
                    MyLog.d(" \n接收到友盟通知-dealWithNotificationMessage-title->" + msg.title);
                    MyLog.d(" \n接收到友盟通知-dealWithNotificationMessage-text->" + msg.text);
                } catch (Exception e) {
                }

                try {
                    PushMsgDao pushMsgDao = PushMsgDao.getInstance(context);
                    // On API 26 and above the app shows the notification itself through
                    // NotifyUtil. Below that, the library's default handling runs.
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        if (msg.extra != null) {
                            //按noticeId去重
                            if (!pushMsgDao.insertIfNotDuplicate(new PushMsg().setDuplicateRemovalID(msg.extra.get("noticeId")))) {
                                NotifyUtil.show(msg.title, msg.text, new NotifyData(msg.extra.get("url"), msg.extra.get("noticeId")));
                            }
                        } else {
                            // A message without extras is not deduplicated and is shown with null
                            // data.
                            NotifyUtil.show(msg.title, msg.text, null);
                        }
                    } else {
                        super.dealWithNotificationMessage(context, msg);
                    }
                } catch (Exception e) {
                    // Errors are reported and not rethrown, so one bad message does not end the
                    // handler.
                    e.printStackTrace();
                    MyLog.e("友盟推送报错");
                    MyUtils.reportException(e, "友盟推送");
                }
            }
        });
    }

    public static void register(Context context) {
        Log.d(TAG, "友盟推送 register");
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "注册成功：deviceToken：--> " + deviceToken);
                // The static field is what bindUser polls to decide whether it can bind.
                UMengPushManager.deviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                // s is the error code and s1 the description.
                Log.e(TAG, "注册失败：--> " + "code:" + s + ", desc:" + s1);
            }

        });
    }

    /**
     * 绑定用户
     */
    public static void bindUser(String userId) {
        Log.d(TAG, "绑定用户-bindUser->" + userId);
        // The work runs on a new thread because a retry sleeps for 30 seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts its own thread. While the token is blank, one pass waits 30 s,
                // then re-inits and re-registers and calls bindUser again for the pending user, which
                // binds once a pass finds the token or has used up the retries.
                if (TextUtil.isBlank(deviceToken) && retryCount < 10) {
                    // The longest total wait is 10 retries × 30 s = 300 s. After that the bind
                    // goes ahead with whatever token is present.
                    try {
                        Thread.sleep(30 * 1000);//睡眠30秒
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    retryCount = retryCount + 1;
                    if (BuildConfig.DEBUG)
                        Log.e(TAG, "重新获取友盟deviceToken:" + String.valueOf(retryCount));
                    pendingUserId = userId;
                    // The handlers are installed again before registering again, following the
                    // init-then-register order.
                    init(BaseApplication.application);
                    register(BaseApplication.application);
                    bindUser(pendingUserId);
                } else {
                    // This binds with the current token, which is still blank if the retries ran
                    // out.
                    BaseApplication.bindPushUser(userId, "1", deviceToken);
                }
            }
        }).start();

    }

    public static void unBind() {
        // Disabling is asynchronous, and pushDisabled is set only when it succeeds.
        PushAgent.getInstance(BaseApplication.application).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                if (BuildConfig.DEBUG)
                    android.util.Log.d(TAG, "关闭成功");
                pushDisabled = true;
            }

            @Override
            public void onFailure(String s, String s1) {
                if (BuildConfig.DEBUG)
                    android.util.Log.d(TAG, "关闭失败");
            }
        });

    }

    private static void enablePush() {
        // This is the counterpart of unBind. Both callbacks only log, and only in DEBUG builds.
        PushAgent.getInstance(BaseApplication.application).enable(new IUmengCallback() {

            @Override
            public void onSuccess() {
                if (BuildConfig.DEBUG)
                    android.util.Log.d(TAG, "重新开启成功");
            }

            @Override
            public void onFailure(String s, String s1) {
                if (BuildConfig.DEBUG)
                    android.util.Log.d(TAG, "重新开启失败");
            }
        });
    }
}
