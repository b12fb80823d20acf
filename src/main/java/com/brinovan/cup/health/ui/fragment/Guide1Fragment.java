/*
 * First guide page. Once its view exists and the page is visible, it plays a timed entrance in
 * which the phone, person, background, tip, message list, title and subtitle slide and fade into
 * place. Its next button records that the guide was shown and notifies the host activity. The
 * viewCreated and userVisible flags from BaseGuideFragment are checked from both onViewCreated and
 * setUserVisibleHint, because either can come last. A Handler turns delayed message codes into the
 * individual animate calls, and animationStarted makes the sequence run at most once per instance.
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

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.shadowhelper.ShadowConfig;
import com.brinovan.cup.health.shadowhelper.ShadowHelper;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.SPUtils;

public class Guide1Fragment extends BaseGuideFragment {
    private View backgroundView;
    private View phoneView;
    private View tip1View;
    private View messageView;
    private View listView;
    private View personView;
    private View titleView;
    private View subtitleView;
    private TextView nextButton;
    private MyHandler handler;

    /**
     * Set only in onAttach and read only by the next button's click handling.
     */
    private WebActivity activity2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException at attach time if the hosting activity is not a
        // WebActivity.
        activity2 = (WebActivity) context;
    }

    public static Guide1Fragment newInstance() {
        Bundle bundle = new Bundle();
        Guide1Fragment fragment = new Guide1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide1, container, false);
        backgroundView = view.findViewById(R.id.iv_bg);
        phoneView = view.findViewById(R.id.iv_phone);
        tip1View = view.findViewById(R.id.iv_tip1);
        messageView = view.findViewById(R.id.iv_msg);
        listView = view.findViewById(R.id.iv_list);
        personView = view.findViewById(R.id.iv_person);
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        nextButton = view.findViewById(R.id.tv_next);
        // Gives the next button a rounded gradient background with a shadow below it. The corner
        // radius is 23dp and the downward offset is 5dp, both converted through
        // DensityUtil.dip2px, and there is no horizontal offset.
        ShadowConfig.Builder builder = new ShadowConfig.Builder()
                .setShadowColor(Color.parseColor("#55dde2fe"))
                .setGradientColors(new int[]{0xff7ca5ff, 0xff6f84f7})
                .setCornerRadius(DensityUtil.dip2px(23))
                .setShadowDx(0)
                .setShadowDy(DensityUtil.dip2px(5));
        ShadowHelper.apply(nextButton, builder);
        return view;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either this call or setUserVisibleHint(true) may arrive second, and whichever finds both
        // flags set starts the sequence.
        tryStartAnimation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint tries to start; hiding the page neither stops nor resets a sequence
        // already scheduled.
        if (isVisibleToUser) {
            tryStartAnimation();
        }
    }

    /**
     * Both flags are required so that the view fields exist before animating, and so that an
     * off-screen page does not play its entrance early.
     */
    private void tryStartAnimation() {
        if (viewCreated && userVisible) {
            startGuideAnimation();
        }
    }

    /**
     * Set on the first start and never cleared, so returning to the page or a repeated hint does
     * not replay the sequence on the same instance.
     */
    private boolean animationStarted = false;

    public void startGuideAnimation() {
        if (!animationStarted) {
            animationStarted = true;
            if (handler == null) {
                // Created lazily on the first start. The no-argument Handler constructor binds it
                // to the looper of the calling thread, which here is the UI thread running these
                // lifecycle callbacks.
                handler = new MyHandler();
            }
            // Delays are in milliseconds: phone and background at 10, person at 500, tip1 and the
            // message list at 600, title at 800 and subtitle at 1000. MyHandler maps each code to
            // its animate method.
            handler.sendEmptyMessageDelayed(1, 10);
            handler.sendEmptyMessageDelayed(2, 500);

            handler.sendEmptyMessageDelayed(3, 10);
            handler.sendEmptyMessageDelayed(4, 600);
            handler.sendEmptyMessageDelayed(5, 600);

            handler.sendEmptyMessageDelayed(6, 800);
            handler.sendEmptyMessageDelayed(7, 1000);
        }
    }

    /**
     * Phone starts 600 px left of its layout position and slides back over 800 ms while fading
     * from 10% to full opacity; TranslateAnimation deltas here are in pixels.
     */
    private void animatePhone() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation objectAnimator = new TranslateAnimation(-600, 0, 0, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        // fillAfter keeps the view at the animation's end state instead of snapping back when it
        // finishes.
        objectAnimator.setFillAfter(true);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(objectAnimator);
        // Visibility is switched right before starting, so the view appears exactly when its
        // animation begins.
        phoneView.setVisibility(View.VISIBLE);
        phoneView.startAnimation(animationSet);
    }

    /**
     * Person starts 300 px to the right and slides in over 800 ms while fading in from fully
     * transparent.
     */
    private void animatePerson() {
        AnimationSet animationSet = new AnimationSet(true);
        Animation objectAnimator = new TranslateAnimation(300, 0, 0, 0);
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

    /**
     * Background rises from 800 px below over 700 ms and fades in at the same time; unlike the
     * other views, its translation uses a linear interpolator.
     */
    private void animateBackground() {
        AnimationSet animationSet = new AnimationSet(true);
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

    /**
     * The tip slides in from 500 px left over 800 ms with no fade.
     */
    private void animateTip1() {
        Animation objectAnimator = new TranslateAnimation(-500, 0, 0, 0);
        objectAnimator.setDuration(800);
        objectAnimator.setInterpolator(BaseApplication.application, android.R.anim.decelerate_interpolator);
        objectAnimator.setFillAfter(true);

        tip1View.setVisibility(View.VISIBLE);
        tip1View.startAnimation(objectAnimator);

    }

    /**
     * Title slides from 500 px left and fades in over 600 ms. animateSubtitle uses the same
     * values, so the 200 ms gap in scheduling produces the staggered look.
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
     * One Animation instance drives both the message and list views, so they slide in together
     * from 500 px right over 800 ms. Its listener callbacks are empty.
     */
    private void animateMessage() {
        Animation objectAnimator = new TranslateAnimation(500, 0, 0, 0);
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
        listView.setVisibility(View.VISIBLE);
        messageView.startAnimation(objectAnimator);
        listView.startAnimation(objectAnimator);
    }

    @Override
    public void initListeners() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The flag is saved before the host is notified, so it is stored even when
                // activity2 is null.
                SPUtils.setGuideShown(BaseApplication.application, true);
                if (activity2 != null) {
                    activity2.clickedOnGuide4();
                }
                break;
        }
    }

    @Override
    protected void onPositiveClick(int whichDialog) {
    }

    @Override
    protected void onNegativeClick(int whichDialog) {
    }


    /**
     * Fragment transitions always use fade_in on enter and fade_out on exit, whatever transit or
     * nextAnim says.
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
     * Message codes 1 to 7 each map to one animate method, and any other code is ignored. Messages
     * run on the looper the handler was created on.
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
                    animateTip1();
                    break;
                case 5:
                    animateMessage();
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
