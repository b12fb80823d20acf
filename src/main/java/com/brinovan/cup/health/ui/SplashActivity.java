package com.brinovan.cup.health.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.brinovan.cup.health.R;

/**
 * Launcher: shows the splash layout while its fade-in runs; SplashAnimationListener preloads on
 * start and opens HomeActivity2 on end.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(2000);
        animation.setAnimationListener(new SplashAnimationListener(this));
        view.startAnimation(animation);
    }
}
