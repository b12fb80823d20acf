/*
 * Splash screen that asks the ad server for an open-screen ad and hands off to the rest of the app
 * through a package-local broadcast. If the ad's image loads, it is shown with a per-second
 * countdown held in the static countdown field. When that countdown reaches zero, or Skip is
 * pressed, the broadcast goes out and the screen finishes. Without a running countdown, a 3-second
 * fallback sends the broadcast with showedAd false and finishes. The broadcast extras showedAd,
 * jumpUrl, clickedSkip and clickedAd tell the receiver how the splash ended.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.Constant;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.pojo.AnalogAdverts;
import com.brinovan.cup.health.pojo.JsonCallback;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Response;

public class LaunchActivity extends BaseActivity {
    private ImageView adImageView;
    private RelativeLayout rootLayout;
    private LinearLayout logoLayout;
    // 倒计时时间
    public static volatile int countdown = -1;
    private Button skipButton;
    private Handler handler;
    /**
     * Set only after a successful response with a non-empty image path; the ad click handler
     * ignores taps while it is null.
     */
    private AnalogAdverts.ResultBean adResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the static value, since it outlives earlier instances of this screen.
        countdown = -1;
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        setContentView(R.layout.activity_launch);
        adImageView = (ImageView) findViewById(R.id.iv_ad);
        logoLayout = (LinearLayout) findViewById(R.id.ll_logo);
        skipButton = (Button) findViewById(R.id.btn_skip);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        // 请求开屏广告数据
        fetchOpenScreenAd();

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the ad started at 1.5 s with a time of 5, countdown is 4 at the 3 s check, so
                // this does nothing and the tick chain handles the exit.
                if (countdown <= 0) {
                    readyForWebActivity(false, null, false, false);
                    // 关闭开屏广告界面
                    finish();
                }
            }
        }, 3000);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip reports that the ad was shown even if it never loaded.
                readyForWebActivity(true, null, true, false);
                // 关闭开屏广告界面
                finish();
            }
        });

        // 广告的点击
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the extended jump URL with clickedAd but does not finish here. Before the
                // ad has loaded there is nothing to open.
                if (adResult == null) return;
                readyForWebActivity(true, adResult.getJumpUrl(), false, true);
            }
        });
    }


    /**
     * Packs how the splash ended into extras, then broadcasts them.
     */
    private void readyForWebActivity(boolean showedAd, String jumpUrl, boolean clickedSkip, boolean clickedAd) {
        Intent intent = new Intent();
        intent.putExtra("showedAd", showedAd);
        intent.putExtra("jumpUrl", jumpUrl);
        intent.putExtra("clickedSkip", clickedSkip);
        intent.putExtra("clickedAd", clickedAd);
        intent.setAction("sun309_healthy_yct");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // Removes what-0 messages from the handler that holds the 3-second fallback.
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }


    // 获取开屏广告
    private void fetchOpenScreenAd() {
        Log.e("LaunchActivity", "getOpenScreenAd url=" + BaseApplication.adUrl + "/adverts/getAdverts");
        // The request carries the current base URL and fixed app identifiers; type 5 is sent as
        // given.
        OkGo.<AnalogAdverts>post(BaseApplication.adUrl + "/adverts/getAdverts")//
                .params("type", 5)
                .params("appId", "appId123456789")
                .params("appCode", "yctApp")
                .params("resource", "android")
                .params("baseUrl", BaseApplication.BASE_URL)
                .execute(new JsonCallback<AnalogAdverts>() {
                    @Override
                    public void onSuccess(AnalogAdverts analogAdverts, Call call, Response response) {
                        Log.e("LaunchActivity", "url----------->" + call.request().url().toString());
                        Log.e("LaunchActivity", "analogAdverts----------->" + analogAdverts.toString());
                        try {
                            // Only status "OK" with a result that has a non-empty image path leads
                            // to showing an ad. Anything else leaves the splash to the 3-second
                            // fallback.
                            if ("OK".equals(analogAdverts.getStatus())) {
                                if (analogAdverts.getResult() != null && !TextUtils.isEmpty(analogAdverts.getResult().getImgPath())) {
                                    adResult = analogAdverts.getResult();
                                    MyLog.d(" \n开屏广告数据 " + analogAdverts.toString());
                                    if (!TextUtils.isEmpty(adResult.getJumpUrl())) {
                                        adResult.setJumpUrl(adResult.getJumpUrl() + "?appId=appId123456789&appCode=yctApp" + "&userId=" + SPUtils.getString(BaseApplication.application, "userId", "") + "&account=" + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl));
                                    }
                                    loadAdImage(adResult.getImgPath());
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * 广告和logo显示
     */
    public void showAd(Drawable drawable, int time) {
        countdown = time;
        adImageView.setImageDrawable(drawable);
        // Removes the root background so that the ad image and logo show on their own.
        rootLayout.setBackgroundDrawable(null);
        logoLayout.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.VISIBLE);
        skipButton.setText(countdown + "\n跳过");
        new Handler().postDelayed(createCountdownTask(), 1000);
    }

    @NonNull
    private Runnable createCountdownTask() {
        return new Runnable() {
            @Override
            public void run() {
                // A skip has already handed over and finished the screen.
                if (isFinishing()) return;
                // With a time of 3, the ticks show 2 and then 1, and the third tick reaches 0 and
                // hands off with showedAd true.
                countdown--;
                if (countdown <= 0) {
                    // 广告时间到,主动跳转
                    try {
                        readyForWebActivity(true, null, false, false);
                        // 关闭开屏广告界面
                        finish();
                    } catch (Exception e) {
                    }
                } else {
                    skipButton.setText(countdown + "\n跳过");
                    // Each tick schedules the next one on a fresh Handler, not on the field
                    // handler.
                    new Handler().postDelayed(createCountdownTask(), 1000);
                }
            }
        };
    }

    /**
     * 加载广告图片
     */
    private void loadAdImage(String imgPath) {
        MyLog.d("广告图片地址 " + imgPath);
        try {
            Glide.with(this)
                    .load(imgPath)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_launcher)
                    .animate(android.R.anim.fade_in).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource,
                              GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // The ad's time value becomes the countdown length in seconds.
                    showAd(resource, adResult.getTime());

                }

            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that onCreate and onResume set up.
        ImmersionBar.with(this).destroy();
    }
}
