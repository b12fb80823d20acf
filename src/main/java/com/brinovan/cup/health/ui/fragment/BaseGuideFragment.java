/*
 * Provides guide fragments with a looping bob animation and empty implementations of the
 * BaseFragment hooks, including a createView that returns null. startBounceAnimation first lifts a
 * view 10 pixels, then swaps in a reversing animation that keeps it moving between 10 above and 10
 * below its rest position.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.utils.BaseFragment;

/**
 引导动画效果
 */

public class BaseGuideFragment extends BaseFragment {


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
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
    protected void onPositiveClick(int action) {

    }

    @Override
    protected void onNegativeClick(int action) {

    }

    /**
     * The first phase runs once for 500 ms from the rest position to -10 in absolute pixels.
     * setFillAfter keeps the view at -10 so that the second phase, which starts from -10,
     * continues without a visible jump.
     */
    protected void startBounceAnimation(final View view) {
        //上下偏移动画
        TranslateAnimation translateH = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -10f);
        translateH.setDuration(500);
        translateH.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);
        translateH.setFillAfter(true);

        // Only onAnimationEnd does work. The second phase must start there, after the first phase
        // has finished, because starting a new animation on the same view replaces the one that is
        // running.
        translateH.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TranslateAnimation translateH = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, -10f,
                        Animation.ABSOLUTE, 10f);
                translateH.setDuration(1200);
                // With REVERSE mode, each repeat plays the 1200 ms path backwards. The result is a
                // 20-pixel up-and-down motion that runs for 5000 repeats unless the view's
                // animation is replaced or cleared first.
                translateH.setRepeatCount(5000);
                translateH.setRepeatMode(Animation.REVERSE);
                translateH.setInterpolator(BaseApplication.application, android.R.anim.linear_interpolator);
                translateH.setFillAfter(true);
                view.startAnimation(translateH);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(translateH);
    }
}
