/*
 * Fades this view from full opacity to 10% over a given number of milliseconds. When the fade
 * ends, it sets the view to GONE and notifies an optional listener. fadeOutAndHide is the only
 * caller of the private animation helper, and it always asks for the hide.
 */
package com.brinovan.cup.health.ui.custom_widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.blankj.utilcode.util.ScreenUtils;

public class OverlapView extends View {

    private OnGoneListener onGoneListener;

    public OverlapView(Context context) {
        super(context);
    }

    public OverlapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OverlapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 淡出淡去
     *
     * @param duration 时长
     */
    public void fadeOutAndHide(int duration) {
        // The X and Y values passed here are not read by animateFadeOut; only the view, the
        // duration and the true hide flag affect the result.
        animateFadeOut(this, 100, ScreenUtils.getScreenWidth(), 0, 0, duration, true);
    }

    public interface OnGoneListener {
        void onGone();
    }

    /**
     * 设置隐藏监听器
     */
    public void setOnGoneListener(OnGoneListener listener) {
        onGoneListener = listener;
    }

    /**
     * The set holds a single alpha animation and does not keep the end state. Hiding the view when
     * it ends is what removes it from the screen.
     */
    private void animateFadeOut(final View view, float startXValue, float endXValue, float startYValue, float endYValue, int duration, final boolean isScaleX) {
        AnimationSet animationSet = new AnimationSet(true);

        Animation alphaAnim = new AlphaAnimation(1.0f, 0.1f);
        alphaAnim.setDuration(duration);
        animationSet.addAnimation(alphaAnim);
        view.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding and the listener call happen only when isScaleX is true, and both run
                // once the fade has finished.
                if (isScaleX) {
                    view.setVisibility(View.GONE);

                    if (onGoneListener != null)
                        onGoneListener.onGone();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
