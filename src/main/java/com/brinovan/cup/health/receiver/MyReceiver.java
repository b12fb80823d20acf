/*
 * Handles JPush broadcasts by reading the standard JPush extras, refreshing the cached
 * registration ID, binding the stored user to it, and turning the JSON extra payload into a local
 * notification. A PushMsg keyed by the payload's noticeId goes through
 * PushMsgDao.insertIfNotDuplicate, and only a false result leads to NotifyUtil.show. bindUser is
 * public and static, so other code can call it, and it depends on registrationId having been
 * cached by an earlier onReceive.
 */
package com.brinovan.cup.health.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.framework.common.Logger;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.db.PushMsgDao;
import com.brinovan.cup.health.pojo.NotifyData;
import com.brinovan.cup.health.pojo.PushMsg;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.NotifyUtil;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.utils.TextUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器.
 */

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Shared by every instance and written on each onReceive. It is volatile so a bindUser call on
     * another thread sees the latest value, and it stays blank until the first broadcast arrives.
     */
    private static volatile String registrationId;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override

    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast without extras makes the reads below throw, and that exception is caught
            // and reported like any other failure.
            Bundle bundle = intent.getExtras();
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            // Absent keys give null for the string reads and 0 for this int.
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String file = bundle.getString("cn.jpush.android.MSG_ID");
            String extra_title = bundle.getString("cn.jpush.android.TITLE");
            String extra_message = bundle.getString("cn.jpush.android.MESSAGE");
            String extra_extra = bundle.getString("cn.jpush.android.EXTRA");
            MyLog.d("极光推送 title：" + title);
            MyLog.d("极光推送 content：" + content);
            MyLog.d("极光推送 notificationId：" + notificationId);
            MyLog.d("极光推送 file：" + file);
            MyLog.d("极光推送 extra_title：" + extra_title);
            MyLog.d("极光推送 extra_message：" + extra_message);
            MyLog.d("极光推送 extra_extra：" + extra_extra);


            // Read again on every broadcast, so a registration that completes later is picked up
            // by the next message.
            registrationId = JPushInterface.getRegistrationID(context);
            MyLog.d("极光推送注册成功 registrationID：" + registrationId);
            // Uses the userId saved through SPUtils, or an empty string when none is stored.
            bindUser(SPUtils.getString(context.getApplicationContext(), "userId", ""));
            // Only a non-empty custom extra leads to a notification, and alerts without one are
            // just logged. For example, the payload {"noticeId":"n1","url":"u"} gives noticeId n1
            // and url u, and optString returns an empty string for a missing key.
            if (!TextUtils.isEmpty(extra_extra)) {
                JSONObject json = new JSONObject(extra_extra);
                String noticeId = json.optString("noticeId");
                String url = json.optString("url");
                MyLog.d("极光推送 noticeId：" + noticeId);
                PushMsg pushMsg = new PushMsg().setDuplicateRemovalID(noticeId);
                // The notification is shown only when insertIfNotDuplicate returns false for this
                // noticeId.
                if (!PushMsgDao.getInstance(context).insertIfNotDuplicate(pushMsg)) {
                    NotifyUtil.show(extra_title, extra_message, new NotifyData(url, noticeId));
                }
            }
        } catch (Exception e) {
            // Any failure here, including malformed JSON in the extra, is logged and reported and
            // is not rethrown to the broadcast dispatcher.
            e.printStackTrace();
            MyLog.e("极光推送报错");
            MyUtils.reportException(e, "极光推送");
        }

    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * With no registration ID yet, initJPush is called instead of binding. Otherwise the user is
     * bound to the cached ID with the fixed argument "3", so userId u1 with registrationId r1
     * calls bindPushUser(u1, "3", r1).
     */
    public static void bindUser(String userId) {
        if (TextUtil.isBlank(registrationId)) {
            BaseApplication.initJPush();
        } else {
            BaseApplication.bindPushUser(userId, "3", registrationId);
        }
    }
}
