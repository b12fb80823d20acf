/*
 * Base screen that, in onCreate, makes the status bar translucent on API 19 and above, tints it
 * with R.color.black and takes the shared response cache. It also registers itself in the
 * application's activity list from onCreate until onDestroy. Subclasses read launch arguments
 * through the intent helpers, and the action bar's home item finishes the screen.
 */
package com.brinovan.cup.health.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.MyResponseCache;
import com.brinovan.cup.health.http.ResponseCacheManager;

import java.io.Serializable;

/**
 * Activity基类。主要封装全局Activity管理，提供基础方法。
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate from ResponseCacheManager.getInstance(); it is null before that.
     */
    protected MyResponseCache mCache;

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit in the window's flags and leaves the
     * other bits alone. setAttributes is what applies the changed flags to the window.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected int getIntExtra(String name) {
        // -1 stands for a missing extra, so an extra that really holds -1 reads the same.
        return getIntent().getIntExtra(name, -1);
    }

    protected <V extends Serializable> V getSerializableExtra(String name) {
        // The cast is unchecked. A stored object of another type fails with ClassCastException
        // where the caller assigns the result, not here, and a missing extra yields null.
        return (V) getIntent().getSerializableExtra(name);
    }

    protected String[] getStringArrayExtra(String key) {
        return getIntent().getStringArrayExtra(key);
    }

    protected String getStringExtra(String name) {
        return getIntent().getStringExtra(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);//通知栏所需颜色
        mCache = ResponseCacheManager.getInstance();

        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
