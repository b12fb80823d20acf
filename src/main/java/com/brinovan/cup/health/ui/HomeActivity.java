/*
 * Main screen with four bottom radio-button tabs that swap a fragment inside R.id.frameLayout.
 * onCreate inflates the layout, binds the buttons with the home tab checked and shows a
 * TabHomeFragment. Each tab click creates a new fragment for that tab, replaces the current one,
 * stores the tab index 0–3 in mCurrentPosition and checks the matching button through
 * checkCurrentTab.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseActivity;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.ui.fragment.MallFragment;
import com.brinovan.cup.health.ui.fragment.RefreshCallback;
import com.brinovan.cup.health.ui.fragment.TabFindFragment;
import com.brinovan.cup.health.ui.fragment.TabHomeFragment;
import com.brinovan.cup.health.ui.fragment.TabMineFragment;

public class HomeActivity extends BaseActivity
        implements View.OnClickListener, RefreshCallback {

    public View.OnClickListener mTabClickListener = new HomeBackStackClickListener(
            this);
    //栏目下标
    private int mCurrentPosition = 0;

    //首页
    public static RadioButton mHomeRadioButton;

    //商城
    public static RadioButton mMallRadioButton;

    //查找
    public static RadioButton mFindRadioButton;

    //我的
    public static RadioButton mMyRadioButton;

    /**
     * 方法描述 ：根据点击的RadioButton 决定展示后面的Fragment
     *
     * @param fragment
     */
    public void replaceFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds, so each switch discards the
        // previous tab's fragment instead of reusing it.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * 方法描述 ：初始化RadioButton,给点击接口添加监听器
     */
    public void initRadioButtons() {
        // These static fields are reassigned on every call, so they refer to the buttons of the
        // most recently created HomeActivity. setContentView must already have run or the lookups
        // find nothing.
        mHomeRadioButton = (RadioButton) findViewById(R.id.home_radio_btn);
        mMallRadioButton = (RadioButton) findViewById(R.id.mall_radio_btn);
        mFindRadioButton = (RadioButton) findViewById(R.id.find_radio_btn);
        mMyRadioButton = (RadioButton) findViewById(R.id.my_radio_btn);

        mHomeRadioButton.setOnClickListener(this);
        mMallRadioButton.setOnClickListener(this);
        mFindRadioButton.setOnClickListener(this);
        mMyRadioButton.setOnClickListener(this);

        //默认首页选中
        mHomeRadioButton.setChecked(true);
    }

    /**
     * 方法描述 ：将当前下标对应的RadioButton 设为选中
     */
    public void checkCurrentTab() {
        RadioButton currentRadioButton = null;
        // Maps index 0–3 to home, mall, find and my; any other value, such as the -1 from an
        // unknown id, leaves no button to check.
        if (mCurrentPosition == 0) {
            currentRadioButton = (RadioButton) findViewById(R.id.home_radio_btn);
        }
        if (mCurrentPosition == 1) {
            currentRadioButton = (RadioButton) findViewById(R.id.mall_radio_btn);
        }
        if (mCurrentPosition == 2) {
            currentRadioButton = (RadioButton) findViewById(R.id.find_radio_btn);
        }
        if (mCurrentPosition == 3) {
            currentRadioButton = (RadioButton) findViewById(R.id.my_radio_btn);
        }
        if (null != currentRadioButton) {
            currentRadioButton.setChecked(true);
        }
    }

    /**
     * 方法描述 ：刷新界面数据的接口
     */
    @Override
    public void refreshData() {

    }

    /**
     * 方法描述 ：展示首页
     */
    private void showHomeFragment() {
        replaceFragment(new TabHomeFragment());
    }

    /**
     * Fragment显示展示切换
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Stays null with position -1 if the clicked id matches none of the four tabs.
        BaseFragment baseFragment = null;
        int position = -1;
        switch (v.getId()) {
            case R.id.home_radio_btn:
                //首页
                baseFragment = new TabHomeFragment();

                position = 0;
                break;
            case R.id.mall_radio_btn:
                baseFragment = new MallFragment();

                position = 1;
                break;
            case R.id.find_radio_btn:
                baseFragment = new TabFindFragment();

                position = 2;
                break;
            case R.id.my_radio_btn:
                baseFragment = new TabMineFragment();

                position = 3;
                break;
            default:
                break;

        }

        //切换当前的Fragment
        replaceFragment(baseFragment);

        //设置当前点击Button 下标
        mCurrentPosition = position;

        //根据当前下标设置选中的RadioButton
        checkCurrentTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initRadioButtons, whose findViewById calls need the inflated layout.
        setContentView(R.layout.activity_home);

        //初始化RadioButton
        initRadioButtons();

        //展示首页
        showHomeFragment();
    }
}
