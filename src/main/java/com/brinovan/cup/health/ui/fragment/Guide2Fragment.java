/*
 * Second guide page. It uses the same once-only, visibility-gated timed entrance as the first
 * page, but with its own slide directions and a second tip shown alongside the message. When the
 * page resumes it hides the navigation bar through ImmersionBar. It registers no click handling.
 * onViewCreated and setUserVisibleHint both route to tryStartAnimation, which starts a
 * Handler-driven schedule of message codes, and an inner interpolator class defines a damped
 * oscillating curve.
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
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.R;

public class Guide2Fragment extends BaseGuideFragment {
    private View backgroundView;
    private View phoneView;
    private View tip1View;
    private View messageView;
    private View personView;
    private View titleView;
    private View subtitleView;
    private View tip2View;
    private MyHandler handler;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the navigation bar is hidden again after the user returns
        // from another screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    public static Guide2Fragment newInstance() {
        Bundle bundle = new Bundle();
        Guide2Fragment fragment = new Guide2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide2, container, false);
        backgroundView = view.findViewById(R.id.iv_bg);
        phoneView = view.findViewById(R.id.iv_phone);
        tip1View = view.findViewById(R.id.iv_tip1);
        messageView = view.findViewById(R.id.iv_msg);
        tip2View = view.findViewById(R.id.iv_tip2);
        personView = view.findViewById(R.id.iv_person);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        return view;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either this call or a visible hint may come second, and whichever sees both
        // BaseGuideFragment flags set starts the sequence.
        tryStartAnimation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryStartAnimation();
        }
    }

    /**
     * Both flags must be true, so the view fields are assigned before any animate method touches
     * them.
     */
    private void tryStartAnimation() {
        if (viewCreated && userVisible) {
            startGuideAnimation();
        }
    }

    /**
     * Never reset, so the entrance plays at most once per fragment instance even if the page
     * becomes visible again.
     */
    private boolean animationStarted = false;

    public void startGuideAnimation() {
        if (!animationStarted) {
            animationStarted = true;
            if (handler == null) {
                handler = new MyHandler();
            }
            // Timings in milliseconds: phone and background at 10, person at 500, message with
            // tip2 and tip1 at 600, title at 800 and subtitle at 1000. In this fragment, code 4 is
            // the message and code 5 is tip1.
            handler.sendEmptyMessageDelayed(1, 10);
            handler.sendEmptyMessageDelayed(2, 500);

            handler.sendEmptyMessageDelayed(3, 10);
            handler.sendEmptyMessageDelayed(4, 600);
            handler.sendEmptyMessageDelayed(5, 600);

            handler.sendEmptyMessageDelayed(6, 800);
            handler.sendEmptyMessageDelayed(7, 1000);
        }
    }

    private void animatePhone() {
        AnimationSet animationSet = new AnimationSet(true);
        // Phone enters from 300 px to the right, the opposite side from the first guide page,
        // fading from 10% to full opacity over 800 ms.
        Animation objectAnimator = new TranslateAnimation(300, 0, 0, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(objectAnimator);
        phoneView.setVisibility(View.VISIBLE);
        phoneView.startAnimation(animationSet);
    }

    /**
     * Returns 1 − e^(−t/damping)·cos(frequency·t), a curve that overshoots and oscillates around 1
     * with shrinking amplitude. A smaller damping settles faster, and a larger frequency wiggles
     * more.
     */
    class MyBounceInterpolator implements Interpolator {
        /**
         * This is a float literal widened to double, so the stored value differs very slightly
         * from exactly 0.3.
         */
        double damping = 0.3f;
        double frequency = 6;

        public MyBounceInterpolator() {
        }

        public MyBounceInterpolator(double damping, double frequency) {
            this.damping = damping;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // Worked example with the defaults 0.3 and 6: at t=0 the result is 1 − 1·1 = 0. At
            // t=1, e^(−3.333) ≈ 0.0357 and cos(6) ≈ 0.9602, so the result is 1 − 0.0343 ≈ 0.966.
            return (float) (Math.pow(Math.E, -time / damping) * -1 * Math.cos(frequency * time) + 1);
        }
    }

    private void animatePerson() {
        AnimationSet animationSet = new AnimationSet(true);
        // Person enters from 800 px to the left and fades in from transparent over 800 ms.
        Animation objectAnimator = new TranslateAnimation(-800, 0, 0, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(objectAnimator);
        personView.setVisibility(View.VISIBLE);
        personView.startAnimation(animationSet);
    }

    private void animateBackground() {
        AnimationSet animationSet = new AnimationSet(true);
        // Background rises from 800 px below with a linear slide and fade, over 700 ms.
        Animation objectAnimator = new TranslateAnimation(0, 0, 800, 0);
        objectAnimator.setDuration(700);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);
        objectAnimator.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(objectAnimator);
        backgroundView.setVisibility(View.VISIBLE);
        backgroundView.startAnimation(animationSet);
    }

    private void animateTip1() {
        // Tip1 slides in from 500 px to the right over 800 ms without a fade.
        Animation objectAnimator = new TranslateAnimation(500, 0, 0, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);

        tip1View.setVisibility(View.VISIBLE);
        tip1View.startAnimation(objectAnimator);

    }

    /**
     * Title and subtitle use identical 600 ms slide-and-fade values from 500 px left, and are told
     * apart only by their 800 and 1000 ms start delays.
     */
    private void animateTitle() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation objectAnimator = new TranslateAnimation(-500, 0, 0, 0);
        objectAnimator.setDuration(600);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(objectAnimator);
        titleView.setVisibility(View.VISIBLE);
        titleView.startAnimation(animationSet);

    }

    private void animateSubtitle() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation objectAnimator = new TranslateAnimation(-500, 0, 0, 0);
        objectAnimator.setDuration(600);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(objectAnimator);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.startAnimation(animationSet);

    }

    /**
     * A single Animation instance drives both the message and tip2, so they move together from 500
     * px left over 800 ms; the listener does nothing.
     */
    private void animateMessage() {
        Animation objectAnimator = new TranslateAnimation(-500, 0, 0, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);
        objectAnimator.setAnimationListener(new Animation.AnimationListener() {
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

        messageView.setVisibility(View.VISIBLE);
        tip2View.setVisibility(View.VISIBLE);
        messageView.startAnimation(objectAnimator);
        tip2View.startAnimation(objectAnimator);
    }

    /**
     * This page wires no listeners, so handleClick below never receives anything from its own
     * views.
     */
    @Override
    public void initListeners() {
    }

    @Override
    public void bindData() {
    }

    @Override
    public void handleClick(View view) {
    }

    @Override
    protected void onPositiveClick(int whichDialog) {
    }

    @Override
    protected void onNegativeClick(int whichDialog) {
    }


    /**
     * Enter and exit transitions always load fade_in and fade_out and ignore transit and nextAnim.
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
     * Codes 1 to 7 dispatch to the animate methods scheduled in startGuideAnimation, and unknown
     * codes are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    animatePhone();
                    break;
                case 2:
                    animatePerson();
                    break;
                case 3:
                    animateBackground();
                    break;
                case 4:
                    animateMessage();
                    break;
                case 5:
                    animateTip1();
                    break;
                case 6:
                    animateTitle();
                    break;
                case 7:
                    animateSubtitle();
                    break;
                default:
                    break;
            }
        }
    }
}
