/*
 * Hosts a two-page ViewPager for unpaid and paid hospital charges, with two text tabs kept in step
 * with the pager. Tab taps, page swipes and the default selection all go through selectNotPayTab
 * or selectPayedTab. Each of these sets the highlight background, both label colours and the
 * current page together. The two fragments are created once and kept in fragmentCache, so a later
 * setupViewPager run reuses the same instances; onResume triggers that run after onNewIntent.
 * onActivityResult turns a pay_result extra into a BaseEvent posted on the default EventBus.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.ui.fragment.NotPayFragment;
import com.brinovan.cup.health.ui.fragment.PayedFragment;

import de.greenrobot.event.EventBus;

public class PayHospitalActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @Bind(R.id.tv_not_pay)
    TextView mNotPay;
    @Bind(R.id.tv_pay)
    TextView mPay;
    @Bind(R.id.back)
    RelativeLayout mBack;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.select_root)
    LinearLayout mSelectRoot;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private PayHospitalPagerAdapter pagerAdapter;
    private NotPayFragment notPayFragment;
    private PayedFragment payedFragment;
    /**
     * Page indices serve both as ViewPager positions and as the keys into fragmentCache.
     */
    private final int pageNotPay = 0;
    private final int pagePayed = 1;
    /**
     * Keyed by page index. No shown code removes entries, so each page keeps one fragment instance
     * for the life of this activity instance.
     */
    SparseArray<Fragment> fragmentCache = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // The bound fields are null until this call, so binding must come before the toolbar setup
        // below.
        ButterKnife.bind(this);

        // An empty title and zero content insets hide the default title text and let the toolbar's
        // own child views start at its edges.
        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolbar);

        setupViewPager();
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        //复用已缓存的fragment实例
        if (fragmentCache.get(pageNotPay) != null) {
            notPayFragment = (NotPayFragment) fragmentCache.get(pageNotPay);
        } else {
            notPayFragment = new NotPayFragment();
            fragmentCache.put(pageNotPay, notPayFragment);
        }

        if (fragmentCache.get(pagePayed) != null) {
            payedFragment = (PayedFragment) fragmentCache.get(pagePayed);
        } else {
            payedFragment = new PayedFragment();
            fragmentCache.put(pagePayed, payedFragment);
        }

        // A new adapter is built on every setupViewPager call and replaces any earlier one on the
        // pager.
        pagerAdapter = new PayHospitalPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mNotPay.setOnClickListener(this);
        mPay.setOnClickListener(this);
        mBack.setOnClickListener(this);

        //默认选择未缴费
        selectNotPayTab();
    }

    /**
     * Set by onNewIntent and consumed in onResume. Only whether it is null matters; its contents
     * are never read.
     */
    private Intent pendingIntent;

    /**
     * 记录新的 intent，在 onResume 中重新设置页面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the intent that first launched the
        // activity.
        pendingIntent = intent;
    }

    @Override
    protected void onResume() {
        //收到新的 intent 后重新设置viewpager
        if (pendingIntent != null) {
            // Rebuilds the pager before super.onResume runs. Clearing the field afterwards limits
            // the rebuild to once per new intent.
            setupViewPager();
            pendingIntent = null;
        }

        super.onResume();
    }

    /**
     * 选择"已缴费"tab
     */
    private void selectPayedTab() {
        // The background image marks the selected half of the tab strip. The selected label turns
        // white and the other takes the main colour.
        mSelectRoot.setBackgroundResource(R.mipmap.navbar_right);
        mPay.setTextColor(getResources().getColor(R.color.white));
        mNotPay.setTextColor(getResources().getColor(R.color.main_color_new));

        // When the page actually changes, setCurrentItem fires onPageSelected. That calls this
        // method again, and the second pass repeats the same settings.
        mViewPager.setCurrentItem(pagePayed);
    }

    /**
     * 选择"未缴费"tab
     */
    private void selectNotPayTab() {
        mSelectRoot.setBackgroundResource(R.mipmap.navbar_left);
        mNotPay.setTextColor(getResources().getColor(R.color.white));
        mPay.setTextColor(getResources().getColor(R.color.main_color_new));

        mViewPager.setCurrentItem(pageNotPay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without extras or without a pay_result string are ignored. requestCode and
        // resultCode are never checked.
        if (data == null || data.getExtras() == null) {
            return;
        }
        String result = data.getExtras().getString("pay_result");
        if (result == null) {
            return;
        }
        // Matching ignores case, so "SUCCESS" also posts pay_success. Any value other than the
        // three listed posts nothing.
        if (result.equalsIgnoreCase("success")) {
            //支付成功
            EventBus.getDefault().post(new BaseEvent("pay_success"));

        } else if (result.equalsIgnoreCase("cancel")) {
            //支付取消
            EventBus.getDefault().post(new BaseEvent("pay_cancel"));

        } else if (result.equalsIgnoreCase("fail")) {
            //支付失败
            EventBus.getDefault().post(new BaseEvent("pay_fail"));

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every position other than 1 is treated as the unpaid page.
        if (position == pagePayed) {
            selectPayedTab();
        } else {
            selectNotPayTab();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // The back area closes the screen, and each tab label selects its own page by the same
        // path a swipe uses.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_not_pay:
                selectNotPayTab();
                break;
            case R.id.tv_pay:
                selectPayedTab();
                break;
            default:
                break;
        }
    }

}
