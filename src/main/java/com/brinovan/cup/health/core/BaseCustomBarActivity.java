/*
 * Base screen that wraps every subclass layout in a shared frame holding a toolbar, a back area
 * and a title view. onCreate installs that frame directly, builds a loading dialog and an error
 * dialog, tints a translucent status bar on API 19 and above, and adds the activity to the
 * application's list. The overridden setContentView methods then put a subclass's view into the
 * frame's root_layout. The back area, the toolbar's home item and the back key while the loading
 * dialog has focus all finish the screen.
 */
package com.brinovan.cup.health.core;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.ErrorDialog;
import com.brinovan.cup.health.ui.view.LoadingDialog;

/**
 * Activity基类。主要封装全局Activity管理，提供基础方法。
 */
public class BaseCustomBarActivity extends AppCompatActivity {
    /**
     * Both are created in onCreate; mDialog is dismissed in onPause and onDestroy.
     */
    public LoadingDialog mDialog;
    public ErrorDialog mErrorDialog;
    protected RelativeLayout mBack;
    private LinearLayout mRootLayout;
    private TextView mNavTitle;

    protected Toolbar mToolbar;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly because the overrides below look for root_layout, which
        // does not exist before this frame is set, so they would drop the layout.
        super.setContentView(R.layout.activity_custom_toolbar);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mBack = (RelativeLayout) findViewById(R.id.back);
        mNavTitle = (TextView) findViewById(R.id.navBar_name);

        mDialog = new LoadingDialog(this);
        mErrorDialog = new ErrorDialog(this);

        // Neither back nor a touch outside can dismiss the loading dialog by itself. Back goes to
        // the key listener set in init instead, and that closes the whole screen.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.black);

        // Runs here and again each time a subclass sets its content view. Those later runs set the
        // support action bar again and replace the listeners instead of adding more.
        init();

        BaseApplication.getInstance().addActivity(this);
    }

    private void init() {
        if (mToolbar != null) {
            // Zero insets let the custom bar's views start at the toolbar's edge, and the empty
            // title keeps the toolbar from drawing the activity label.
            mToolbar.setContentInsetsAbsolute(0, 0);
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with a null parent, so its root's own layout params are dropped
        // and replaced by MATCH_PARENT when it is added below.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // root_layout comes from activity_custom_toolbar; if it is not found, the view is
        // discarded without error.
        mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
        if (mRootLayout != null) {
            mRootLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            init();
        }
    }

    /**
     * The toolbar's up arrow, where a screen turns it on, closes the screen like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setHideBack(boolean hideBack) {
        if (hideBack) {
            mBack.setVisibility(View.GONE);
        } else {
            mBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed.
     */
    protected void setHideToolbar(Boolean hide) {
        if (hide) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }

    }

    protected void setNavBarTitle(String title) {
        mNavTitle.setText(title);
    }
}
