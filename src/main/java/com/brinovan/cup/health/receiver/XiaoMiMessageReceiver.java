/*
 * Receives Xiaomi push callbacks. Pass-through messages become local notifications after the same
 * PushMsgDao duplicate check, keyed by the noticeId extra. Command results update instance fields
 * from their first one or two arguments. A successful register result caches the static regId,
 * binds the stored user and then calls setAlias. bindUser relies on regId having been set by that
 * callback, and until then it calls initReserved instead.
 */
package com.brinovan.cup.health.receiver;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.db.PushMsgDao;
import com.brinovan.cup.health.pojo.NotifyData;
import com.brinovan.cup.health.pojo.PushMsg;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.NotifyUtil;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.utils.TextUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

public class XiaoMiMessageReceiver extends PushMessageReceiver {

    private String mMessage;
    private long messageTimestamp = -1;
    private String alias;
    private String topic;
    private String userAccount;
    private String acceptStartTime;
    private String acceptEndTime;
    private String messageId;
    private String category;

    /**
     * Static and volatile so the static bindUser, which other threads may call, sees the ID stored
     * by onReceiveRegisterResult or onCommandResult.
     */
    private static volatile String regId;

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            mMessage = message.getContent();
            // When noticeId or url is absent, get returns null, and that null is passed on to the
            // duplicate check and to NotifyData.
            Map<String, String> extra = message.getExtra();
            String noticeId = extra.get("noticeId");
            String url = extra.get("url");
            String title = message.getTitle();

            MyLog.d("小米 noticeId：" + (String) extra.get("noticeId"));
            MyLog.d("小米透传消息内容 mMessage：" + mMessage);
            MyLog.d("小米透传消息内容 getAlias：" + message.getAlias());
            MyLog.d("小米透传消息内容 getCategory：" + message.getCategory());
            MyLog.d("小米透传消息内容 getDescription：" + message.getDescription());
            MyLog.d("小米透传消息内容 getMessageId：" + message.getMessageId());
            MyLog.d("小米透传消息内容 getTitle：" + title);
            MyLog.d("小米透传消息内容 getMessageType：" + message.getMessageType());
            MyLog.d("小米透传消息内容 getNotifyType：" + message.getNotifyType());
            MyLog.d("小米透传消息内容 getExtra：" + message.getExtra().toString());
            MyLog.d("小米透传消息" + message.toString());

            PushMsg pushMsg = new PushMsg().setDuplicateRemovalID(noticeId);
            // The notification is shown only when insertIfNotDuplicate returns false, and its
            // title and text come from the message itself.
            if (!PushMsgDao.getInstance(context).insertIfNotDuplicate(pushMsg)) {
                NotifyUtil.show(title, mMessage, new NotifyData(url, noticeId));
            }
        } catch (Exception e) {
            MyLog.e("小米推送报错");
            MyUtils.reportException(e, "小米推送");
        }
        // Only the first non-empty value among topic, alias and user account is stored. For
        // example, a message that carries both a topic and an alias updates topic alone.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list gives null for each absent argument, so a one-argument
        // result leaves cmdArg2 null.
        String cmdArg1 = (arguments != null && arguments.size() > 0 ? arguments.get(0) : null);
        String cmdArg2 = (arguments != null && arguments.size() > 1 ? arguments.get(1) : null);

        // Each branch updates its field only when the result code is 0, and other codes or unknown
        // commands leave every field unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command here that uses two arguments, taken as start then
            // end.
            if (message.getResultCode() == 0L) {
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only a successful register command is handled. regId is assigned before bindUser so the
        // bind uses it instead of falling back to initReserved.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                MyLog.d("小米推送注册成功 mRegId：" + regId);
                regId = cmdArg1;
                bindUser(SPUtils.getString(context.getApplicationContext(), "userId", ""));
                // Called with the application context, an empty alias string and a null third
                // argument, after the user has been bound.
                MiPushClient.setAlias(BaseApplication.application, "", null);
            }
        }
    }

    /**
     * With no registration ID, initReserved is called instead of binding. Otherwise the user is
     * bound with the fixed argument "2", so userId u1 with regId r1 gives bindPushUser(u1, "2",
     * r1).
     */
    public static void bindUser(String userId) {
        if (TextUtil.isBlank(regId)) {
            BaseApplication.initReserved();
        } else {
            BaseApplication.bindPushUser(userId, "2", regId);
        }
    }
}
