/*
 * Process-wide application object whose onCreate stores the context and instance in static fields
 * and initialises the HTTP helper. It then loads server addresses saved by
 * ChangeEnvironmentActivity and starts OkGo, the push manager and the hijacking defense callbacks.
 * Static helpers hand out one lazily built greenDAO master and session, register the push SDKs,
 * and post a device's push token to BASE_URL. Both base activity classes add and remove themselves
 * from an in-memory list, so exit can finish them together.
 */
package com.brinovan.cup.health.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.brinovan.cup.health.extension.db.dao.DaoMaster;
import com.brinovan.cup.health.extension.db.dao.DaoSession;
import com.brinovan.cup.health.defense.DefenseHijackingApplication;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.ui.ChangeEnvironmentActivity;
import com.brinovan.cup.health.utils.UMengPushManager;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import java.util.LinkedList;
import java.util.List;

/**
 * APP入口类。
 * 封装全局控制类，提供Application级别状态保存和管理。
 */
public class BaseApplication extends Application {
    /**
     * The running Application, set in onCreate; the web-shell classes use it as their Context.
     */
    public static BaseApplication application;
    /**
     * Web-shell server, analytics and ad server addresses. These are the production values;
     * onCreate replaces them with the ones ChangeEnvironmentActivity saved in its preferences.
     */
    public static String BASE_URL = "https://app-prod.example";
    public static String sensorUrl = "https://analytics.example:8106/sa?project=production";
    public static String adUrl = "https://oss.health.example";
    // 小米推送的应用配置
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    /**
     * Set to the application context at the start of onCreate; getContext returns null before
     * that.
     */
    static Context sContext;
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;
    private String mBDPushChannelId = "";
    private String mBDPushUserId = "";

    private List<Activity> activityList = new LinkedList<Activity>();

    public static Context getContext() {
        return sContext;
    }

    /**
     * Built once from the first context passed in; later calls ignore their argument. The database
     * is named health-db, and DevOpenHelper drops and recreates every table whenever the schema
     * version changes.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (sDaoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "health-db", null);
            sDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }

        return sDaoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (sDaoSession == null) {
            if (sDaoMaster == null) {
                sDaoMaster = getDaoMaster(context);
            }

            sDaoSession = sDaoMaster.newSession();
        }

        return sDaoSession;
    }

    /**
     * 单例pattern，获得唯一实例。
     */
    public static BaseApplication getInstance() {
        // application is normally the instance the system created and onCreate stored. A call made
        // before that builds and caches a separate instance by hand, and onCreate then replaces
        // it.
        if (null == application) {
            application = new BaseApplication();
        }

        return application;
    }

    private void initUncaughtException() {
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                MobclickAgent.reportError(sContext, ex);

                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * LinkedList accepts the same activity twice, and remove drops only the first match.
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        // finish only schedules destruction, so the removeActivity calls it triggers run after
        // this loop has ended. The list itself is not cleared here.
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    public String getBDPushChannelId() {
        return mBDPushChannelId;
    }

    public String getBDPushUserId() {
        return mBDPushUserId;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // These two are set before anything else so that getContext and getInstance already return
        // this object during the initialisation below.
        sContext = getApplicationContext();
        application = this;

        HttpRequestHelper.getInstance().init(sContext);

        // 读取环境切换页保存的地址
        SharedPreferences env = getSharedPreferences(ChangeEnvironmentActivity.ENV_PREFS_NAME, MODE_PRIVATE);
        // The base URL key decides the switch: all three addresses are read only when it holds a
        // non-empty string. Each of the other two keys falls back to the current value, so prefs
        // holding only a base URL change BASE_URL and leave sensorUrl and adUrl at their defaults.
        if (!TextUtils.isEmpty(env.getString(ChangeEnvironmentActivity.BASE_URL_KEY, null))) {
            BASE_URL = env.getString(ChangeEnvironmentActivity.BASE_URL_KEY, BASE_URL);
            sensorUrl = env.getString(ChangeEnvironmentActivity.SENSOR_URL_KEY, sensorUrl);
            adUrl = env.getString(ChangeEnvironmentActivity.AD_URL_KEY, adUrl);
        }

        OkGo.init(this);
        UMengPushManager.init(this);
        DefenseHijackingApplication defense = new DefenseHijackingApplication(this);
        defense.registerLifecycleCallbacks();
        defense.registerScreenOffReceiver();
    }

    /**
     * 注册极光推送，注册结果由 MyReceiver 收到。
     */
    public static void initJPush() {
        // Reads the static instance, so it must run after onCreate has stored it.
        JPushInterface.init(application);
    }

    /**
     * 注册小米推送，注册结果由 XiaoMiMessageReceiver 收到。
     */
    public static void initReserved() {
        MiPushClient.registerPush(application, MI_APP_ID, MI_APP_KEY);
    }

    /**
     * 把推送通道的设备号与用户绑定到服务器。type: "1" 友盟, "2" 小米, "3" 极光。
     */
    public static void bindPushUser(String userId, String type, String token) {
        // "" + userId turns a null argument into the text "null". type is added as given, and a
        // null type makes FormBody.Builder.add throw. The call is queued on OkHttp's threads, so
        // the callbacks run off the main thread and the caller gets no result back.
        Request request = new Request.Builder().url(BASE_URL + "/mobileapp/push/bindUser")
                .post(new FormBody.Builder().add("userId", "" + userId).add("type", type)
                        .add("token", "" + token).add("appId", "appId123456789").add("appCode", "yctApp").build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("bindPushUser", "推送绑定失败：" + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("bindPushUser", "推送绑定：" + response.code());
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }

    public void setBDPushChannelId(String id) {
        mBDPushChannelId = id;
    }

    public void setBDPushUserId(String id) {
        mBDPushUserId = id;
    }
}
