/*
 * Hosts the main three-tab screen: a radio group of home, find and mine buttons kept in step with
 * a NoScrollViewPager fed by TabPagerAdapter. onCreate binds the views, hides the action bar,
 * starts DataManageService, posts a "push_start_work" event and checks for updates only on Wi-Fi,
 * then calls initViews, which needs the bound fields. Tab changes flow both ways: onCheckedChanged
 * moves the pager, and onPageSelected re-checks the matching button and tints the status bar. The
 * mine tab needs a login; without one, LoginActivity opens and pendingTabPosition records the
 * request so that onRestart can switch to that tab once the user is logged in.
 */
package com.brinovan.cup.health.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.ui.adapter.TabPagerAdapter;
import com.brinovan.cup.health.ui.view.NoScrollViewPager;
import com.brinovan.cup.health.utils.SpUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class HomeActivity2 extends AppCompatActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private TabPagerAdapter pagerAdapter;
    private int mCurrentPosition;
    /**
     * Static, so it is shared by every instance of this activity; exitApp sets it on the first
     * back press and schedules HomeResetFlagTask 2000 ms later.
     */
    static Boolean backPressed = Boolean.FALSE;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.activity_main_radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.viewpager_home)
    NoScrollViewPager mViewPager;
    @Bind(R.id.home_radio_btn)
    RadioButton mHome;
    @Bind(R.id.find_radio_btn)
    RadioButton mFind;
    @Bind(R.id.mine_radio_btn)
    RadioButton mMine;
    private SystemBarTintManager tintManager;
    /**
     * -1 means nothing is pending. onCheckedChanged sets it to 0 when the mine tab is refused for
     * a missing login. onRestart, on finding the user logged in, opens tab 2 and puts it back to
     * -1.
     */
    private int pendingTabPosition = -1;

    private void initViews() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it; the tint
        // manager below is still set up on every version.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色


        //页卡点击事件
        mRadioGroup.setOnCheckedChangeListener(this);
        // The listener is attached first, so this check already runs onCheckedChanged and sets
        // mCurrentPosition to 0.
        mHome.setChecked(true);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Page changes feed onPageSelected, which checks the matching button. Checking a button
        // that is already checked does not fire onCheckedChanged again, so the two listeners do
        // not call each other endlessly.
        mViewPager.addOnPageChangeListener(this);
    }


    /**
     * 获取版本号
     */
    private String getVersionName() {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    //再按一次退出程序
    private void exitApp() {
        // 判断2次点击事件时间
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Opens a two-second window: a second back press before HomeResetFlagTask runs takes
            // the else branch and exits.
            new Timer().schedule(new HomeResetFlagTask(this), 2000);
        } else {//退出程序
            // Exit order: BaseApplication's exit runs first, then this activity finishes, then
            // System.exit ends the process.
            BaseApplication.getInstance().exit();
            finish();
            System.exit(3);
        }
    }

    /**
     * 检查升级
     */
    private void checkUpdate() {

        // Limits Umeng's update check to Wi-Fi, which matches onCreate calling this method only
        // while Wi-Fi is connected.
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        //版本号处理
        String params = OnlineConfigAgent.getInstance().getConfigParams(this, "upgrade_mode");
        // The "upgrade_mode" online parameter is split on ';' and each entry is compared with the
        // installed version name plus "f". For example, params "1.2.0f;1.3.0f" with version 1.2.0
        // gives "1.2.0f", which matches the first entry and selects the forced update.
        String[] split = params.split(";");
        String verisonName = getVersionName() + "f";
        // Blank or whitespace-only params skip the search and go straight to the normal update.
        if (!TextUtils.isEmpty(params.trim())) {
            for (String a : split) {
                if (a.equals(verisonName)) {
                    // Returns without calling update, because setupForceUpdate calls forceUpdate
                    // itself.
                    setupForceUpdate();
                    return;
                }
            }
            UmengUpdateAgent.update(this);
        } else {
            UmengUpdateAgent.update(this);
        }
    }

    private void setupForceUpdate() {
        UmengUpdateAgent.forceUpdate(this);
        UmengUpdateAgent.setUpdateListener(new HomeUpdateListener(this));
        UmengUpdateAgent.setDialogListener(new HomeUpdateDialogListener(this));
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they are; setAttributes then applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Returns {widthPixels, heightPixels} of the given activity's default display.
     */
    public int[] getScreenSize(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    /**
     * 检查WIFI
     */
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInformation = cm.getActiveNetworkInfo();
        // Returns false when there is no active network (null) or when the active network is not
        // Wi-Fi, for example mobile data.
        if (networkInformation != null && networkInformation.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 3 from any launched activity checks the home tab, whatever the
        // requestCode; other codes leave the tabs unchanged.
        if (resultCode == 3) {
            mHome.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to a pager index: home is 0, find is 1 and mine is 2. An id not listed
        // here keeps the previous mCurrentPosition.
        switch (checkedId) {
            case R.id.home_radio_btn:
                mCurrentPosition = 0;
                break;
            case R.id.find_radio_btn:
                mCurrentPosition = 1;
                break;
            case R.id.mine_radio_btn:
                // Without a login the pager does not move. LoginActivity opens with request code 1
                // and extra "not_login"=2, and pendingTabPosition becomes 0 so that onRestart can
                // complete the switch.
                if (!SpUtil.isLoggedIn(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("not_login", 2);
                    startActivityForResult(intent, 1);
                    pendingTabPosition = 0;
                    return;
                }

                mCurrentPosition = 2;
                break;
        }
        mViewPager.setCurrentItem(mCurrentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_2);
        // Binding must come before setSupportActionBar and initViews, because both use the bound
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().hide();
        this.startService(new Intent(this, DataManageService.class));
        BaseEvent toWork = new BaseEvent("push_start_work");
        EventBus.getDefault().post(toWork);
        // Without Wi-Fi, no update request is made for this creation of the activity.
        boolean result = isWifiConnected();
        if (result) {
            checkUpdate();
        }
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed only to exitApp. super.onKeyDown is never called, so the activity's
        // default back handling does not start from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int[] screens = getScreenSize(this);

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the button in step with the page and sets the status-bar tint: black on the find
        // tab, transparent on the home and mine tabs.
        switch (position) {
            case 0: {
                tintManager.setStatusBarTintResource(R.color.transparent);
                mHome.setChecked(true);
                break;
            }
            case 1: {
                tintManager.setStatusBarTintResource(R.color.black);
                mFind.setChecked(true);
                break;
            }
            case 2: {
                tintManager.setStatusBarTintResource(R.color.transparent);
                mMine.setChecked(true);
                break;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user is not logged in, this re-checks the button matching the page actually
        // shown, which undoes a mine button left checked by a refused login. When logged in with a
        // pending request, it opens the mine tab now.
        if (!SpUtil.isLoggedIn(this)) {
            switch (mViewPager.getCurrentItem()) {
                case 0:
                    mHome.setChecked(true);
                    break;
                case 1:
                    mFind.setChecked(true);
                    break;
                case 2:
                    mMine.setChecked(true);
                    break;
            }
        } else {
            if (pendingTabPosition == 0) {
                mMine.setChecked(true);
                mViewPager.setCurrentItem(2);
                pendingTabPosition = -1;
            }
        }
        BaseApplication.getInstance().exit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground: it clears the stored order items and asks the
        // adapter to refresh its pages.
        SpUtil.clearOrderItems(this);

        pagerAdapter.notifyDataSetChanged();
    }
}
