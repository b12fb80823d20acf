/*
 * Drives a home tab made of a banner pager with dot indicators and auto-scroll, unread-message and
 * unpaid hints, shortcut tiles that open other screens, and a list of recent doctors read from the
 * local database. onCreateView inflates and binds the layout, registers on the EventBus and wires
 * the listeners. onActivityCreated then loads banners, hints and recent doctors, and onResume
 * refreshes the hints and doctors and restarts scrolling. Banners come from a JSON cache in
 * preferences; otherwise the fragment posts a "banner_start" event to itself, which triggers a
 * network fetch whose "banner_success" event is cached and shown. Most tiles check login first.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.extension.db.GreenDAODBHelper;
import com.brinovan.cup.health.extension.db.dao.RecentDoctor;
import com.brinovan.cup.health.http.model.response.Banner;
import com.brinovan.cup.health.http.request.AppOthersNetUtil;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.ui.CheckReportActivity;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.ui.MessagesActivity;
import com.brinovan.cup.health.ui.MoreServiceActivity;
import com.brinovan.cup.health.ui.PayHospitalActivity;
import com.brinovan.cup.health.ui.ScheduleCheckActivity;
import com.brinovan.cup.health.ui.SearchActivity;
import com.brinovan.cup.health.ui.SelectHospitalsActivity;
import com.brinovan.cup.health.ui.SingleDoctorPlanActivity;
import com.brinovan.cup.health.ui.WebView.BearMedicalActivity;
import com.brinovan.cup.health.ui.WebView.FreeContactActivity;
import com.brinovan.cup.health.ui.WebView.WomanTimeActivity;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Acts as its own click, touch, page-change and list-item listener, so each callback below
 * dispatches on the view or position it receives.
 */
public class TabHomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {


    /**
     * Each bound field is filled by the view binder in onCreateView and nulled in onDestroyView,
     * so none may be touched before the view exists or after it is destroyed.
     */
    @Bind(R.id.vp_banner)
    ViewPager mViewPager;
    @Bind(R.id.dots_container)
    LinearLayout mDotContainer;
    @Bind(R.id.location)
    TextView mLocation;
    @Bind(R.id.location_arrow)
    ImageView mLocationArrow;
    @Bind(R.id.rl_searchRoot)
    RelativeLayout mSearchRoot;
    @Bind(R.id.iv_msg_icon)
    ImageView mMsgIcon;
    @Bind(R.id.nav_message_hint)
    ImageView mMessageHint;
    @Bind(R.id.msg_root)
    RelativeLayout mMsgRoot;
    @Bind(R.id.rl_register)
    LinearLayout mRegister;
    @Bind(R.id.rl_todayRegister)
    LinearLayout mTodayRegister;
    @Bind(R.id.rl_pay)
    RelativeLayout mPay;
    @Bind(R.id.ll_check)
    RelativeLayout mCheck;
    @Bind(R.id.ll_report)
    RelativeLayout mReport;
    @Bind(R.id.ll_more)
    RelativeLayout mMore;
    @Bind(R.id.pay_msg_hint)
    ImageView mPayMsgHint;

    @Bind(R.id.rl_bear_patient)
    RelativeLayout mBearPatient;
    @Bind(R.id.ll_bear_medicalCard)
    LinearLayout mBearMedicalCard;
    @Bind(R.id.ll_connect)
    LinearLayout mConnect;
    @Bind(R.id.recently_doctor)
    TextView mRecentlyDoctor;

    @Bind(R.id.listView)
    MyListView mListView;


    /**
     * Created in loadRecentDoctors from onActivityCreated and read again in onResume, which relies
     * on running after that point.
     */
    private GreenDAODBHelper dbHelper;
    /**
     * Replaced whole each time banners are parsed from the cache or from a "banner_success" event.
     * Its size sets the number of dots and whether auto-scroll starts.
     */
    List<Banner.DataEntity> banners;
    BannerPagerAdapter bannerAdapter;
    private TabBannerScroller bannerScroller;  // banner轮播
    /**
     * Re-read from the database on every resume, and indexed directly by list position in
     * onItemClick.
     */
    List<RecentDoctor> recentDoctors;
    private RecentDoctorAdapter recentDoctorAdapter;

    /**
     * Set true in initViews and flipped to false once a non-empty banner list is parsed.
     */
    boolean isDefault;  // 是否使用默认banner

    /* >>>>>生命周期函数<<<<< */

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fields must be bound before initViews touches them. The EventBus registration made here is
     * undone in onDestroyView, which keeps it paired with the view's lifetime.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_home2,
                container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        initViews();
        return v;
    }

    /**
     * Runs after onCreateView, so the views and listeners are ready by now.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCachedBanners();
        refreshUnreadHints();
        loadRecentDoctors();
    }

    /**
     * Auto-scroll stops while the fragment is out of the foreground and restarts in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerScroller != null) {
            bannerScroller.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // bannerScroller is created in initViews, so here it is non-null and is started on every
        // resume, even before real banners load.
        if (bannerScroller != null) {
            bannerScroller.start();
        }
        refreshUnreadHints();   // 刷新消息提示
        // 最近就诊
        recentDoctors = dbHelper.getRecentDoctors();
        if (recentDoctors.size() == 0) {
            mRecentlyDoctor.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else {
            mRecentlyDoctor.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            recentDoctorAdapter.notifyDataSetChanged();
        }
    }

    /* >>>>>生命周期函数 end<<<<< */

    /**
     * 初始化控件
     */
    private void initViews() {
        // Starts in default-banner mode with a single highlighted dot until real banners arrive.
        isDefault = true;
        resetDotIndicator();    // 重置指示器圆点
        bannerAdapter = new BannerPagerAdapter(this);
        mViewPager.setAdapter(bannerAdapter);
        mLocation.setOnClickListener(this);
        mLocationArrow.setOnClickListener(this);
        mSearchRoot.setOnClickListener(this);
        mMsgIcon.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mTodayRegister.setOnClickListener(this);
        mPay.setOnClickListener(this);
        mCheck.setOnClickListener(this);
        mReport.setOnClickListener(this);
        mMore.setOnClickListener(this);

        mBearPatient.setOnClickListener(this);
        mBearMedicalCard.setOnClickListener(this);
        mConnect.setOnClickListener(this);

        mMsgRoot.setOnClickListener(this);
        // Built with the fragment itself; refreshBanners creates another scroller only if this one
        // is missing.
        bannerScroller = new TabBannerScroller(this);

        //listView
        mListView.setOnItemClickListener(this);

    }

    /**
     * 加载缓存中的banner信息
     */
    private void loadCachedBanners() {
        // Has three outcomes. Cached JSON with at least one banner shows those banners at once.
        // Cached JSON with an empty list, or no cache at all, posts "banner_start", which
        // onEventMainThread handles by requesting banners from the network.
        String cache = SpUtil.getNetString(mActivity, "banner_cache");
        if (cache != null) {
            banners = JsonUtil.fromJson(cache, Banner.class).getData();
            if (banners.size() != 0) {
                isDefault = false;
                refreshBanners();                       // 刷新banner
            } else {
                BaseEvent e = new BaseEvent("banner_start");    // 发起获取图片
                EventBus.getDefault().post(e);
            }

        } else {
            BaseEvent e = new BaseEvent("banner_start");    // 发起获取图片
            EventBus.getDefault().post(e);
        }
    }

    /**
     * 如果未登录则显示登录
     */
    private boolean redirectIfNotLoggedIn() {
        // Returns true after launching the login screen with request code 1, so the caller skips
        // the screen it was about to open. False means the user is logged in and the caller
        // proceeds.
        if (!SpUtil.isLoggedIn(getContext())) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivityForResult(intent, 1);
            return true;
        }
        return false;
    }

    /**
     * Must run before onResume, which reuses the dbHelper and recentDoctorAdapter created here.
     */
    private void loadRecentDoctors() {
        dbHelper = GreenDAODBHelper.getInstance(mActivity);
        recentDoctors = dbHelper.getRecentDoctors();
        recentDoctorAdapter = new RecentDoctorAdapter(this);
        mListView.setAdapter(recentDoctorAdapter);
        if (recentDoctors.size() == 0) {

            mRecentlyDoctor.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else {

            mRecentlyDoctor.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 重置指示器圆点
     */
    private void resetDotIndicator() {
        // Shows one selected-style dot while the default banner is in use. The 12 by 12 size is in
        // pixels, because LinearLayout.LayoutParams takes pixels.
        mDotContainer.removeAllViews();
        View dot = new View(mActivity);
        dot.setBackgroundResource(R.mipmap.page_marker_pre);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(12, 12);
        mDotContainer.addView(dot, dotParams);
    }

    /**
     * 刷新消息提示
     */
    private void refreshUnreadHints() {
        // Both counts are stored as strings. A null value or "0" hides the matching hint, and any
        // other number, such as "3", shows it.
        String unreadMsgNumber = SpUtil.getUserString(mActivity, "not_read_msg_number", null);
        String unpaidNumber = SpUtil.getUserString(mActivity, "not_pay_number", null);
        mPayMsgHint.setVisibility((unpaidNumber != null) && (Integer.parseInt(unpaidNumber) != 0) ? View.VISIBLE : View.GONE);
        mMessageHint.setVisibility((unreadMsgNumber != null) && (Integer.parseInt(unreadMsgNumber) != 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新banner
     */
    private void refreshBanners() {
        // Builds one dot per banner. With three banners, dot 0 gets the selected image and no
        // margin, while dots 1 and 2 get the normal image and a 12dp left margin converted to
        // pixels. Dot i thus lines up with the index onPageSelected compares against.
        mDotContainer.removeAllViews();
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                View dot = new View(mActivity);
                dot.setBackgroundResource(R.mipmap.page_marker_nor);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(12, 12);
                if (i != 0) {
                    dotParams.leftMargin = DensityUtil.dip2px(12.0F);
                } else {
                    dot.setBackgroundResource(R.mipmap.page_marker_pre);
                }
                mDotContainer.addView(dot, dotParams);
            }
        }
        bannerAdapter.notifyDataSetChanged();
        // The touch and page-change listeners are attached only here, so touch pausing and dot
        // syncing begin once real banners are shown.
        mViewPager.setOnTouchListener(this);
        mViewPager.setOnPageChangeListener(this);
        if (bannerScroller == null) {
            bannerScroller = new TabBannerScroller(this);
        }
        // Auto-scroll runs only with two or more banners; a single banner stays still.
        if (banners.size() > 1) {
            bannerScroller.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and unregisters from the bus, mirroring onCreateView, so later events
        // no longer reach the nulled fields.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /* >>>>>>事件总线<<<<<< */

    /**
     * bus事件总线
     *
     * @param event
     */
    public void onEventMainThread(BaseEvent event) {
        // Receives events on the main thread, including the "banner_start" that this fragment
        // posts itself. On "banner_success" the raw JSON is cached first, so loadCachedBanners can
        // show it next time; the pager is refreshed only when the list is non-empty.
        String action = event.getEventKey();
        if ("banner_start".equals(action)) {
            AppOthersNetUtil.getLocalBannerImages();                              // 获取图片轮播
        } else if ("banner_success".equals(action)) {
            String bannerJson = event.getEventData().toString();
            SpUtil.putNetString(mActivity, "banner_cache", bannerJson);// 缓存JSON串

            banners = JsonUtil.fromJson(bannerJson, Banner.class).getData();
            if (banners.size() != 0) {
                isDefault = false;
                refreshBanners();                       // 刷新banner
            }
        }
    }

    /**
     * 页面回调函数
     *
     * @param v 点击的控件
     */
    @Override
    public void onClick(View v) {
        // The location text, arrow and search bar all open search without a login check.
        switch (v.getId()) {
            case R.id.location:
            case R.id.location_arrow:
            case R.id.rl_searchRoot:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.msg_root:
            case R.id.iv_msg_icon:
            case R.id.nav_message_hint:
                if (!redirectIfNotLoggedIn()) {
                    startActivity(new Intent(mActivity, MessagesActivity.class));
                }
                break;
            // The two register tiles open the same hospital list and differ only in the
            // "hospitals_load_key" value stored beforehand: "0" for this tile and "1" for the
            // today tile.
            case R.id.rl_register:
                Intent intent=new Intent(mActivity,SelectHospitalsActivity.class);
                SpUtil.putOrderString(mActivity,"hospitals_load_key", "0");
                startActivity(intent);
                break;
            case R.id.rl_todayRegister:
                Intent intent2=new Intent(mActivity,SelectHospitalsActivity.class);
                SpUtil.putOrderString(mActivity,"hospitals_load_key", "1");
                startActivity(intent2);
                break;
            // The remaining tiles all require login first and otherwise open their own screen.
            case R.id.rl_pay:
                if (!redirectIfNotLoggedIn()) {
                    startActivity(new Intent(mActivity, PayHospitalActivity.class));
                }
                break;
            case R.id.ll_check:
                if (!redirectIfNotLoggedIn()) {
                    startActivity(new Intent(mActivity, ScheduleCheckActivity.class));
                }
                break;
            case R.id.ll_report:
                if (!redirectIfNotLoggedIn()) {
                    final  Intent points=new Intent(mActivity,CheckReportActivity.class);
                    mActivity.startActivity(points);
                }
                break;
            case R.id.ll_more:
                if (!redirectIfNotLoggedIn()) {
                    Intent points=new Intent(mActivity,MoreServiceActivity.class);
                    mActivity.startActivity(points);
                }
                break;


            case R.id.rl_bear_patient:
                if (!redirectIfNotLoggedIn()) {
                    final  Intent patient=new Intent(mActivity,BearMedicalActivity.class);
                    mActivity.startActivity(patient);
                }
                break;

            case R.id.ll_bear_medicalCard:
                if (!redirectIfNotLoggedIn()) {
                    final  Intent medicalCard=new Intent(mActivity,WomanTimeActivity.class);
                    mActivity.startActivity(medicalCard);
                }
                break;

            case R.id.ll_connect:
                if (!redirectIfNotLoggedIn()) {
                    Intent login=new Intent(mActivity,FreeContactActivity.class);
                    mActivity.startActivity(login);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the banner pauses auto-scroll, and lifting the finger or a cancelled gesture
        // resumes it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:                   // 触摸 停止轮播
                if (bannerScroller != null) {
                    bannerScroller.stop();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (bannerScroller != null) {               // 离开 启动轮播
                    bannerScroller.start();
                }
                break;
            case MotionEvent.ACTION_CANCEL:                 // 取消 启动轮播
                if (bannerScroller != null) {
                    bannerScroller.start();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles swiping.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // yet nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting page 2 of four dots gives dot 2 the selected image and the other three the
        // normal one.
        for (int i = 0; i < mDotContainer.getChildCount(); i++) {
            mDotContainer.getChildAt(i)
                    .setBackgroundResource(i == position ? R.mipmap.page_marker_pre : R.mipmap.page_marker_nor);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // yet nothing to do
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes recentDoctors as last loaded. Before opening the doctor's screen, the
        // method fires a request for the doctor's hospital and stores the hospital's name and ID
        // as strings in order preferences. The ID becomes a string by concatenation with "".
        Intent intent = new Intent(mActivity, SingleDoctorPlanActivity.class);
        final int index = position;
        RecentDoctor r = recentDoctors.get(index);
        intent.putExtra("doctorId", r.getDoctorId());
        ReserveRegistrationUtil.getOtherHospitalByHospitalIdV2(r.getHospitalId() + "");
        SpUtil.putOrderString(mActivity, "hospitalName", r.getDoctorHospital());
        SpUtil.putOrderString(mActivity, "hospitalid", r.getHospitalId() + "");
        startActivity(intent);
    }
}
