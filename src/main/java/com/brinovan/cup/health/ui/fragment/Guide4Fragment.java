/*
 * Plays the fourth guide page's entrance and holds the button that ends the guide. As in
 * Guide3Fragment, startIfReady runs from onViewCreated and from setUserVisibleHint(true) and
 * starts the sequence once both BaseGuideFragment flags are true. startAnimations then posts seven
 * delayed messages that MyHandler turns into animateX calls, and animationStarted limits this to
 * one run per instance. The host must be a WebActivity, captured in onAttach. A tap on the next
 * button stores the guide-shown flag through SPUtils and then calls clickedOnGuide4 on that
 * activity.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.shadowhelper.ShadowConfig;
import com.brinovan.cup.health.shadowhelper.ShadowHelper;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.SPUtils;

/**
 * 引导页第四页
 */

public class Guide4Fragment extends BaseGuideFragment {

    /**
     * Same codes as Guide3Fragment. Here MONE and TIP drive the msg1 and msg2 views, and codes 2
     * and 3 appear only as literals.
     */
    private static final int PHONE = 1;
    private static final int MONE = 4;
    private static final int TIP = 5;
    private static final int TITLE = 6;
    private static final int SUBTITLE = 7;

    private View bgView;
    private View phoneView;
    private View msg1View;
    private View msg2View;
    private View personView;
    private View titleView;
    private View subtitleView;

    private TextView nextButton;

    /**
     * Assigned only in onAttach; handleClick checks it for null before calling it.
     */
    private WebActivity webActivity;

    /**
     * Created lazily on the first start and bound to the main thread's Looper. animationStarted is
     * never cleared, so the sequence plays once per fragment instance.
     */
    private MyHandler animationHandler;
    private boolean animationStarted = false;

    public static Guide4Fragment newInstance() {
        Bundle args = new Bundle();
        Guide4Fragment fragment = new Guide4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes WebActivity a precondition for attaching: any other host context throws
        // ClassCastException here.
        webActivity = (WebActivity)context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide4, container, false);
        nextButton = rootView.findViewById(R.id.tv_next);
        bgView = rootView.findViewById(R.id.iv_bg);
        phoneView = rootView.findViewById(R.id.iv_phone);
        msg1View = rootView.findViewById(R.id.iv_msg1);
        msg2View = rootView.findViewById(R.id.iv_msg2);
        personView = rootView.findViewById(R.id.iv_person);
        titleView = rootView.findViewById(R.id.tv_title);
        subtitleView = rootView.findViewById(R.id.tv_subtitle);

        // Configures ShadowHelper for the next button with a shadow color, a two-color gradient, a
        // 23 dp corner radius and a shadow offset of 0 dp horizontally and 5 dp vertically.
        // DensityUtil.dip2px converts the dp sizes to pixels.
        ShadowConfig.Builder builder = new ShadowConfig.Builder()
                .setShadowColor(Color.parseColor("#55dde2fe"))
                .setGradientColors(new int[]{0xff7ca5ff,0xff6f84f7})
                .setCornerRadius(DensityUtil.dip2px(23))
                .setShadowDx(0)
                .setShadowDy(DensityUtil.dip2px(5));

        ShadowHelper.apply(nextButton,builder);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the navigation bar is hidden again whenever the page comes back
        // to the foreground.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible starts anything; hiding the page leaves posted messages alone.
        if (isVisibleToUser){
            startIfReady();
        }
    }

    private void startIfReady(){
        if(viewCreated&&userVisible){
            startAnimations();
        }
    }

    public void startAnimations() {
        if (!animationStarted) {
            animationStarted = true;
            if(animationHandler==null) {
                animationHandler = new MyHandler();
            }
            // Same schedule as Guide3Fragment in milliseconds: phone and background at 10, person
            // at 500, msg1 and msg2 at 600, title at 800 and subtitle at 1000. Equal delays run in
            // posting order, so the phone starts just before the background.
            animationHandler.sendEmptyMessageDelayed(1,10);
            animationHandler.sendEmptyMessageDelayed(2, 500);
            animationHandler.sendEmptyMessageDelayed(3, 10);
            animationHandler.sendEmptyMessageDelayed(4, 600);
            animationHandler.sendEmptyMessageDelayed(5, 600);
            animationHandler.sendEmptyMessageDelayed(6, 800);
            animationHandler.sendEmptyMessageDelayed(7, 1000);
        }
    }

    /**
     * Unlike the third page, the phone enters from 300 px to the right. It fades from 0.1 to full
     * opacity over 800 ms, and setFillAfter holds the final state.
     */
    private void animatePhone() {
        AnimationSet phoneAnimationSet = new AnimationSet(true);
        Animation transA = new TranslateAnimation(300f, 0f, 0f, 0f);
        transA.setDuration(800);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);

        Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);
        phoneAnimationSet.addAnimation(alphaAnimation);
        phoneAnimationSet.addAnimation(transA);
        phoneView.setVisibility(View.VISIBLE);
        phoneView.startAnimation(phoneAnimationSet);
    }

    /**
     * The person comes from 800 px to the left, opposite the phone, and fades in from fully
     * transparent over 800 ms.
     */
    private void animatePerson() {
        AnimationSet personAnimationSet = new AnimationSet(true);

        Animation transA = new TranslateAnimation(-800f, 0f, 0f, 0f);
        transA.setDuration(800);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);

        Animation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        personAnimationSet.addAnimation(alphaAnimation);
        personAnimationSet.addAnimation(transA);
        personView.setVisibility(View.VISIBLE);
        personView.startAnimation(personAnimationSet);
    }

    /**
     * Rises from 800 px below while fading in over 700 ms, in step with the phone at the start of
     * the schedule.
     */
    private void animateBackground() {
        AnimationSet combineAnimationSet = new AnimationSet(true);
        Animation transA = new TranslateAnimation(0f, 0f, 800f, 0f);
        transA.setDuration(700);
        transA.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);
        transA.setFillAfter(true);

        Animation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        combineAnimationSet.addAnimation(alphaAnimation);
        combineAnimationSet.addAnimation(transA);
        bgView.setVisibility(View.VISIBLE);
        bgView.startAnimation(combineAnimationSet);
    }

    /**
     * msg1 slides 500 px in from the left while animateMsg2 brings msg2 500 px in from the right.
     * Both are due at 600 ms with 800 ms durations, so they settle at the same moment, about 1400
     * ms after the start.
     */
    private void animateMsg1() {
        Animation transA = new TranslateAnimation(-500f, 0f, 0f, 0f);
        transA.setDuration(800);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);
        transA.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        msg1View.setVisibility(View.VISIBLE);
        msg1View.startAnimation(transA);
    }

    private void animateMsg2() {
        Animation transA = new TranslateAnimation(500f, 0f, 0f, 0f);
        transA.setDuration(800);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);
        msg2View.setVisibility(View.VISIBLE);
        msg2View.startAnimation(transA);
    }

    /**
     * Title and subtitle share a 600 ms slide from 500 px left plus fade-in. Their 800 ms and 1000
     * ms messages stagger them by 200 ms.
     */
    private void animateTitle() {
        AnimationSet titleAnimationSet = new AnimationSet(true);
        Animation transA = new TranslateAnimation(-500f, 0f, 0f, 0f);
        transA.setDuration(600);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);

        Animation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        titleAnimationSet.addAnimation(alphaAnimation);
        titleAnimationSet.addAnimation(transA);
        titleView.setVisibility(View.VISIBLE);
        titleView.startAnimation(titleAnimationSet);
    }

    private void animateSubtitle() {
        AnimationSet titleAnimationSet = new AnimationSet(true);
        Animation transA = new TranslateAnimation(-500f, 0f, 0f, 0f);
        transA.setDuration(600);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);

        Animation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        titleAnimationSet.addAnimation(alphaAnimation);
        titleAnimationSet.addAnimation(transA);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.startAnimation(titleAnimationSet);
    }

    @Override
    public void initListeners() {
        // Registers the fragment itself as the next button's listener; handleClick below acts on
        // the tv_next id.
        nextButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {

    }

    @Override
    public void handleClick(View v) {
        switch (v.getId()){
            case R.id.tv_next:
                // The flag is saved before the activity is notified, so it is stored even when
                // webActivity is null and the call is skipped.
                SPUtils.setGuideShown(BaseApplication.application,true);
                if (webActivity!=null){
                    webActivity.clickedOnGuide4();
                }
                break;
        }
    }

    @Override
    protected void onPositiveClick(int from) {

    }

    @Override
    protected void onNegativeClick(int from) {

    }

    /**
     * Transactions that add or remove this page fade it in and out, whatever transit and nextAnim
     * are.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        }
    }

    /**
     * Returns false, so this page leaves the back press unhandled, unlike GuideFragment.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Codes outside 1 to 7 fall through every case and do nothing.
            switch (msg.what) {
                case PHONE:
                    animatePhone();
                    break;
                case 2:
                    animatePerson();
                    break;
                case 3:
                    animateBackground();
                    break;
                case MONE:
                    animateMsg1();
                    break;
                case TIP:
                    animateMsg2();
                    break;
                case TITLE:
                    animateTitle();
                    break;
                case SUBTITLE:
                    animateSubtitle();
                    break;
            }
        }
    }
}
