package com.brinovan.cup.health.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.brinovan.cup.health.extension.db.dao.DaoMaster;
import com.brinovan.cup.health.extension.db.dao.DaoSession;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

/**
 * APP入口类。
 * 封装全局控制类，提供Application级别状态保存和管理。
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    static Context sContext;
    private static DaoMaster sDaoMaster;
    private static DaoSession sDaoSession;
    /**
     * The push ids start as empty strings, so the getters return null only if a setter was given
     * null.
     */
    private String mBDPushChannelId = "";
    private String mBDPushUserId = "";

    private List<Activity> activityList = new LinkedList<Activity>();

    public static Context getContext() {
        return sContext;
    }

    /**
     * Opened once, on the first call, on the "health-db" database. The context matters only then;
     * later calls return the same master whatever context they pass.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (sDaoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "health-db", null);
            sDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }

        return sDaoMaster;
    }

    /**
     * One shared session for the process. The master is built first if needed, so either getter
     * may be called first.
     */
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
        if (null == instance) {
            instance = new BaseApplication();
        }

        return instance;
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

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 退出应用程序
     */
    public void exit() {
        // Finishes activities in the order they were added.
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
        // Assigned before the helper is initialised, so getContext() is already non-null at that
        // point.
        sContext = getApplicationContext();

        HttpRequestHelper.getInstance().init(sContext);
    }

    public void setBDPushChannelId(String id) {
        mBDPushChannelId = id;
    }

    public void setBDPushUserId(String id) {
        mBDPushUserId = id;
    }
}
