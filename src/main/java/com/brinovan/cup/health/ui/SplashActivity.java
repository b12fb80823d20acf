/*
 * Entry screen whose only timing comes from the fade-in animation. There is no timer or handler,
 * so the splash lasts as long as the animation runs.
 */
package com.brinovan.cup.health.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.DataManageService;

/**
 * Launcher: starts the data service and shows the splash layout while its fade-in runs;
 * SplashAnimationListener preloads on start and opens HomeActivity2 on end.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);
        // The data service must hear the answers to the requests that the animation's start sends.
        startService(new Intent(this, DataManageService.class));
        // Alpha goes from 0.3 to 1.0 over 2000 ms; changing the duration changes when the
        // listener's end callback opens the next screen.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(2000);
        animation.setAnimationListener(new SplashAnimationListener(this));
        view.startAnimation(animation);
    }
}
