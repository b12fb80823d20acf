/*
 * Plays the third guide page's entrance: the phone, background, person, money, tips, title and
 * subtitle views slide and fade into place on a timed schedule. startIfReady is reached from both
 * onViewCreated and setUserVisibleHint(true), because either event may come last; it needs both
 * the viewCreated and userVisible flags kept by BaseGuideFragment. startAnimations posts seven
 * delayed messages to MyHandler, and handleMessage maps each message code to one animateX method.
 * The animationStarted flag limits the sequence to one run per fragment instance, even though
 * GuideFragment also calls startAnimations while the user drags towards this page.
 */
package com.brinovan.cup.health.ui.fragment;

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

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.R;

/**
 * 引导页第三页
 */

public class Guide3Fragment extends BaseGuideFragment {
    /**
     * Message codes for MyHandler. Codes 2 and 3 (person and background) appear only as literals,
     * so any new code must not reuse a value from 1 to 7.
     */
    private static final int PHONE = 1;
    private static final int MONE = 4;
    private static final int TIP = 5;
    private static final int TITLE = 6;
    private static final int SUBTITLE = 7;

    private View bgView;
    private View phoneView;
    private View tip1View;
    private View tip2View;
    private View moneyView;
    private View personView;
    private View titleView;
    private View subtitleView;

    /**
     * Created lazily on the first startAnimations call. A Handler built without a Looper argument
     * binds to the calling thread's Looper, which here is the main thread that runs the fragment
     * callbacks.
     */
    private MyHandler animationHandler;
    /**
     * Set before the messages are posted and never cleared, so later visibility changes or scroll
     * callbacks do not replay the sequence.
     */
    private boolean animationStarted = false;

    /**
     * Attaches an empty argument Bundle because the page takes no parameters.
     */
    public static Guide3Fragment newInstance() {
        Bundle args = new Bundle();
        Guide3Fragment fragment = new Guide3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once and kept in fields for the animateX methods that run when the
        // delayed messages arrive. Each animateX makes its view VISIBLE just before animating it.
        View rootView = inflater.inflate(R.layout.fragment_guide3, container, false);
        bgView = rootView.findViewById(R.id.iv_bg);
        phoneView = rootView.findViewById(R.id.iv_phone);
        tip2View = rootView.findViewById(R.id.iv_tip2);
        moneyView = rootView.findViewById(R.id.iv_money);
        personView = rootView.findViewById(R.id.iv_person);
        tip1View = rootView.findViewById(R.id.iv_tip1);
        titleView = rootView.findViewById(R.id.tv_title);
        subtitleView = rootView.findViewById(R.id.tv_subtitle);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers anything; becoming hidden does not cancel or reset
        // messages that are already posted.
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
            // Delays are in milliseconds: phone and background at 10, person at 500, money and
            // tips at 600, title at 800 and subtitle at 1000. The Handler delivers by due time,
            // and equal delays keep posting order, so the phone (code 1) starts just before the
            // background (code 3).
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
     * Slides the phone in from 600 px left of its laid-out position while fading from 0.1 to full
     * opacity over 800 ms. setFillAfter keeps the end state once the animation finishes, so the
     * view stays in place.
     */
    private void animatePhone() {
        AnimationSet phoneAnimationSet = new AnimationSet(true);
        Animation transA = new TranslateAnimation(-600f, 0f, 0f, 0f);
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
     * Same pattern as animatePhone, but the person enters from 300 px to the right and starts
     * fully transparent.
     */
    private void animatePerson() {
        AnimationSet personAnimationSet = new AnimationSet(true);

        Animation transA = new TranslateAnimation(300f, 0f, 0f, 0f);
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
     * Rises from 800 px below while fading in over 700 ms, and starts together with the phone at
     * the front of the schedule.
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
     * Translation only, with no fade: the money view slides 500 px in from the left over 800 ms.
     */
    private void animateMoney() {
        Animation transA = new TranslateAnimation(-500f, 0f, 0f, 0f);
        transA.setDuration(800);
        transA.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        transA.setFillAfter(true);
        moneyView.setVisibility(View.VISIBLE);
        moneyView.startAnimation(transA);
    }

    /**
     * A single TranslateAnimation instance is started on both tip views, so they slide in together
     * from 500 px to the right with identical timing.
     */
    private void animateTips() {
        Animation transA = new TranslateAnimation(500f, 0f, 0f, 0f);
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
        tip1View.setVisibility(View.VISIBLE);
        tip2View.setVisibility(View.VISIBLE);
        tip1View.startAnimation(transA);
        tip2View.startAnimation(transA);
    }

    /**
     * Title and subtitle use the same 600 ms slide from 500 px left plus fade-in. The subtitle's
     * message is due at 1000 ms and the title's at 800 ms, which gives a 200 ms stagger between
     * them.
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

    }

    @Override
    public void bindData() {

    }

    @Override
    public void handleClick(View v) {

    }

    @Override
    protected void onPositiveClick(int from) {

    }

    @Override
    protected void onNegativeClick(int from) {

    }

    /**
     * Fragment transactions that add or remove this page use the fade_in and fade_out resources
     * and ignore transit and nextAnim.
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
     * Returns false, so this page does not handle the back press itself. GuideFragment, by
     * contrast, finishes the activity and returns true.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    private class MyHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {

            // Codes outside 1 to 7 match no case and are ignored.
            switch (msg.what){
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
                    animateMoney();
                    break;
                case TIP:
                    animateTips();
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
