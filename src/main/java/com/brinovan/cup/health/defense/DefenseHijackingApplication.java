/*
 * Watches activity lifecycle and screen-off events to tell when a visible activity of this app has
 * been covered by another window rather than left. Pausing an activity starts a 3-second timer.
 * Resuming any activity cancels the timer and clears the background flag, and stopping an activity
 * also cancels it. Screen-off, or a foreign package on the top task, sets the flag. If the timer
 * expires while the activity is still paused and the flag is clear, the warning activity opens in
 * a new task. The caller builds this with the Application and calls both register methods once;
 * nothing unregisters them.
 */
package com.brinovan.cup.health.defense;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.brinovan.cup.health.pojo.ActivityState;
import com.brinovan.cup.health.ui.BaseActivity;

import java.util.List;


public class DefenseHijackingApplication {

    private static final String TAG = "医程通 "+"listenForForeground";


    private Application application;
    /**
     * Written by the lifecycle callbacks, the screen-off receiver and checkIsBackground, and read
     * when the timer expires. true means the app is treated as no longer in front.
     */
    private  volatile boolean isBackground;

    private synchronized void setBackground(boolean value) {
        isBackground = value;
    }

    public DefenseHijackingApplication(Application application) {
        this.application = application;
    }

    /**
     * Each callback also copies the lifecycle stage into BaseActivity instances, and the timer
     * later reads that stage to see whether its activity is still paused.
     */
    public void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d(TAG, activity.getClass().getSimpleName() + "---onActivityCreated");
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).setActivityState(ActivityState.ON_CREATE);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(TAG, activity.getClass().getSimpleName() + "---onActivityStarted");
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).setActivityState(ActivityState.ON_START);
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {

                Log.d(TAG, activity.getClass().getSimpleName() + "---onActivityResumed");
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).setActivityState(ActivityState.ON_RESUMED);
                }
                // In-app navigation pauses one activity and resumes the next, so cancelling here
                // stops ordinary screen changes from raising the warning.
                cancelTimer();
                onAppResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {

                Log.d(TAG, activity.getClass().getSimpleName() + "---onActivityPaused ");
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).setActivityState(ActivityState.ON_PAUSE);
                }
                scheduleBackgroundCheck(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).setActivityState(ActivityState.ON_STOP);
                }
                // Called for its side effect: when the top task belongs to another package, it
                // sets the background flag and shows the toast. The returned value is only logged.
                boolean isBackground = checkIsBackground(activity);
                // A fully hidden activity is stopped, not just paused, so the pending overlay
                // check is dropped here.
                cancelTimer();
                dismissWarningDialog();
                Log.d(TAG, activity.getClass().getSimpleName() + "---onActivityStopped isBackground = " + isBackground);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG, activity.getClass().getSimpleName() + "---onActivityDestroyed");
                if (activity instanceof BaseActivity){
                    ((BaseActivity)activity).setActivityState(ActivityState.ON_DESTROY);
                }
            }
        });


    }

    public void registerScreenOffReceiver() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Setting the flag here stops a timer that expires with the screen off from
                // opening the warning. The next resumed activity clears the flag again.
                onAppBackgrounded();
            }
        }, intentFilter);
    }

    /**
     * Holds the only pending check. Each new schedule cancels the previous timer first, so at most
     * one is live.
     */
    CountDownTimer countDownTimer;

    /**
     * for Activity onPause method
     **/
    public void scheduleBackgroundCheck(final Activity appCompatActivity) {
        cancelTimer();

        // The work happens in onFinish, about 3000 ms after start; onTick is empty.
        countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Activities that don't extend BaseActivity never trigger the warning, because
                // their state is unknown. Example: activity A is paused at t=0 by a window from
                // another app, and no resume, stop or screen-off follows, so the flag stays false;
                // at t=3 s the warning activity opens.
                if (appCompatActivity instanceof BaseActivity && ((BaseActivity) appCompatActivity).getActivityState()==ActivityState.ON_PAUSE) {
                    Log.d(TAG, appCompatActivity.getClass().getSimpleName()+"---onActivityPaused paused超过5秒了，打印当前所有页面状态");
                    ActivityManager activityManager = (ActivityManager) appCompatActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);

                    if (!isBackground()) {
                        //仍停在暂停状态且未进入后台，视为被其他界面覆盖
                        launchHijackingActivity(appCompatActivity);
                    }


                }


            }

        };
        countDownTimer.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void launchHijackingActivity(Activity appCompatActivity) {
        Intent intent = new Intent(appCompatActivity, DefenseHijackingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appCompatActivity.startActivity(intent);
    }

    AlertDialog warningDialog;

    private void showWarningDialog(Activity appCompatActivity) {

        dismissWarningDialog();

        warningDialog = new AlertDialog.Builder(appCompatActivity)
                .setTitle("温馨提示")
                .setMessage("医程通正在被未知应用覆盖到界面上")
                .setPositiveButton("确定", null)
                .create();

    }

    private void dismissWarningDialog() {
        // Dismisses only a dialog that is currently showing; the field keeps its reference.
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
    }

    private void onAppResumed() {
        setBackground(false);
        Log.d(TAG, "---重新使用应用");
    }


    private void onAppBackgrounded() {
        setBackground(true);
        Log.d(TAG, "---后台");
        Toast.makeText(application, "医程通正处于后台", Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns false when the task list is empty or when the top activity belongs to this package.
     */
    public boolean checkIsBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            Log.d(TAG, "topActivity ---" + topActivity.getClassName());
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                //判断为true，认为从整个系统界面退回到后台
                onAppBackgrounded();
                return true;
            }
        }
        return false;
    }

    //返回当前最上层任务的顶部Activity，没有任务时返回null
    public ComponentName getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity;
        }
        return null;
    }

    public synchronized boolean isBackground() {
        return isBackground;
    }

}
