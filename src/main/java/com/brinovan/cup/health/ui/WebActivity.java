/*
 * Hosts the app's web container: an AdvancedWebView that shows remote H5 pages, surrounded by a
 * native toolbar, a bottom tab bar, loading and progress views and an error page. onCreate runs
 * the guide and agreement gates, initView builds the WebView, and startUrl picks the home, push or
 * deep-link URL to load. The page callbacks onPageStarted, onPageFinished and onPageError drive
 * the progress animation, the load timeout and, through showPage, which toolbar and tab views are
 * visible. Page script reaches native code through the bridge object built with the static
 * mHandler, whose MyHandler cases run UI, payment, scan and permission actions. Back presses run
 * through dealBackPress, an ordered chain of history rules that ends in goBack, the page's own
 * backPage() or app exit.
 */
package com.brinovan.cup.health.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.ikidou.fragmentBackHandler.BackHandlerHelper;
import com.google.gson.Gson;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.BuildConfig;
import com.brinovan.cup.health.Constant;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.idcardcamera.camera.CameraActivity;
import com.brinovan.cup.health.pojo.AdModel;
import com.brinovan.cup.health.pojo.DataFromBrowser;
import com.brinovan.cup.health.pojo.JsonCallback;
import com.brinovan.cup.health.pojo.WebViewJavaScriptImp;
import com.brinovan.cup.health.ui.custom_widget.OverlapView;
import com.brinovan.cup.health.ui.fragment.FaceDetectionFragment;
import com.brinovan.cup.health.ui.fragment.FaceDetectionProtocolFragment;
import com.brinovan.cup.health.ui.fragment.GuideFragment;
import com.brinovan.cup.health.ui.fragment.PreviousFaceDetectionFragment;
import com.brinovan.cup.health.ui.fragment.WaitingDialog;
import com.brinovan.cup.health.ui.view.LoadingDialog;
import com.brinovan.cup.health.utils.BackgroundService;
import com.brinovan.cup.health.utils.Base64Util;
import com.brinovan.cup.health.utils.CMBAppUtils;
import com.brinovan.cup.health.utils.DeviceUtil;
import com.brinovan.cup.health.utils.HomeListener;
import com.brinovan.cup.health.utils.LogUtils;
import com.brinovan.cup.health.utils.MapManager;
import com.brinovan.cup.health.utils.MapUtils;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.PicUtils;
import com.brinovan.cup.health.utils.RsUtil;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.utils.ScanManager;
import com.brinovan.cup.health.utils.TextUtil;
import com.brinovan.cup.health.utils.ToastUtil;
import com.brinovan.cup.health.utils.UMengPushManager;
import com.brinovan.cup.health.utils.WebNativeConstant;
import com.brinovan.cup.health.utils.WebUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yinxin.pos.yxpaymentsdk.utils.YXPayment;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The AdvancedWebView.Listener methods below (onPageStarted, onPageFinished, onPageError,
 * onDownloadRequested, onExternalPageRequest) are registered in initView through
 * mWebView.setListener, so every page event of the one WebView arrives here on the UI thread.
 */
public class WebActivity extends BaseActivity implements AdvancedWebView.Listener {
    /**
     * Name of a page-side JavaScript function; while it is non-empty, notifyH5AppState calls it
     * with "onResume", "onPause" or "onStop". It is public, so it is assigned from outside this
     * class.
     */
    public String appStateCallbackMethod;
    private static final String TAG = "WebActivity";
    /**
     * Static so that the home-key listener and onResume can reach it as WebActivity.mHandler;
     * onCreate replaces it with a new MyHandler each time, and the same instance is handed to the
     * JavaScript bridge in initView.
     */
    private static Handler mHandler;
    private Activity mActivity;
    @Bind(R.id.v_overlap)
    OverlapView v_overlap;

    private WebSettings mWebSettings;
    private AdvancedWebView mWebView;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;
    @Bind(R.id.toolbar)
    RelativeLayout mToolbar;
    @Bind(R.id.back)
    RelativeLayout mBack;
    @Bind(R.id.home_name)
    TextView mHomeName;
    @Bind(R.id.change_env)
    RelativeLayout change_env;
    @Bind(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @Bind(R.id.scan)
    ImageView mScan;
    @Bind(R.id.rl_search)
    RelativeLayout mSearch;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.loading)
    LinearLayout mTvLoading;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.rl_error)
    LinearLayout mRlError;
    @Bind(R.id.home_tab)
    RadioButton mHomeTab;
    @Bind(R.id.msg_tab)
    RadioButton mMsgTab;
    @Bind(R.id.mine_tab)
    RadioButton mMineTab;
    @Bind(R.id.mall_tab)
    RadioButton mMallTab;
    @Bind(R.id.rg_root)
    RadioGroup mRgRoot;
    @Bind(R.id.rl_rg_root)
    RelativeLayout mLlRgRoot;
    @Bind(R.id.share_btn)
    ImageView share_btn;
    @Bind(R.id.status_bar_view)
    View status_bar_view;

    /**
     * Index of the tab treated as active: -1 before any tab, 1 home, 2 messages, 3 mine, 4 mall, 5
     * mBaikeTab. Tab clicks compare against it through isCurrentTab to ignore a tap on the tab
     * already showing.
     */
    private int mCurrentTab = -1;

    @Bind(R.id.baike_tab)
    RadioButton mBaikeTab;

    /**
     * URL of the last page that reached showPage; onPageFinished reads it to keep the title
     * visible on the page that follows a login page.
     */
    private String mLastUrl = "";
    /**
     * progressBar 是否 以动画的方式加载过
     */
    private boolean isAnimationLoad;
    /**
     * Set by dealBackPress and cleared near the end of onPageFinished, so onPageFinished can tell
     * that the page it just finished was reached by a back press.
     */
    private boolean isPressBack;

    // 首页指示View
    private GuideFragment mGuideFragment;
    private String phoneNumber;

    /**
     * Two-stage progress animation built lazily in startProgressAnimation: this one drives 0 to 70
     * in 3 s, the second 70 to 95 in 25 s; both are reused across loads and cancelled in
     * hideProgressBar and onDestroy.
     */
    private ObjectAnimator mFirstAnimator;
    private ObjectAnimator mSecondAnimator;
    private ScanDialog mScanDialog;
    /**
     * Set by handler message 38; while true, showPage keeps the toolbar hidden on every page, and
     * it is cleared only when showPage handles a main or mall page.
     */
    private boolean forceHideToolbar;
    /**
     * Holds only the two per-load runnables posted in onPageStarted, so
     * removeCallbacksAndMessages(null) on it cancels exactly those without touching anything
     * posted to mHandler.
     */
    private Handler mTimeoutHandler;
    /**
     * True once the 45 s load timeout has fired; onPageFinished then stops early so the error page
     * stays, and dealBackPress reloads the page instead of going back.
     */
    private boolean isTimeout;
    /**
     * True while the error layout is showing; it changes how back presses, the home button and the
     * retry button behave, and onPageStarted clears it on every new load.
     */
    private boolean isErrorPage;
    /**
     * Set once in initView, so the redirect window in shouldOverrideUrlLoading is the first second
     * after the WebView was created, not after each load.
     */
    private long mStartTime;
    private int redirectCount;
    private ShowAdDialog mAdDialog;
    private HomeListener mHomeKeyReceiver;
    /**
     * Set when a scan starts from the toolbar or the scan dialog; the QR branch of
     * onActivityResult then uses the current page as the back URL instead of ScanManager's, and
     * resets it to false.
     */
    private boolean isLocalScan;
    private String mGiisoUrl;
    /**
     * True from onPageStarted until onPageFinished or onPageError; tab clicks return early while
     * it is set so a second load can't start mid-load.
     */
    private boolean mIsLoading;
    private OnAlertDialog mJsAlertDialog;
    /**
     * Counts onPageStarted calls; checkEnvUrl delays showing the environment banner by 500 ms only
     * when this is 1, i.e. for the first page.
     */
    private int pageStartLoadCount = 0;
    private LoadingDialog mLoadingDialog;
    /**
     * Static and volatile so it can be read and written outside this activity; showPage sets it
     * back to false whenever a main or mall page loads.
     */
    public volatile static boolean isPushShare = false;// 默认不走分享流程
    public volatile static String the_push_title = "";// 默认为空
    /**
     * onDestroy calls killSelf only while this is true; the environment switch button sets it
     * false before starting ChangeEnvironmentActivity.
     */
    private boolean isKillSelf = true;
    /**
     * Message code for MyHandler; onStop (screen locked) and a long press of Home post it with a 3
     * minute delay, and onResume removes it, so returning within 3 minutes cancels the kill.
     */
    private static final int KILL_SELF = 999751;    //退出进程
    /**
     * Decides in showPage whether the toolbar is shown; onPageFinished recomputes it per URL, and
     * when no rule matches it keeps the previous page's value.
     */
    private boolean isShowTitle = true;  //控制标题是否显示

    /**
     * Set by message 39; from then on showPage skips setTabEnable(true), so the tabs disabled in
     * onPageStarted stay disabled.
     */
    private boolean isForceUpdate = false;  // 强更是否禁用Tab
    private WebViewJavaScriptImp mJavaScriptImp;
    private boolean isKeepOriginColor = true; // 保持toolbar的原有颜色
    private ForWebActivityReceiver mForWebActivityReceiver;
    /**
     * Set by the first onPageFinished that isn't cut short by a timeout or a wifi push page. Until
     * then showProgressView uses the full loading view, dealBackPress exits, onConsoleMessage
     * ignores the missing backPage error and ads are not shown.
     */
    private boolean isFirstPageLoaded;   // App首页是否加载过一次
    private boolean firstLoadAfterActivityCreated = true;// activity创建后是否为第一次加载页面，用来控制一些复杂的动画
    /**
     * When false, showToolBarOnChangeEnv, checkEnvUrl, showEnvTip and showEnvViews keep the
     * environment switch button and URL banner hidden.
     */
    private boolean showChangeEnv = false;  // 控制是否显示“变更环境”、“当前环境提示”
    /**
     * When true, setJavaScriptEnabledForBindCardViewPage does nothing and onPageFinished skips its
     * bind-card step, so JavaScript is left as it is.
     */
    public boolean enabledJSForBindCardViewPage = false;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Once a main H5 page enters history, everything before it is dropped, so a back press
            // from there finds no older page; the stored scan back URL is cleared at the same
            // time.
            super.doUpdateVisitedHistory(view, url, isReload);
            // 回到主页面时清空历史
            if (TextUtil.containsH5Link(url)) {
                mWebView.clearHistory();
                ScanManager.setBackUrl("");
            }
        }

        // Always resends the form data, so reloading a page that was reached by POST repeats the
        // POST without asking; any exception from sending is swallowed.
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            try {
                resend.sendToTarget();
            } catch (Exception e) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Debug builds only: logs the redirect target and the hit-test result of the view.
            if (BuildConfig.DEBUG) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                Log.e("重定向：", "url: " + url + "hitTestResult: " + hitTestResult);
                if (hitTestResult != null && BuildConfig.DEBUG) {
                    Log.e(TAG, "type: " + hitTestResult.getType());
                }
                Log.e(TAG, "extra: " + hitTestResult.getExtra());
            }
            // 微信支付需带上Referer
            if (!TextUtil.isBlank(url) && url.contains("wx.tenpay.com")) {
                // The header is added but the method does not return here, so the URL still runs
                // through the checks below and, being https, is loaded by the WebView itself.
                mWebView.addHttpHeader("Referer", "https://app-prod.example");
            }
            // Scheme URLs for an external app go to the system as ACTION_VIEW; if no app can
            // handle them startActivity throws, and the toast is shown instead. Returning true
            // keeps the WebView from trying to load the scheme itself.
            if (url.contains("weixin://")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showToast("未安装微信或微信版本过低!");
                }
                return true;
            }
            // Same hand-off for these prefixes; "alipay" already matches anything starting
            // "alipays", so both tests accept the same URLs.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtil.showToast("未检测到支付宝客户端，请安装后重试！");
                }
                return true;
            }
            // 短时间内多次重定向时清空缓存
            if (System.currentTimeMillis() - mStartTime <= 1000) {
                ++redirectCount;
                // Example: overrides at 200, 500 and 900 ms after the WebView was created push
                // redirectCount to 3, so the cache is cleared and false lets the WebView load that
                // URL itself.
                if (redirectCount >= 3) {
                    mWebView.clearCache(true);
                    if (BuildConfig.DEBUG) {
                        Log.e("重定向解决", "清空缓存");
                    }
                    return false;
                }
            }
            // A URL containing both "wifi" and "url=" is opened outside the app, and 2.5 s later
            // mHandler loads the home page into the WebView; true stops the WebView from loading
            // it.
            if (!TextUtils.isEmpty(url) && url.contains("wifi") && url.contains("url=")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(Constant.homePageUrl);
                    }
                }, 2500);
                return true;
            }
            // Phone, SMS and MMS links and the "weixin:" scheme are handed to the system; a failed
            // lookup only shows a toast.
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:")
                    || url.startsWith("mmsto:") || url.startsWith("weixin:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showToast("url解析失败，未找到符合条件的应用！");
                }
                return true;
            }
            return !url.startsWith("http://") && !url.startsWith("https://");
        }
    };

    /**
     * Last progress value reported by the chrome client; readyForWebActivity hides the loading
     * views straight away only when it is at least 80.
     */
    private int onProgressChanged_Progress = 0;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            onProgressChanged_Progress = newProgress;
        }

        // Shows the native alert dialog with the message and confirms the JsResult at once, so the
        // page's alert() returns without waiting for the user; true suppresses the WebView's own
        // dialog.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            mJsAlertDialog.show();
            mJsAlertDialog.setContent("" + message);
            result.confirm();
            return true;
        }

        // dealBackPress calls javascript:backPage() when the page is meant to handle back; on a
        // page without that function the resulting console error is taken as the cue to do the
        // back press natively here.
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // 页面未定义backPage时由原生处理返回
            if (consoleMessage != null && consoleMessage.message() != null
                    && consoleMessage.message().contains("backPage is not defined") && isFirstPageLoaded) {
                if (BuildConfig.DEBUG) {
                    Log.e(TAG, "未定义返回方法：" + mWebView.getUrl());
                }
                // With history left, a cashier page first gets the bank-card redirect of
                // dealUnionRedirect; otherwise one step back. With no history the bridge's appExit
                // runs.
                if (mWebView.canGoBack()) {
                    if (dealUnionRedirect()) {
                        return false;
                    }
                    mWebView.goBack();
                } else {
                    mJavaScriptImp.appExit();
                }
                return false;
            }
            return super.onConsoleMessage(consoleMessage);
        }
    };

    /**
     * 权限申请
     */
    private static final String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * 初始化权限申请回调
     */
    private static final int INIT_PERMISSION = 100;
    /**
     * 申请摄像头权限回调    -- 扫码支付使用
     */
    private static final int CAMERA_SCAN_PERMISSION = 101;
    /**
     * 申请摄像头权限回调    -- 身份证识别使用
     */
    private static final int CAMERA_SCAN_ID_CARD_PERMISSION = 102;
    /**
     * 申请定位权限回调    -- 定位使用
     */
    private static final int FIND_LOCATION_PERMISSION = 104;

    /**
     * Called by AndPermission when it wants a rationale; the message is chosen by request code and
     * falls back to a general text. "去设置" resumes the paused request, and the cancel button leaves
     * it unresumed.
     */
    private RationaleListener rationaleListener = new RationaleListener() {/** 用来展示权限申请为什么被拒绝 */
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            String str = "必要的权限被拒绝，部分功能可能无法正常使用";
            switch (requestCode) {
                case CAMERA_SCAN_ID_CARD_PERMISSION:
                    str = "相机权限被拒绝，无法扫描身份证";
                    break;
                case CAMERA_SCAN_PERMISSION:
                    str = "相机权限被拒绝，无法扫描二维码";
                    break;
                case FIND_LOCATION_PERMISSION:
                    str = "定位权限被拒绝，无法正常定位";
                    break;
                default:
                    break;
            }
            AlertDialog.newBuilder(WebActivity.this)
                    .setTitle("获取权限提示")
                    .setMessage(str)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    };
    /**
     * Banner showing the URL now loading, filled by checkEnvUrl and toggled by long press in
     * showEnvViews; only used when showChangeEnv is true.
     */
    @Bind(R.id.tv_current_env_url)
    TextView tv_current_env_url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Steps below must keep their order: @Bind fields exist only after setContentView and
        // ButterKnife.bind, and initView needs both handlers because it passes mHandler to the
        // bridge. mWebView stays null until initView runs, possibly only after the agreement
        // popup, so later steps load URLs through the null-checking loadUrl.
        MyUtils.trace("手机型号 " + DeviceUtils.getModel());
        MyLog.d("手机型号 " + DeviceUtils.getModel());
        // Registered before anything else so the launch screen's broadcast can reach
        // readyForWebActivity from here on; onDestroy unregisters it.
        register_ForWebActivityReceiver();
        // When no guide is needed, LaunchActivity is started over this activity; its results come
        // back through ForWebActivityReceiver.
        if (!SPUtils.isGuideNeeded(getApplicationContext())) {
            startActivity(new Intent(this, LaunchActivity.class));
        }
        super.onCreate(savedInstanceState);
        mActivity = this;

        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)   // 隐藏NavigationBar
                .init();

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Every new activity replaces the static handler; both handlers must exist before
        // initView, which hands mHandler to the JavaScript bridge.
        mHandler = new MyHandler();
        mTimeoutHandler = new Handler();

        // First run: the guide fragment covers the content until clickedOnGuide4 removes it.
        if (SPUtils.isGuideNeeded(getApplicationContext())) {
            openGuideFragment();
        }

        // Push registration and the WebView are set up only after the agreement is accepted;
        // otherwise openAgreementPage calls initView once the popup closes with acceptance.
        if (!SPUtils.isAgreementAccepted(getApplicationContext())) {
            openAgreementPage();
        } else {
            UMengPushManager.register(this);
            PushAgent.getInstance(getApplicationContext()).onAppStart();
            initView();
        }

        initAdDialog();
        MapManager.init(getApplicationContext());
        // The preference is set when the user taps "去授权" in the first permission dialog, so only
        // launches after that ask for location here.
        if (SPUtils.getBoolean(this, "is_request_permission")) {
            requestFindLocationPermission();
        }

        // 设置场景
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 设置超过40秒算另一次session
        MobclickAgent.setSessionContinueMillis(1000 * 40);

        // A failure to start the background service is reported instead of ending onCreate with an
        // exception.
        try {
            startService(new Intent(getApplicationContext(), BackgroundService.class));
        } catch (Exception e) {
            MyUtils.reportException(e, "");
        }

        // A deep link from a browser carries its target in the jsonstr query parameter; its
        // open_url is loaded after whatever startUrl queued, and is dropped if the WebView wasn't
        // built yet.
        DataFromBrowser dataFromBrowser = getDataFromBrowser();
        if (dataFromBrowser != null) {
            loadUrl(dataFromBrowser.getOpen_url());
        }

        // Deletes cached face-detection images on a separate thread so onCreate doesn't wait for
        // file I/O.
        cleanFaceDetectionPic();// 清理人脸识别的图片

        homeListener(); //屏幕点击HOME键监听

        // Runs last; the explanation dialog appears only on launches before the user has tapped
        // "去授权" once.
        requestInitPermission();// 若有未初始化的权限，便申请
    }

    /**
     * 初始化广告
     */
    private void initAd() {
        // Runs only when the current page counts as a web link for TextUtil. Fetches the home ad
        // and shows it when its update time differs from the string saved under "ad_time"; e.g.
        // saved "" and update time "t1" shows the dialog.
        if (mWebView != null && TextUtil.containsWebLink(mWebView.getUrl())) {
            MyLog.d("(不是通过推送的消息进入，所以进来了)");
            WebUtil.resetWebState();
            // 请求接口
            ((GetRequest) OkGo.get(Constant.homeBarrageUrl).tag(this)).execute(new JsonCallback<AdModel>() {
                @Override
                public void onSuccess(AdModel data, Call call, Response response) {
                    handleAd(data, call, response);
                }

                public void handleAd(AdModel model, Call call, Response response) {
                    if (model == null) return;
                    AdModel.ResultBean result = model.getResult();
                    MyLog.d("Home AD------------->");
                    if (result != null) {
                        MyLog.d("Home AD------------->" + result.toString());
                        String ad_time = SPUtils.getString(getApplicationContext(), "ad_time", "");
                        if (!result.getUpdateTime().equals(ad_time)) {
                            // The response can arrive after the activity is gone, so the dialog is
                            // shown only while it is alive.
                            if (mAdDialog != null && MyUtils.isActivityAlive(mActivity)) {
                                mAdDialog.showAd(result);
                            }
                        }
                    }
                }
            });

        }
    }


    private void initAdDialog() {
        // Clicking the ad dismisses the dialog, loads the ad's link in the WebView and stores a
        // true flag under the ad's update time as the preference key.
        mAdDialog = new ShowAdDialog(this);
        mAdDialog.setClickAdListener(new ShowAdDialog.ClickAdListener() {
            @Override
            public void onAdClick(AdModel.ResultBean result) {
                mAdDialog.dismiss();
                String link = result.getImgLink();
                loadUrl(link);
                SPUtils.put(getApplicationContext(), result.getUpdateTime(), true);
            }
        });
    }


    private void initView() {
        // Both dialogs are created here, so anything that dismisses them (onPageFinished,
        // onPageError) must run only after initView.
        mLoadingDialog = new LoadingDialog(this);
        mJsAlertDialog = new OnAlertDialog(this);
        // 初始化WebView
        try {
            // The WebView is built in code so a missing or broken WebView provider can be caught:
            // the three known failure texts become a toast and leave mWebView null, while any
            // other Throwable is rethrown.
            mWebView = new AdvancedWebView(this);
        } catch (Throwable e) {
            String stackTraceStr = Log.getStackTraceString(e);
            if (stackTraceStr.contains("android.content.pm.PackageManager$NameNotFoundException") ||
                    stackTraceStr.contains("java.lang.RuntimeException: Cannot load WebView") ||
                    stackTraceStr.contains("android.webkit.WebViewFactory$MissingWebViewPackageException")) {
                e.printStackTrace();
                ToastUtil.showToast("WebView不可用");
                return;
            } else {
                throw e;
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the content area above the bottom tab bar at child index 1 and stays GONE until
        // showPage shows it after a load finishes.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_rg_root);
        mWebView.setVisibility(View.GONE);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setLayoutParams(layoutParams);
        mRlContent.addView(mWebView, 1);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.setCookiesEnabled(true);
        mWebView.setGeolocationEnabled(true);
        // Remote debugging of page content only in debug builds and only on API 19 and above,
        // where the method exists.
        if (BuildConfig.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 开发调试使用
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebSettings = mWebView.getSettings();

        String userAgent = mWebSettings.getUserAgentString();
        // Appends ";yctapp" to the default user agent, so every request from this WebView carries
        // that marker.
        mWebSettings.setUserAgentString(userAgent + ";yctapp");
        // 设置WebView字体大小不变
        mWebSettings.setTextZoom(100);
        mWebView.setUploadableFileTypes("image/*");

        mJavaScriptImp = new WebViewJavaScriptImp(this, mHandler);
        // Page script reaches the bridge as window.nativeMethod; the bridge holds mHandler, and
        // MyHandler's numbered cases are the UI actions it can trigger.
        mWebView.addJavascriptInterface(mJavaScriptImp, "nativeMethod");
        // 设置回调方法
        mWebView.setListener(this, this);
        // Starts the one-second redirect window that shouldOverrideUrlLoading measures against.
        mStartTime = System.currentTimeMillis();

        // 初始化根据 intent 启动加载窗口
        startUrl();

    }

    /**
     * 初始化根据 intent 启动加载窗口
     */
    private void startUrl() {
        // Both extras blank means a normal launch and loads the home page; otherwise the push path
        // runs. The error page's retry calls this too, so it reloads the URL of the intent that
        // launched the activity, not the page that failed.
        String noticeId = getIntent().getStringExtra("noticeId");
        String loadUrl = getIntent().getStringExtra("url");
        MyLog.d("startUrl-noticeId-" + noticeId);
        MyLog.d("startUrl-url-" + loadUrl);
        // APP初始化
        if (TextUtil.isBlank(loadUrl) && TextUtil.isBlank(noticeId)) {
            loadUrl(Constant.homePageUrl);
        } else {// 消息推送初始化
            loadPushUrl(loadUrl, noticeId);
        }
    }


    public void loadUrl(String url) {
        // Empty URLs and a missing WebView are ignored, so callers can use this before initView
        // has run or when the WebView failed to build; it also runs javascript: URLs.
        if (TextUtils.isEmpty(url)) return;
        MyLog.d("loadUrl-" + url);
        if (mWebView != null) mWebView.loadUrl(url);
    }

    /**
     * 处理消息推送
     */
    private void loadPushUrl(String url, final String noticeId) {
        // The push URL is rewritten by WebUtil.buildPushUrl before loading; when a noticeId is
        // present, a GET records the open, and its result only produces debug toasts.
        MyLog.d("loadPushUrl-noticeId-" + noticeId);
        MyLog.d("loadPushUrl-url-" + url);
        url = WebUtil.buildPushUrl(url);
        loadUrl(url);

        // 处理消息推送，调用统计接口
        if (!TextUtil.isBlank(noticeId)) {
            ToastUtil.showDebugToastFor("noticeId: " + noticeId + "，调用统计接口", 1);
            // 调用统计接口
            OkGo.get(Constant.addOpenCountUrl + noticeId + "&appId=appId123456789&appCode=yctApp").execute(new StringCallback() {
                @Override
                public void onSuccess(String data, Call call, Response response) {
                    handleStatistics((String) data, call, response);
                }

                public void handleStatistics(String s, Call call, Response response) {
                    MyLog.d("loadPushUrl-onSuccess-");
                    ToastUtil.showDebugToastFor("统计成功！", 1);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    MyLog.d("loadPushUrl-onSuccess-");
                    ToastUtil.showDebugToastFor("统计失败！原因：" + e.toString(), 1);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels a pending KILL_SELF posted by onStop or a long press of Home, so coming back
        // within 3 minutes keeps the process alive.
        if (mWebView != null) mWebView.onResume();

        // 友盟session
        MobclickAgent.onResume(this);
        // 清除Home键监听
        WebActivity.mHandler.removeMessages(KILL_SELF);

        notifyH5AppState("onResume");
    }

    public AdvancedWebView getmWebView() {
        return mWebView;
    }

    private void notifyH5AppState(String state) {
        // Builds a javascript: URL from the stored function name; e.g. "onAppState" with "onPause"
        // loads javascript:onAppState('onPause'). An empty name sends nothing.
        if (!TextUtils.isEmpty(appStateCallbackMethod)) {
            try {
                loadUrl("javascript:" + appStateCallbackMethod + "('" + state + "')");
            } catch (Throwable e) {
            }
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before super.onPause, and resumed after super.onResume in the
        // mirror call above.
        if (mWebView != null) mWebView.onPause();
        super.onPause();
        // 友盟session
        MobclickAgent.onPause(this);

        notifyH5AppState("onPause");
    }

    @Override
    protected void onDestroy() {

        // Tear-down order: WebView first, then dialogs, handlers, network, location, share SDK and
        // cookies, then animators, receivers and the optional process kill.
        if (mWebView != null) mWebView.onDestroy();
        super.onDestroy();

        // 销毁Dialog
        destroy(mLoadingDialog);
        destroy(mJsAlertDialog);
        destroy(mScanDialog);
        destroy(mAdDialog);

        // mHandler is static, so this clears everything posted to it, including delayed payment
        // callbacks and a pending KILL_SELF; onDestroy decides on killing the process itself
        // below.
        mHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.removeCallbacksAndMessages(null);

        // 清除OkHttp网络请求
        OkGo.getInstance().cancelAll();
        // 停止定位
        MapManager.stop();
        // 友盟分享释放资源
        UMShareAPI.get(this).release();

        CookieSyncManager.getInstance().sync();

        // 取消动画
        if (mFirstAnimator != null && mFirstAnimator.isRunning())
            mFirstAnimator.cancel();
        if (mSecondAnimator != null && mSecondAnimator.isRunning())
            mSecondAnimator.cancel();

        if (BuildConfig.DEBUG) {
            Log.e(TAG, "onDestroy 销毁");
        }

        ImmersionBar.with(this).destroy();

        unregisterReceiver(mForWebActivityReceiver);
        if (mHomeKeyReceiver != null) mHomeKeyReceiver.stopListening();

        // killSelf ends the process only on the one device it checks; on other devices this call
        // has no effect.
        if (isKillSelf) killSelf();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.d("onNewIntent");
        // Extras of the new intent: a noticeId takes the push path; otherwise a non-empty url is
        // loaded directly. getIntent() still returns the original intent, so the error retry in
        // startUrl is unaffected.
        String title = intent.getStringExtra("noticeId");
        String url = intent.getStringExtra("url");
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "消息推送 noticeId: " + title + "url: " + url);
        }

        MyLog.d("onNewIntent-noticeId-" + title);
        MyLog.d("onNewIntent-url-" + url);

        if (!TextUtils.isEmpty(title))
            loadPushUrl(url, title);// 处理消息推送
        else if (!TextUtils.isEmpty(url))
            loadUrl(url);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyLog.d("requestCode" + requestCode);
        MyLog.d("resultCode" + resultCode);
        // 身份证拍照返回
        if (requestCode == 17 && resultCode == 18) {
            final String filePath = CameraActivity.getImagePath(data);
            if (!TextUtils.isEmpty(filePath)) {
                final String base64;
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                base64 = Base64Util.encodeBitmapToBase64(bitmap);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The data URI goes inside a single-quoted JavaScript string
                                // argument.
                                String data = "data:image/jpeg;base64," + base64;
                                if (mWebView != null) {
                                    mWebView.loadUrl("javascript:appReturnIDCardBase64Str('" + data + "')");
                                }
                            }
                        });
                    }
                }, 500);
            }
            return;
        }
        // Every other result is passed to the WebView and to the share SDK before the
        // request-specific branches below.
        if (mWebView != null) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
        // 友盟分享
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 二维码回调
        if (requestCode == 105 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String currentPath = "";
                    if (mWebView != null) {
                        currentPath = mWebView.getUrl();
                    }
                    String scanString = bundle.getString("result_string");
                    if (TextUtil.isUnionPayQrUrl(scanString)) {
                        // The back URL is the current page without its host for a scan started in
                        // this activity (isLocalScan), and ScanManager's stored back URL
                        // otherwise.
                        loadUrl(TextUtil.buildQrLoginUrl(scanString,
                                SPUtils.getString(getApplicationContext(), "userId", ""),
                                isLocalScan ? TextUtil.stripYctHost(currentPath) : ScanManager.getBackUrl()));
                    } else if (TextUtil.isScanUrl(scanString)) {
                        loadUrl(TextUtil.buildScanUrl(scanString, isLocalScan));
                    } else if (TextUtil.isInternalHost(scanString)) {
                        loadUrl(TextUtil.appendBackUrl(scanString, isLocalScan ? TextUtil.stripYctHost(currentPath) : ScanManager.getBackUrl()));
                    } else {
                        loadUrl("https://app-prod.example/mobileapp/apptips/apptips.html");
                        ScanManager.setScanResult(scanString);
                    }
                    ScanManager.resetScan();
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.showToast("二维码解析失败！");
                }
            } else {
                return;
            }
            isLocalScan = false;
            return;
        }


        // Payment SDK result for request 10000: success shows a loading dialog for 1.5 s and then
        // loads the payment callback URL held by WebNativeConstant.
        if (requestCode == 10000) {
            if (resultCode == YXPayment.PAY_SUCCESS.intValue()) { // 支付成功
                mLoadingDialog.show();
                mLoadingDialog.setMessage("支付成功，请稍后!");
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        mLoadingDialog.dismiss();
                        loadUrl(WebNativeConstant.getPayCallBackUrl());
                    }
                }, 1500);
            } else if (resultCode == YXPayment.PAY_CANCEL.intValue()) { // 支付取消
                ToastUtil.showToast("支付取消！");
            } else {// 支付失败
                ToastUtil.showToast("支付失败！");
            }
        }
        // Checked for every request code: a "pay_result" extra of success, cancel or fail, in any
        // letter case, gets the same handling as the SDK result above; other values do nothing.
        if (data != null && data.getExtras() != null) {
            String result = data.getExtras().getString("pay_result");
            if (result != null && result.equalsIgnoreCase("success")) {
                mLoadingDialog.show();
                mLoadingDialog.setMessage("支付成功，请稍后!");
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        mLoadingDialog.dismiss();
                        loadUrl(WebNativeConstant.getPayCallBackUrl());
                    }
                }, 1500);
            } else if (result != null && result.equalsIgnoreCase("cancel")) {
                ToastUtil.showToast("支付取消！");
            } else if (result != null && result.equalsIgnoreCase("fail")) {
                ToastUtil.showToast("支付失败！");
            }
        }
        // 从权限设置页返回后重新申请权限
        if (requestCode == 11002) {
            // 11002, 11003 and 11005 are the request codes passed to the settings dialogs in the
            // denied-permission callbacks, so coming back from system settings runs the same
            // request again; the 11001 of the initial request has no branch.
            requestCameraPermission(101);   // 相机扫码权限申请
        }
        if (requestCode == 11003) {
            requestCameraPermission(102);   // 相机识别身份证权限申请
        }
        if (requestCode == 11005) {
            requestFindLocationPermission();    // 获取定位权限
        }
    }

    // 开启导航页面
    private void openGuideFragment() {
        // 1.获取FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        // 2.开启一个事务
        FragmentTransaction transaction = fm.beginTransaction();

        // A new instance each time, kept in the field so clickedOnGuide4 can remove it.
        mGuideFragment = GuideFragment.newInstance();

        // 3.调用add()
        transaction.add(R.id.id_content, mGuideFragment);

        // 4.提交事务
        transaction.commit();
    }

    private void openAgreementPage() {

        // Only an accepted agreement builds the WebView when the popup closes; if it was declined,
        // mWebView stays null.
        new AgreementPopwin().setDismissionListener(new OnDismissionListener() {
            @Override
            public void onDismiss() {
                if (SPUtils.isAgreementAccepted(getApplicationContext())) {
                    initView();
                }
            }
        }).showAgreement(this);
    }

    /**
     * 用户完成所有引导动画的回调函数
     */
    public void clickedOnGuide4() {
        // Leaves fullscreen and removes the guide. The ad is fetched here only if the first page
        // already finished; otherwise showPage fetches it once that page finishes.
        fitScreen();
        if (mGuideFragment != null) {
            FragmentManager fm = this.getSupportFragmentManager();

            fm.beginTransaction()
                    .remove(mGuideFragment)
                    .commit();
        }

        // 判断首页 是否加载完毕
        if (isFirstPageLoaded)
            initAd();
    }

    // 打开图片识别
    public void openFaceDetectionFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replaces whatever fragment is in id_content, the same container the guide uses.
        Fragment faceDetectionFragment = FaceDetectionFragment.newInstance();
        transaction.replace(R.id.id_content, faceDetectionFragment);
        transaction.commit();
    }

    // 打开 上次图片识别
    public void openPreviousFaceDetectionFragment(String name, String idNum) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        /*
          传递参数
         */
        Fragment previousFaceDetectionFragment = PreviousFaceDetectionFragment.newInstance(name, idNum);
        transaction.replace(R.id.id_content, previousFaceDetectionFragment);
        transaction.commit();
    }

    public void openFaceDetectionProtocolFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Added rather than replaced, so it sits over any fragment already in the container.
        transaction.add(R.id.id_content, FaceDetectionProtocolFragment.newInstance());
        transaction.commit();
    }


    @Override
    public void onBackPressed() {
        // Fragments that implement the back handler get the press first; if none consumes it, an
        // error page with no network exits the app, and anything else goes through dealBackPress.
        boolean backHelpered = BackHandlerHelper.handleBackPress(this);
        if (!backHelpered) {
            // 如果当前页面是错误页面，同时，网络状态是断开的，这时候应该关闭App了
            if (!DeviceUtil.isNetworkAvailable(this) && isErrorPage) {
                mJavaScriptImp.appExit();
                return;
            }
            dealBackPress();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Start of a load: counters and env views are updated, the previous load's timers are
        // cleared, isTimeout and isErrorPage reset and tabs disabled until showPage enables them
        // again.
        pageStartLoadCount++;
        MyLog.d("页面开始：" + url);
        showToolBarOnChangeEnv(url);

        checkEnvUrl(url);

        mIsLoading = true;
        // Clearing before posting restarts the 45 s clock on each redirect, so only a single URL
        // that hangs for 45 s times out.
        mTimeoutHandler.removeCallbacksAndMessages(null);
        isTimeout = false;
        isErrorPage = false;

        setTabEnable(false);
        showProgressView(url);

        // Pages outside the app's own URLs get the default toolbar color.
        if (!TextUtil.isYctUrl(url)) {
            resetToolbarColor();
        }

        // 5秒后隐藏loading样式
        mTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTvLoading.getVisibility() == View.VISIBLE)
                    mTvLoading.setVisibility(View.GONE);
            }
        }, 5000);

        // 加载超时处理
        mTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showErrorPage();
                isTimeout = true;
                mWebView.stopLoading();
                hideProgressBar();
            }
        }, 45 * 1000);

        // 网络无法连接时不显示进度条动画
        if (!DeviceUtil.isNetworkAvailable(getApplicationContext())) {
            return;
        }

        // 显示进度条动画
        if (!isAnimationLoad && mProgressBar.getVisibility() == View.VISIBLE) {
            isAnimationLoad = true;
            startProgressAnimation();
        }
    }

    /**
     * 显示加载动画
     */
    private void showProgressView(final String url) {
        // The first page and the search page show the full loading view; later loads show the thin
        // progress bar instead. While the guide is needed the choice runs 500 ms later.
        if (SPUtils.isGuideNeeded(getApplicationContext()))
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //如果是首页加载刷新（首次除外），如果是搜索页面不显示progress
                    if (isFirstPageLoaded && !url.contains(Constant.searchViewUrl)) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mTvLoading.setVisibility(View.GONE);
                    } else {
                        mTvLoading.setVisibility(View.VISIBLE);
                    }
                }
            }, 500);
        else {
            if (isFirstPageLoaded && !url.contains(Constant.searchViewUrl)) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvLoading.setVisibility(View.GONE);
            } else {
                mTvLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置WebView的JS是否可用（enabledJSForBindCardViewPage为true时不再修改）。
     */
    private void setJavaScriptEnabledForBindCardViewPage(boolean isEnabled) {
        // No-op while the bind-card flag is set or before initView has created the settings.
        if (!enabledJSForBindCardViewPage && mWebSettings != null) {
            mWebSettings.setJavaScriptEnabled(isEnabled);

        }
    }

    @Override
    public void onPageFinished(final String url) {

        // 关闭所有Dialog
        mLoadingDialog.dismiss();

        mIsLoading = false;
        if (BuildConfig.DEBUG) {
            String cookie = CookieManager.getInstance().getCookie(url);
            MyLog.d("\n页面加载完成(" + mWebView.getTitle() + ")：" + url + "\nCookie：" + cookie);
        }

        if (!enabledJSForBindCardViewPage) {
            // 返回到绑卡页时暂时禁用JS
            if (isPressBack && url.contains("mobileapp/cmbwallet/bindCardView")) {
                setJavaScriptEnabledForBindCardViewPage(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setJavaScriptEnabledForBindCardViewPage(true);
                    }
                }, 1500);
            } else {
                setJavaScriptEnabledForBindCardViewPage(true);
            }
        }

        isPressBack = false;

        // 取消超时任务
        mTimeoutHandler.removeCallbacksAndMessages(null);
        // A finish after the timeout is ignored, leaving the error page on screen.
        if (isTimeout) {
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "onPageFinished:页面超时处理 ");
            }
            return;
        }

        // Pages whose URL contains both "wifi" and "PUSH_URL_KEY=" finish without any UI update.
        if (!TextUtils.isEmpty(url)
                && url.contains("wifi")
                && url.contains("PUSH_URL_KEY=")) {
            return;
        }

        if (mFirstAnimator != null && mFirstAnimator.isStarted())
            mFirstAnimator.cancel();
        if (mSecondAnimator != null && mSecondAnimator.isStarted())
            mSecondAnimator.cancel();

        // Shown at 100 just before showPage hides and resets the bar.
        mProgressBar.setProgress(100);


        if (!isFirstPageLoaded) {
            isFirstPageLoaded = true;
        }

        /**
         * 控制是否显示标题
         */
        MyLog.d("是否显示标题-isShowTitle-0->" + isShowTitle);

        // With no saved home page the URL rules decide the title; with one saved it is always
        // shown. WebUtil's no-title list is checked last and wins either way, e.g. a no-title URL
        // ends with isShowTitle false.
        if (!SPUtils.hasSavedHomePage(BaseApplication.application, Constant.homePageUrl)) {
            if (WebUtil.isHiddenTitleUrl(url)) {
                isShowTitle = false;
            } else if (mLastUrl.contains("mobileapp/toLogin")) {
                isShowTitle = true;
            } else if (url.contains("mobileapp/patient/toEdit")) {
                isShowTitle = true;
            } else if (TextUtil.containsH5Link(url)) {
                isShowTitle = true;
            }
        } else {
            if (!isShowTitle) {
                isShowTitle = true;
            }
        }
        if (WebUtil.isNoTitleUrl(url)) {
            isShowTitle = false;
        }
        MyLog.d("是否显示标题-isShowTitle-1->" + isShowTitle);

        showPage(url);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Clears the timeout and shows the error page; isTimeout stays false, so a back press goes
        // back instead of reloading.
        mIsLoading = false;
        if (BuildConfig.DEBUG) {
            Log.e(TAG, "页面错误:" + description + ":" + errorCode + "url: " + failingUrl);
        }
        isTimeout = false;
        mTimeoutHandler.removeCallbacksAndMessages(null);
        showErrorPage();
        mLoadingDialog.dismiss();
        hideProgressBar();
    }

    public void showErrorPage() {
        // Hides the whole content container, WebView included; showPage and the retry paths bring
        // it back.
        isErrorPage = true;
        mRlContent.setVisibility(View.GONE);
        mRlError.setVisibility(View.VISIBLE);
        mTvLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // AdvancedWebView adds the file to the system download list; the toast reports whether
        // that worked.
        if (AdvancedWebView.addToDownloads(this, url, suggestedFilename)) {
            ToastUtil.showToast("已将\"" + suggestedFilename + "\"添加至下载列表");
        } else {
            ToastUtil.showToast("\"" + suggestedFilename + "\"下载失败");
        }
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    private void startProgressAnimation() {
        // The listeners are attached only on the first call; later loads reuse them and only reset
        // progress and restart.
        if (mFirstAnimator == null) {
            // 初始化加载条逻辑
            mFirstAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", 0, 70);
            mFirstAnimator.setDuration(3000);
            mFirstAnimator.setInterpolator(new DecelerateInterpolator());
            mFirstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();
                    // Progress follows the interpolated fraction, e.g. 0.5 gives 35 in this stage,
                    // and 70 + 0.5 × 25 = 82 in the second.
                    mProgressBar.setProgress((int) (animatedFraction * 70));
                }
            });
            mFirstAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also ends the animation, but at a value below 70, so the second
                    // stage only starts after an uncancelled run that reached 70.
                    if (mProgressBar.getProgress() == 70) {
                        if (mSecondAnimator == null) {
                            mSecondAnimator = ObjectAnimator.ofInt(mProgressBar, "progress", 70, 95);
                            mSecondAnimator.setDuration(25000);
                            mSecondAnimator.setInterpolator(new DecelerateInterpolator());
                            mSecondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float animatedFraction = animation.getAnimatedFraction();
                                    mProgressBar.setProgress((int) (70 + animatedFraction * 25));
                                }
                            });
                        }
                        mSecondAnimator.start();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Reset to 0 and restart, which also restarts an animator that is still running.
        mProgressBar.setProgress(0);
        mFirstAnimator.start();

    }

    private void setTabEnable(boolean enable) {
        // All five tabs change together; onPageStarted disables them and showPage enables them
        // again unless a forced update is active.
        mHomeTab.setEnabled(enable);
        mMsgTab.setEnabled(enable);
        mMineTab.setEnabled(enable);
        mMallTab.setEnabled(enable);
        mBaikeTab.setEnabled(enable);
    }


    @OnClick({2131230895, 2131230971, 2131230965, 2131230969, 2131230828, 2131231026, 2131230789, 2131230894,
            2131231031, 2131231038, 2131231017, 2131230790, 2131231033, 2131231064})
    public void onClick(View v) {
        // Tab cases return early when the tab is already current or a load is running; most cases
        // first turn JavaScript back on for the bind-card logic.
        switch (v.getId()) {
            case R.id.home_name:
                setJavaScriptEnabledForBindCardViewPage(true);
                // 错误页面且没有网络时提示，否则重新加载首页
                if (isErrorPage && !DeviceUtil.isNetworkAvailable(this)) {
                    ToastUtil.showToast(BaseApplication.application
                            .getResources().getText(R.string.toast_network_disable).toString());
                    return;
                }
                loadUrl(Constant.homePageUrl);
                mRlError.setVisibility(View.GONE);
                mHomeTab.setChecked(true);
                break;
            case R.id.back:// toolbar的返回按钮
                dealBackPress();
                break;
            case R.id.share_btn:
                // Runs the page's share callback whose name the bridge stored; nothing happens if
                // none was set.
                String methodName = mJavaScriptImp.getShowShareButtonCallBackMethod();
                if (!TextUtils.isEmpty(methodName)) {
                    loadUrl("javascript:" + methodName + "()");// 触发页面的分享回调方法
                }
                break;
            case R.id.scan:// 扫码
                isLocalScan = true;
                scanQRCode();
                break;
            case R.id.rg_scan:// 二维码弹框
                // The scan dialog is built once and reused; its bank-card and payment-code items
                // call page functions with the current URL stripped of its host.
                if (mScanDialog == null) {
                    mScanDialog = new ScanDialog(this);
                    mScanDialog.setItemClickListener(new ScanDialog.ItemClickListener() {
                        @Override
                        public void onItemClick(int id) {
                            switch (id) {
                                case R.id.dg_yhk:// 我的银行卡
                                    mWebView.loadUrl("javascript:scanCommon.myBankCard('" + TextUtil.stripYctHost(mWebView.getUrl()) + "')");
                                    mScanDialog.dismiss();
                                    break;
                                case R.id.dg_scan:// 扫码
                                    isLocalScan = true;
                                    scanQRCode();
                                    mScanDialog.dismiss();
                                    break;
                                case R.id.dg_fkm:// 付款码
                                    mWebView.loadUrl("javascript:scanCommon.paymentCode('" + TextUtil.stripYctHost(mWebView.getUrl()) + "')");
                                    mScanDialog.dismiss();
                                    if (BuildConfig.DEBUG) {
                                        Log.e(TAG, "mCurrentTab:" + mCurrentTab);
                                    }
                                    break;
                                case R.id.dg_close:
                                    mScanDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                mScanDialog.show();
                break;
            case R.id.msg_tab:
                setJavaScriptEnabledForBindCardViewPage(true);
                // Message and mine tabs add userId and the stored login account as query
                // parameters.
                if (isCurrentTab(2) || mIsLoading) return;
                mCurrentTab = 2;
                String sp_login_name = SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl);
                loadUrl(Constant.msgListUrl + "?appId=appId123456789&appCode=yctApp&userId=" + SPUtils.getString(BaseApplication.application, "userId", "") + "&account=" + sp_login_name);
                break;
            case R.id.mine_tab:
                setJavaScriptEnabledForBindCardViewPage(true);
                if (isCurrentTab(3) || mIsLoading) return;
                mCurrentTab = 3;
                String sp_login_name2 = SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl);
                loadUrl(Constant.personUrl + "?appId=appId123456789&appCode=yctApp&userId=" + SPUtils.getString(BaseApplication.application, "userId", "") + "&account=" + sp_login_name2);
                break;
            case R.id.mall_tab:
                // Unlike the other tabs, the mall tab doesn't turn JavaScript back on first.
                if (isCurrentTab(4) || mIsLoading) return;
                mCurrentTab = 4;
                loadUrl(WebNativeConstant.getMallUrl());
                break;
            case R.id.home_tab:
                setJavaScriptEnabledForBindCardViewPage(true);
                if (isCurrentTab(1) || mIsLoading) return;
                toHomePage();
                break;
            case R.id.rl_error:// 错误页，重新加载
                // Retry runs startUrl, so it loads the launching intent's URL rather than
                // reloading the failed page.
                if (!DeviceUtil.isNetworkAvailable(BaseApplication.application)) {
                    ToastUtil.showToast("出错了，请检查网络！");
                } else {
                    mRlError.setVisibility(View.GONE);
                    isErrorPage = false;
                    startUrl();
                }
                break;
            case R.id.rl_search:
                loadUrl(Constant.searchViewUrl);// 跳转搜索列表
                mJavaScriptImp.appStatisticalClick("首页搜索");
                break;
            case R.id.rl_setting:
                loadUrl(Constant.settingsUrl + "&account=" + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl) + "&userId=" + SPUtils.getString(getApplicationContext(), "userId", ""));
                break;
            case R.id.change_env:// 切换环境
                // Prevents onDestroy from killing the process while switching environments.
                isKillSelf = false;
                startActivity(new Intent(this, ChangeEnvironmentActivity.class));
                break;
            default:
                break;
        }
    }

    private void register_ForWebActivityReceiver() {
        mForWebActivityReceiver = new ForWebActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("sun309_healthy_yct");
        // Only the splash in this app may send it: not exported, or below Android 13 guarded by
        // the app's own signature permission.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mForWebActivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mForWebActivityReceiver, filter, getPackageName() + ".permission.WEB_READY", null);
        }
    }

    private class ForWebActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras come back as false or null.
            boolean showedAd = intent.getBooleanExtra("showedAd", false);
            String jumpUrl = intent.getStringExtra("jumpUrl");
            boolean clickedSkip = intent.getBooleanExtra("clickedSkip", false);
            boolean clickedAd = intent.getBooleanExtra("clickedAd", false);
            readyForWebActivity(showedAd, jumpUrl, clickedSkip, clickedAd);
        }
    }

    private void readyForWebActivity(boolean showedAd, String jumpUrl, boolean clickedSkip, boolean clickedAd) {
        // The jump URL is only followed when an ad was actually shown.
        if (!showedAd) jumpUrl = null;// 未显示过广告，则不跳转广告url
        // Below 80 % the loading views stay until showPage hides them when the page finishes.
        if (onProgressChanged_Progress >= 80) {
            mProgressBar.setVisibility(View.GONE);
            mTvLoading.setVisibility(View.GONE);
        }
        fitScreen();

        // No ad: the overlap view shows for 1.5 s and then fades out over 300 ms; when it is gone,
        // the env tip runs and the ad is fetched if the first page has loaded and no guide is
        // pending.
        if (!showedAd) {
            v_overlap.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v_overlap.setOnGoneListener(new OverlapView.OnGoneListener() {
                        @Override
                        public void onGone() {
                            showEnvTip();
                            if (isFirstPageLoaded // 页面加载完成
                                    && !SPUtils.isGuideNeeded(getApplicationContext())) // 无引导动画要加载
                                initAd();
                        }
                    });
                    v_overlap.fadeOutAndHide(300);
                }
            }, 1500);
        } else {
            // Ad shown: the env tip waits LaunchActivity.countdown seconds, e.g. 3 gives 3000 ms,
            // or runs now at zero or below.
            if (LaunchActivity.countdown <= 0) {
                showEnvTip();
            } else
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEnvTip();
                    }
                }, LaunchActivity.countdown * 1000);
            v_overlap.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(jumpUrl))
            loadUrl(jumpUrl);

        if (clickedSkip)
            MyLog.d("广告神策统计 跳过");
        if (clickedAd)
            MyLog.d("广告神策统计 点击");
    }

    private void fitScreen() {
        // Leaves fullscreen and colors the status bar from the toolbar's background, which must
        // stay a plain ColorDrawable or the cast throws; setBackgroundColor keeps it one.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        ImmersionBar.with(this)
                .statusBarView(status_bar_view)
                .keyboardEnable(true)
                .statusBarColorInt(((ColorDrawable) mToolbar.getBackground()).getColor())
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }


    /**
     * 加载首页
     */
    private void toHomePage() {
        mCurrentTab = 1;
        String sp_login_name = SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl);
        // Appends "&userId=…&account=…" directly after Constant.homePageUrl without adding a
        // separator of its own.
        loadUrl(Constant.homePageUrl + "&userId=" + SPUtils.getString(BaseApplication.application, "userId", "") + "&account=" + sp_login_name);
    }

    /**
     * Debounce flag: a second openCMBApp within 3 s of a launch only shows a toast.
     */
    private boolean openingCMBApp = false;

    /**
     * 打开招行APP
     *
     * @param firstLoadUrl
     */
    public void openCMBApp(String firstLoadUrl) {
        // When the app checked by CMBAppUtils is missing, a toast appears and its mobile page
        // loads in the WebView after 1 s.
        if (CMBAppUtils.isCmbAppInstalled()) {
            if (openingCMBApp) {
                ToastUtil.showReusableToast("正在启动招商银行APP，请稍后...");
                return;
            }
            openingCMBApp = true;
            CMBAppUtils.openCmbApp(firstLoadUrl);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    openingCMBApp = false;
                }
            }, 3000);
        } else {
            openingCMBApp = false;
            ToastUtil.showToast("未安装招商银行APP");
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    loadUrl("https://m.cmbchina.com/app2/index.html");
                }
            }, 1000);
        }
    }

    /**
     * 扫码就医
     */
    private void scanQRCode() {
        // Records the click, then asks for the camera; when granted, getCamera_ScanPermissionYes
        // opens CustomCaptureActivity with request code 105.
        mJavaScriptImp.appStatisticalClick("扫码");
        requestCameraPermission(CAMERA_SCAN_PERMISSION);
    }

    /**
     * 是否是当前tab
     */
    private boolean isCurrentTab(int currentTab) {
        return currentTab == mCurrentTab;
    }

    private void destroy(Dialog dialog) {
        // Null-safe; dismisses only dialogs that are showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 隐藏进度条
     */
    private void hideProgressBar() {

        /**
         * 关闭进度循环执行的动画
         */
        if (mFirstAnimator != null && mFirstAnimator.isStarted()) {
            // Animators are cancelled before the reset so their update listeners can't write
            // progress afterwards; clearing isAnimationLoad lets the next onPageStarted start them
            // again.
            mFirstAnimator.cancel();
        }
        if (mSecondAnimator != null && mSecondAnimator.isStarted()) {
            mSecondAnimator.cancel();
        }
        mProgressBar.setVisibility(View.GONE);
        isAnimationLoad = false;
        mProgressBar.setProgress(0);
    }

    /**
     * 根据当前URL 重置CheckTab
     */
    private void resetCheckTab() {
        // Reads the URL now but checks the tabs 500 ms later, against that captured URL.
        final String url = mWebView.getUrl();
        if (TextUtil.isBlank(url))
            return;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (url.contains(Constant.toHomePageUrl)) {
                    mHomeTab.setChecked(true);
                    mCurrentTab = 1;
                } else if (url.contains(Constant.msgListUrl)) {
                    mMsgTab.setChecked(true);
                    mCurrentTab = 2;
                } else if (url.contains(Constant.personUrl)) {
                    mMineTab.setChecked(true);
                    mCurrentTab = 3;
                }
            }
        }, 500);
    }

    /**
     * 返回事件处理
     */
    private void dealBackPress() {
        // Ordered rules, first match wins: empty URL, page-set back target, shop page, three
        // history redirects, bank-card scan page, two pages that go home, cashier redirect,
        // CCB-style pay pages, then exit, offline, timeout, loading, error, first-level and
        // register rules, then native or page back.
        setJavaScriptEnabledForBindCardViewPage(true);
        isPressBack = true;
        // getUrl() is null before any load, which TextUtils.isEmpty covers; mWebView itself must
        // already exist.
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            toHomePage();
            return;
        }

        // A back target set by the page is used once; both bridge fields are cleared after it is
        // applied.
        if (h5SetGoBack()) {
            mJavaScriptImp.appGoBack_backToData = false;
            mJavaScriptImp.appGoBack_data = null;
            return;
        }

        if (TextUtil.isShopUrl(mWebView.getUrl())) {
            toHomePage();
            return;
        }

        if (dealYiWangTongRedirect()) {
            return;
        }
        if (dealYiZhaoQianBaoRedirect()) {
            return;
        }
        if (dealYiZhaoQianBaoBindCardRedirect()) {
            return;
        }

        if (TextUtil.isBankCardScanUrl(mWebView.getUrl())) {// 银行卡扫描，直接跳到个人中心页面
            loadUrl(Constant.personUrl + "?appId=appId123456789&appCode=yctApp&userId=" + SPUtils.getString(BaseApplication.application, "userId", "") + "&account=" + SPUtils.getStringValue("cookiesLoginAccount", Constant.homePageUrl));
            return;
        }

        if (mWebView.getUrl().contains("mobileapp/appUser/toInformationComplete")) {
            toHomePage();
            return;
        }

        if (mWebView.getUrl().contains("mobileapp/regUser/toEditPsSuccess")) {
            toHomePage();
            return;
        }


        if (dealUnionRedirect()) {
            return;
        }

        if (dealCCBPageBack()) {
            return;
        }

        // 首页未加载过、主页面或商城页面时直接退出
        if (!isFirstPageLoaded || TextUtil.containsH5Link(mWebView.getUrl())
                || WebNativeConstant.isMallUrl(mWebView.getUrl())) {
            mJavaScriptImp.appExit();
            return;
        }

        // 如果手机没网，又是错误页面。
        if (!DeviceUtil.isNetworkAvailable(this) && isErrorPage) {
            ToastUtil.showToast(getString(R.string.toast_network_disable));
            return;
        }

        if (isTimeout) {// 超时则重载当前页面
            mRlError.setVisibility(View.GONE);
            mWebView.reload();
            return;
        }

        // A visible progress bar means a load is running, so back stops it instead of navigating.
        if (mProgressBar.getVisibility() == View.VISIBLE) {// 正在加载时，停止加载
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "backpress: 隐藏 loading");
            }
            mWebView.stopLoading();
            return;
        }

        if (isErrorPage) {
            mRlError.setVisibility(View.GONE);
            mWebView.goBack();
            return;
        }

        if (WebUtil.isFirstLevelPage(mWebView)) {
            loadUrl(Constant.homePageUrl);
            return;
        }
        if (isBackRegister()) {// 从编辑补充信息页面返回到个人中心
            mCurrentTab = 3;
            loadUrl(Constant.personUrl + "?appId=appId123456789&appCode=yctApp&userId=" + SPUtils.getString(BaseApplication.application, "userId", ""));
            return;
        }

        // When the page handles back, backPage() is called; if the page lacks it, onConsoleMessage
        // catches the error and goes back natively.
        if (!WebNativeConstant.isBackHandH5()) { // 原生处理返回
            if (mWebView.canGoBack()) {
                if (WebUtil.needsThreeStepBack(mWebView)) {
                    try {
                        // Three steps back for pages WebUtil marks that way; if this throws, the
                        // home page is loaded instead.
                        mWebView.goBackOrForward(-3);
                    } catch (Exception e) {
                        loadUrl(Constant.homePageUrl);
                    }
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, "回退3step");
                    }
                } else {
                    mWebView.goBack();
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, "goback");
                    }
                }
            } else {
                mJavaScriptImp.appExit();
            }
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "自处理返回事件");
            }
        } else { // 网页处理返回
            mWebView.loadUrl("javascript:backPage()");
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "网页处理返回事件");
            }
        }

    }

    private boolean dealYiWangTongRedirect() {
        // On these two pages, walks history backwards from the current entry counting steps until
        // a cashier-center URL. Example: [cashier, A, B current] counts B and A, stops at the
        // cashier, and goes back 2. Indexes before the start return null and aren't counted.
        if (mWebView.getUrl().contains("cmbchina.com/mobilehtml/DebitCard/M_NetPay/OneNetRegister/NP_BindCard.aspx") ||
                mWebView.getUrl().contains("cmbchina.com/EUserPayOS/BaseHttp.dll")) {
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            int size = mWebBackForwardList.getSize();
            int backIndex = 0;
            for (int i = 0; i < size; i++) {
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - i);
                if (item != null) {
                    String url = "" + item.getUrl();
                    if (url.contains("cashier.example/trade/cashierCenter")) {
                        break;
                    } else
                        backIndex++;
                }
            }
            if (backIndex > 0) {
                mWebView.goBackOrForward(-backIndex);
                return true;
            }
        }
        return false;
    }

    private boolean dealYiZhaoQianBaoRedirect() {
        // Same walk, stopping at the home or person page; e.g. [home, X, wallet current] goes back
        // 2 to home.
        if (mWebView.getUrl().contains("INocardAcc/Wallet/AM_WalletEntry.aspx")) {
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            int size = mWebBackForwardList.getSize();
            int backIndex = 0;
            for (int i = 0; i < size; i++) {
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - i);
                if (item != null) {
                    String url = "" + item.getUrl();
                    if (url.contains("mobileapp/toHomePage") ||
                            url.contains("mobileapp/appUser/toPerson")) {
                        break;
                    } else
                        backIndex++;
                }
            }
            if (backIndex > 0) {
                mWebView.goBackOrForward(-backIndex);
                return true;
            }
        }
        return false;
    }

    private boolean dealYiZhaoQianBaoBindCardRedirect() {
        // Walks back until the bind-card page while counting every entry, entries that aren't the
        // last-step page, entries that aren't the scan page and entries before the bind-card page.
        // Example: [home, bindCard, lastOneStep, authPay current] gives 3, 2, 3 and 2, so it goes
        // back 2 to bindCard.
        if (mWebView.getUrl().contains("mobile/zh_CN/authPayIndex.action")) {
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            int size = mWebBackForwardList.getSize();
            int backIndex = 0;
            int backIndexLastOneStep = 0;
            int backIndexMyBankCard = 0;
            int backIndexBindCardPage = 0;
            for (int i = 0; i < size; i++) {
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - i);
                if (item != null) {
                    String url = "" + item.getUrl();
                    backIndex++;
                    if (url.contains("mobileapp/cmbwallet/lastOneStepView")) {
                    } else {
                        backIndexLastOneStep++;
                    }
                    if (url.contains("mobileapp/bankcard/myBankCardByScan")) {
                    } else {
                        backIndexMyBankCard++;
                    }
                    if (url.contains("mobileapp/cmbwallet/bindCardView")) {
                        break;
                    } else {
                        backIndexBindCardPage++;
                    }
                }
            }
            // Each branch requires the bind-card page to have been found (its count below the
            // total); when it wasn't, the counts are equal and the method returns false.
            if (backIndexBindCardPage > 0 && backIndexBindCardPage < backIndex) {
                mWebView.goBackOrForward(-backIndexBindCardPage);
                return true;
            } else if (backIndexLastOneStep > 0 && backIndexBindCardPage < backIndex) {
                mWebView.goBackOrForward(-backIndexLastOneStep);
                return true;
            } else if (backIndexMyBankCard > 0 && backIndexBindCardPage < backIndex) {
                mWebView.goBackOrForward(-backIndexMyBankCard);
                return true;
            }
        }
        return false;
    }

    private boolean h5SetGoBack() {
        // Bridge-set back target: an empty value never applies.
        if (TextUtils.isEmpty(mJavaScriptImp.appGoBack_data)) {
            mJavaScriptImp.appGoBack_backToData = false;
            return false;
        }
        if (!mJavaScriptImp.appGoBack_backToData) {
            // Without backToData, a URL is loaded as a new page and an integer is taken as a step
            // count made negative, e.g. "2" and "-2" both go back 2. Any other text falls through
            // and returns false.
            if (RegexUtils.isURL(mJavaScriptImp.appGoBack_data)) { // 直接加载页面指定的url
                loadUrl(mJavaScriptImp.appGoBack_data);
                return true;
            } else if (MyUtils.isInteger(mJavaScriptImp.appGoBack_data)) {// 按页面指定的步数回退
                int i = Integer.parseInt(mJavaScriptImp.appGoBack_data);
                if (i > 0) {
                    i = -i;
                }
                mWebView.goBackOrForward(i);
                return true;
            }
        } else {
            // With backToData, goes back through history to the newest entry containing that URL;
            // if none contains it, nothing happens and false is returned.
            if (RegexUtils.isURL(mJavaScriptImp.appGoBack_data)) {// 在历史记录中回退到指定的页面
                WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
                int currentIndex = mWebBackForwardList.getCurrentIndex();
                int size = mWebBackForwardList.getSize();
                int backIndex = 0;
                for (int i = 0; i < size; i++) {
                    WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - i);
                    if (item != null) {
                        String url = "" + item.getUrl();
                        if (url.contains(mJavaScriptImp.appGoBack_data)) {
                            break;
                        } else
                            backIndex++;
                    }
                }
                if (backIndex > 0) {
                    mWebView.goBackOrForward(-backIndex);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 处理银联重定向，回到历史记录中的绑卡页面
     *
     * @return
     */
    private boolean dealUnionRedirect() {
        boolean handled = false;

        // On a cashier page, searches history from the previous entry backwards for the bank-card
        // scan page and loads it as a new page, adding "?unionBcUserId=" plus the stored userId
        // when that parameter is missing.
        if (TextUtil.isCashierUrl(mWebView.getUrl())) {
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            int size = mWebBackForwardList.getSize();
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "size:" + size);
            }
            // 对所有历史记录进行遍历
            for (int i = 1; i < size; i++) {
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - i);
                if (item != null) {
                    String url = "" + item.getUrl();
                    if (url.contains(Constant.bankCardScanUrl)) {
                        if (!url.contains("unionBcUserId=")) {// 没有unionBcUserId，则用userId
                            loadUrl(url + "?unionBcUserId=" + SPUtils.getString(getApplicationContext(), "userId", ""));
                        } else {
                            loadUrl(url);
                        }
                        handled = true;
                        break;
                    }
                }
            }
        }
        return handled;
    }

    private boolean isBackRegister() {
        // On the patient edit page, back is taken over (true) unless an earlier history entry is
        // the patient list page.
        if (mWebView.getUrl().contains("mobileapp/patient/toEdit")) {// 从编辑补充信息页面返回
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            int size = mWebBackForwardList.getSize();
            if (BuildConfig.DEBUG) {
                Log.e(TAG, "size:" + size);
            }
            // 对所有历史记录进行遍历
            for (int i = 1; i < size; i++) {
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(currentIndex - i);
                if (item != null) {
                    String url = "" + item.getUrl();
                    MyLog.d("url ---" + url);
                    if (url.contains("mobileapp/patient/findListByUser")) {// 从就诊人列表进入，不拦截返回
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    private boolean dealCCBPageBack() {
        // Counts every history entry matching the pay-URL test and goes back one more than that
        // count; e.g. [home, page, pay1, pay2 current] gives backStep 3 and lands on home.
        if (TextUtil.isCcbPayUrl(mWebView.getUrl())) {
            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            int size = mWebBackForwardList.getSize();
            int backStep = 1;
            for (int i = 0; i < size; i++) {
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(i);
                String url = item.getUrl();
                if (TextUtil.isCcbPayUrl(url)) {
                    backStep += 1;
                }
            }
            if (backStep > 1) {
                mWebView.goBackOrForward(-backStep);
                return true;
            }
        }
        return false;
    }

    /**
     * 页面加载完成后统一处理界面显示
     */
    private void showPage(String url) {
        MyLog.d("onPageFinishedUrl " + url);
        // Message-center pages select the message tab even when they weren't opened through it.
        if (!TextUtils.isEmpty(url) && url.contains("mobileapp/msgcenter")) {
            mMsgTab.setChecked(true);
            mCurrentTab = 2;
        }
        String title = mWebView.getTitle();
        // A title containing one of these server or error texts is replaced by the fixed app
        // title.
        if (!TextUtils.isEmpty(title) && (title.contains("yct") || title.contains("Tomcat") || title.contains("Bad Gate"))) {
            mTitle.setText("医程通");
        } else {// 设置顶部title
            mTitle.setText(mWebView.getTitle());
        }
        mLastUrl = url;
        // Primary-link pages show search and scan in the toolbar instead of the title.
        mSearch.setVisibility(TextUtil.containsPrimaryLink(url) ? View.VISIBLE : View.GONE);
        mScan.setVisibility(TextUtil.containsPrimaryLink(url) ? View.VISIBLE : View.GONE);
        mTitle.setVisibility(!TextUtil.containsPrimaryLink(url) ? View.VISIBLE : View.GONE);
        // Inner pages hide the tab bar and show back and home buttons; main and mall pages show
        // the tabs, hand back handling back to native code, clear forceHideToolbar and reset the
        // toolbar color.
        if (!TextUtil.containsH5Link(url) && !WebNativeConstant.isMallUrl(url)) {// 非主页面
            change_env.setVisibility(View.GONE);
            mLlRgRoot.setVisibility(View.GONE);
            mHomeName.setVisibility(View.VISIBLE);
            mBack.setVisibility(View.VISIBLE);
            mScan.setVisibility(View.GONE);
            if (mRlSetting.getVisibility() == View.VISIBLE) {
                mRlSetting.setVisibility(View.GONE);
            }
        } else {
            WebNativeConstant.setIsBackHandH5(false);
            forceHideToolbar = false;
            mLlRgRoot.setVisibility(View.VISIBLE);
            mHomeName.setVisibility(View.GONE);
            mBack.setVisibility(View.GONE);
            mRlSetting.setVisibility(url.contains(Constant.personUrl) ? View.VISIBLE : View.GONE);
            resetToolbarColor();
            if (WebNativeConstant.isMallUrl(url)) {
                mMallTab.setChecked(true);
                mCurrentTab = 4;
            }
            showEnvViews();
            isPushShare = false;
        }

        // 特定页面重置toolbar颜色
        if (url.contains("mobileapp/register/choose/chooseDoctorTime")
                || url.contains("mobileapp/register/choose/chooseDoctor")
                || url.contains("mobileapp/toLogin")) {
            resetToolbarColor();
        }
        // forceHideToolbar overrides isShowTitle; going from the information-complete page to home
        // shows the toolbar only after 1 s.
        if (forceHideToolbar) {
            mToolbar.setVisibility(View.GONE);
        } else {
            if (isShowTitle) {
                String OriginalRul = mWebView.getUrl();
                // The WebView's current URL and the finished URL can differ after a redirect; this
                // case needs the WebView still reporting the information-complete page while the
                // finished URL is home.
                if (!TextUtils.isEmpty(OriginalRul) && OriginalRul.contains("mobileapp/appUser/toInformationComplete")
                        && url.contains("mobileapp/toHomePage")) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mToolbar.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                }
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
        mTvLoading.setVisibility(View.GONE);
        hideProgressBar();
        mRlError.setVisibility(View.GONE);
        mRlContent.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.VISIBLE);

        // Re-enables the tabs disabled in onPageStarted, unless a forced update locked them.
        if (!isForceUpdate)
            setTabEnable(true);

        // The ad is fetched only once the guide is done, the first page has finished and the
        // overlap view is gone.
        if (!SPUtils.isGuideNeeded(getApplicationContext()) && isFirstPageLoaded && v_overlap.getVisibility() != View.VISIBLE)
            initAd();

        // The share button is hidden on every page whose URL lacks both hosts; message 3345 is the
        // only thing in this class that shows it.
        if (!(url.contains("cms.example") || url.contains("ngrok.io"))
                && share_btn != null)
            share_btn.setVisibility(View.GONE);

        showToolBarOnChangeEnv(url);
    }

    /**
     * 用于在测试的时候显示【change_env】
     *
     * @param url
     */
    private void showToolBarOnChangeEnv(final String url) {
        // Environment mode only: 500 ms after a home page (not a login page) starts or finishes,
        // the toolbar and switch button are forced visible.
        if (showChangeEnv) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!TextUtils.isEmpty(url) && url.contains("mobileapp/toHomePage") && !url.contains("mobileapp/toLogin")) {
                        mToolbar.setVisibility(View.VISIBLE);
                        mBack.setVisibility(View.GONE);
                        change_env.setVisibility(View.VISIBLE);
                    }
                }
            }, 500);
        }
    }

    /**
     * 重置Toolbar及状态栏颜色
     */
    private void resetToolbarColor() {
        // The status bar takes its color from the toolbar so the two always match.
        isKeepOriginColor = true;
        mToolbar.setBackgroundColor(getResources().getColor(R.color.gd_end_color));
        ImmersionBar.with(this).statusBarColorInt(((ColorDrawable) mToolbar.getBackground()).getColor()).init();
    }

    /**
     * 在界面加载完毕后，显示当前环境的提示
     */
    private void showEnvTip() {
        // Runs once per activity; the label comes from the pair of base URL and analytics URL, the
        // last matching check wins and "自定义" remains when none match.
        if (firstLoadAfterActivityCreated) {
            firstLoadAfterActivityCreated = false;
            if (change_env != null && mLlRgRoot != null && showChangeEnv) {
                String envStr = "当前为【自定义】环境\n" + BaseApplication.BASE_URL;
                if (BaseApplication.BASE_URL.equals("https://env-stable.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=default")) {
                    envStr = "当前为【开发】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://env-qa.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=default")) {
                    envStr = "当前为【测试】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://env-staging.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=production")) {
                    envStr = "当前为【预生产】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://app-prod.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=production")) {
                    envStr = "当前为【生产】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://app-prod2.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=production")) {
                    envStr = "当前为【生产】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://env-beta.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=production")) {
                    envStr = "当前为【公测】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://env-dev.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=production")) {
                    envStr = "当前为【开发】环境\n" + BaseApplication.BASE_URL;
                }
                if (BaseApplication.BASE_URL.equals("https://env-backup.example")
                        && BaseApplication.sensorUrl.equals("https://analytics.example:8106/sa?project=default")) {
                    envStr = "当前为【分支备用】环境\n" + BaseApplication.BASE_URL;
                }

                try {
                    ToastUtils.show(envStr);
                } catch (Exception e) {
                }
            }
        }
    }

    private void checkEnvUrl(String url) {

        if (showChangeEnv) {
            try {
                // A URL that java.net.URL can't parse throws and is caught, leaving the banner as
                // it was.
                URL u = new URL(url);
                tv_current_env_url.setText(url + "   【长按临时关闭】");

                // A host not found in the configured base URL gets a translucent red tint, a
                // matching one grey.
                if (!BaseApplication.BASE_URL.contains(u.getHost())) {// 与基础配置环境url不同
                    tv_current_env_url.setBackgroundColor(Color.parseColor("#2aCC0000"));
                } else {// 相同
                    tv_current_env_url.setBackgroundColor(Color.parseColor("#2a999999"));
                }
                if (pageStartLoadCount == 1) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tv_current_env_url.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                } else {
                    tv_current_env_url.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private WaitingDialog waitingDialog;

    protected void showWaitingDialog(boolean cancelable, String message) {
        // A fragment that is already added can't be shown again, so it is removed before show()
        // reuses the single instance.
        if (waitingDialog != null) {
            waitingDialog.setMessage(message);
            MyLog.d("打开等待框");
            if (waitingDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(waitingDialog).commit();
            }
            waitingDialog.setCancelable(cancelable);
            waitingDialog.show(getSupportFragmentManager(), "waitingDialog");
        } else {//第一次进入执行。
            MyLog.d("打开等待框");
            waitingDialog = new WaitingDialog();
            waitingDialog.setMessage(message);
            waitingDialog.setCancelable(cancelable);
            waitingDialog.show(getSupportFragmentManager(), "waitingDialog");
        }
    }

    protected void dismissWaitingDialog() {
        // Exceptions from dismissing, e.g. after the activity state has been saved, are swallowed.
        try {
            if (waitingDialog != null) {
                MyLog.d("关闭等待框");
                waitingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取外部浏览器（外部浏览器打开本APP）传进来的参数
     */
    private DataFromBrowser getDataFromBrowser() {
        DataFromBrowser dataFromBrowser = null;
        Intent intent = getIntent();
        // Only ACTION_VIEW intents with data are read; a missing jsonstr gives null from Gson and
        // malformed JSON is caught, so callers get null in both cases.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                //从浏览器传过来的参数
                String open_url = uri.getQueryParameter("jsonstr");
                MyLog.d("浏览器打开应用传递的数据 jsonstr " + open_url);
                try {
                    dataFromBrowser = new Gson().fromJson(open_url, DataFromBrowser.class);
                } catch (Exception ignore) {
                }
            }
        }
        return dataFromBrowser;
    }

    /**
     * 环境切换按钮在这里控制是否显示
     */
    private void showEnvViews() {
        if (showChangeEnv) {
            change_env.setVisibility(View.VISIBLE);

            tv_current_env_url.setVisibility(View.VISIBLE);
            // Long pressing either the banner or the switch button toggles the banner.
            tv_current_env_url.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (tv_current_env_url.getVisibility() == View.VISIBLE) {
                        tv_current_env_url.setVisibility(View.GONE);
                    } else
                        tv_current_env_url.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            change_env.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (tv_current_env_url.getVisibility() == View.VISIBLE) {
                        tv_current_env_url.setVisibility(View.GONE);
                    } else
                        tv_current_env_url.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        } else {
            change_env.setVisibility(View.GONE);
            tv_current_env_url.setVisibility(View.GONE);
        }
    }

    /**
     * 清理人脸识别的图片
     */
    private void cleanFaceDetectionPic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Failures are reported instead of crashing the background thread.
                    FileUtils.deleteAllInDir(MyUtils.getCacheDirPath(WebActivity.this, "face"));
                } catch (Exception e) {
                    MyUtils.reportException(e, "");
                }
            }
        }).start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only a locked screen schedules the kill; earlier copies are removed first, so at most
        // one KILL_SELF is pending.
        if (ScreenUtils.isScreenLock()) {// 3分钟后结束进程
            mHandler.removeMessages(KILL_SELF);
            mHandler.sendEmptyMessageDelayed(KILL_SELF, 3 * 60 * 1000);
        }

        notifyH5AppState("onStop");
    }

    /**
     * HOME键监听，3分钟后结束进程
     */
    private void homeListener() {
        mHomeKeyReceiver = new HomeListener(this);
        // Only a long press of Home schedules the 3-minute kill; short presses and the recents key
        // do nothing.
        mHomeKeyReceiver.setKeyFun(new HomeListener.KeyFun() {
            @Override
            public void onHomePressed() {

            }

            @Override
            public void onRecentPressed() {

            }

            @Override
            public void onHomeLongPressed() {
                WebActivity.mHandler.removeMessages(KILL_SELF);
                WebActivity.mHandler.sendEmptyMessageDelayed(KILL_SELF, 3 * 60 * 1000);
            }
        });
        mHomeKeyReceiver.startListening();
    }

    private void killSelf() {
        // Ends the process only when both model and manufacturer match these strings; on any other
        // device it does nothing.
        if ("MX5".equals(DeviceUtils.getModel()) && "Meizu".equals(Build.MANUFACTURER)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private void requestInitPermission() {
        // On API 23 and above, lists each missing permission followed by "、" and removes the last
        // one, e.g. storage and phone missing gives "存储空间、设备信息"; at least one is missing here, so
        // the substring is safe.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean writePermissionGranted = ContextCompat.checkSelfPermission(this, mPermissionList[0]) == PackageManager.PERMISSION_GRANTED;
            boolean locationPermissionGranted = ContextCompat.checkSelfPermission(this, mPermissionList[1]) == PackageManager.PERMISSION_GRANTED;
            boolean phonePermissionGranted = ContextCompat.checkSelfPermission(this, mPermissionList[2]) == PackageManager.PERMISSION_GRANTED;
            // 检查是否全部已授权
            if (!writePermissionGranted || !locationPermissionGranted || !phonePermissionGranted) {
                String needPermission = (writePermissionGranted ? "" : "存储空间、")+(locationPermissionGranted ? "" : "地理位置、")+(phonePermissionGranted ? "" : "设备信息、");
                needPermission = needPermission.substring(0, needPermission.length()-1);
                // 检查是否已弹出过对话框
                if (!SPUtils.getBoolean(WebActivity.this, "is_request_permission")) {
                    new android.app.AlertDialog.Builder(this)
                            .setTitle("权限申请")
                            .setMessage("医程通需要获取"+needPermission+"权限，用于为您提供最合适最便利的就医服务。")
                            .setCancelable(false)
                            .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SPUtils.put(WebActivity.this, "is_request_permission", true);
                                    AndPermission.with(WebActivity.this)
                                            .requestCode(INIT_PERMISSION)
                                            .permission(mPermissionList)
                                            .rationale(rationaleListener)
                                            .callback(WebActivity.this)
                                            .start();
                                }
                            }).show();
                }
            }
        }
    }

    /**
     * 申请获取定位权限
     */
    public void requestFindLocationPermission() {
        AndPermission.with(this)
                .requestCode(FIND_LOCATION_PERMISSION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .rationale(rationaleListener)
                .callback(this)
                .start();
    }

    /**
     * The request code picks the callback pair below: 101 opens the QR scanner, 102 the ID-card
     * camera.
     */
    private void requestCameraPermission(final int code) {
        final String permission = Manifest.permission.CAMERA;
        final String str = "相机权限";
        final String reason = "为您提供扫码支付，识别身份证等便捷服务";
        requestPermission(code, permission, str, reason);
    }

    private void requestPermission(final int code, final String permission, final String str, final String reason) {
        // Not yet granted: an explanation dialog comes first and cancel ends the flow. Already
        // granted: the request still goes through AndPermission so the matching @PermissionYes
        // callback runs.
        boolean isPermissionAuthorized = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionAuthorized) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage("医程通需要获取" + str + "权限，用于" + reason + "。")
                    .setCancelable(false)
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AndPermission.with(WebActivity.this)
                                    .requestCode(code)
                                    .permission(permission)
                                    .rationale(rationaleListener)
                                    .callback(WebActivity.this)
                                    .start();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            AndPermission.with(this)
                    .requestCode(code)
                    .permission(permission)
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    @PermissionYes(value = INIT_PERMISSION)
    private void getInitPermissionYes(List<String> grantedPermissions) {
        LogUtils.e("WebActivity", "申请权限成功");
        UMengPushManager.register(this);
        PushAgent.getInstance(this).onAppStart();
        MapManager.init(this);
        MapManager.start();
    }

    @PermissionNo(value = INIT_PERMISSION)
    private void getInitPermissionNo(List<String> deniedPermissions) {
        LogUtils.e("WebActivity", "申请权限失败");
        StringBuilder str = new StringBuilder();
        str.append("由于获取不了");
        for (String permission : deniedPermissions) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    str.append("地理位置、");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    str.append("存储空间、");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    str.append("设备信息、");
                    break;
            }
        }
        str.deleteCharAt(str.length() - 1);
        str.append("权限，部分功能可能无法正常使用。");
        AndPermission.defaultSettingDialog(this, 11001).setTitle("获取权限提示").setMessage(str.toString()).setPositiveButton("去设置").show();
    }

    @PermissionYes(value = CAMERA_SCAN_PERMISSION)
    private void getCamera_ScanPermissionYes(List<String> grantedPermissions) {
        LogUtils.e("WebActivity", "申请相机权限成功");
        if (AndPermission.hasPermission(this, grantedPermissions.toArray(new String[grantedPermissions.size()]))) {
            Intent intent = new Intent(this, CustomCaptureActivity.class);
            startActivityForResult(intent, 105);
        } else {
            AndPermission.defaultSettingDialog(this, 11002).setTitle("获取权限提示").setMessage("由于部分手机兼容问题，需要您手动授权哦，请在设置中授权！").setPositiveButton("去设置").show();
        }
    }

    @PermissionNo(value = CAMERA_SCAN_PERMISSION)
    private void getCamera_ScanPermissionNo(List<String> deniedPermissions) {
        LogUtils.e("WebActivity", "申请相机权限失败");
        String[] denyPermissions = new String[deniedPermissions.size()];
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 11002).setTitle("获取权限提示").setMessage("相机权限被拒绝，无法扫描二维码").setPositiveButton("去设置").show();
        } else {
            AndPermission.with(this)
                    .requestCode(CAMERA_SCAN_PERMISSION)
                    .permission(deniedPermissions.toArray(denyPermissions))
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    @PermissionYes(value = CAMERA_SCAN_ID_CARD_PERMISSION)
    private void getCameraScanIDCardPermissionYes(List<String> grantedPermissions) {
        LogUtils.e("WebActivity", "申请相机权限成功");
        // A granted camera opens the ID-card camera with scan type 1.
        int scanType = 1;// 扫描身份证
        CameraActivity.startScanIdCard(this, scanType);
    }

    @PermissionNo(value = CAMERA_SCAN_ID_CARD_PERMISSION)
    private void getCameraScanIDCardPermissionNo(List<String> deniedPermissions) {
        LogUtils.e("WebActivity", "申请相机权限失败");
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 11003).setTitle("获取权限提示").setMessage("相机权限被拒绝，无法扫描身份证").setPositiveButton("去设置").show();
        } else {
            String[] denyPermissions = new String[deniedPermissions.size()];
            AndPermission.with(this)
                    .requestCode(CAMERA_SCAN_ID_CARD_PERMISSION)
                    .permission(deniedPermissions.toArray(denyPermissions))
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    @PermissionYes(value = FIND_LOCATION_PERMISSION)
    private void getFindLocationPermissionYes(List<String> grantedPermissions) {
        LogUtils.e("WebActivity", "获取定位权限成功");
        MapManager.start();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mWebView.loadUrl("javascript:getNativeAddress()");
            }
        }, 2000);
    }

    @PermissionNo(value = FIND_LOCATION_PERMISSION)
    private void getFindLocationPermissionNo(List<String> deniedPermissions) {
        LogUtils.e("WebActivity", "获取定位权限失败");
        mWebView.loadUrl("javascript:userRefuseLocate()");
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 11005).setTitle("获取权限提示").setMessage("定位权限被拒绝，无法正常定位").setPositiveButton("去设置").show();
        } else {
            String[] denyPermissions = new String[deniedPermissions.size()];
            AndPermission.with(this)
                    .requestCode(FIND_LOCATION_PERMISSION)
                    .permission(deniedPermissions.toArray(denyPermissions))
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    /**
     * 根据url获取Bitmap并保存
     *
     * @param url
     */
    private void loadPicByUrl(final String url) {
        ((GetRequest) OkGo.get(url).tag(this)).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap data, Call call, Response response) {
                saveBitmap((Bitmap) data, call, response);
            }

            // A null bitmap is ignored; a failed save is only printed, with no toast.
            public void saveBitmap(Bitmap bitmap, Call call, Response response) {
                if (bitmap != null) {
                    try {
                        PicUtils.saveToGallery(getApplicationContext(), bitmap);
                        ToastUtil.showReusableToast("保存成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示条形码
     *
     * @param code
     */
    private void showBarCodeDialog(String code) {
        // Blank codes are ignored.
        if (!TextUtil.isBlank(code)) {
            new BarCodeDialog(this, code).show();
        }
    }

    /**
     * 显示地图列表弹框
     *
     * @param addressName 地址名字
     * @param address     地址
     */
    private void showMapListDialog(Context context, String cityName, String addressName, String address) {
        MapUtils.showMapChooser(context, cityName, addressName, address);
    }

    /**
     * Created on the main thread in onCreate, so every case runs on the UI thread; the numbers are
     * the message codes the bridge and other callers send.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 25:// app返回事件
                    dealBackPress();
                    break;
                case 11:// 隐藏底部Tab
                    mLlRgRoot.setVisibility(View.GONE);
                    break;
                case 12:// 显示底部Tab
                    mLlRgRoot.setVisibility(View.VISIBLE);
                    break;
                case 38:// app隐藏头部
                    // 38 also sets forceHideToolbar, so the toolbar stays hidden until showPage
                    // handles a main or mall page.
                    forceHideToolbar = true;
                    mToolbar.setVisibility(View.GONE);
                    break;
                case 39:// 强更时禁用Tab
                    // 39 keeps the tabs disabled, because showPage won't enable them while
                    // isForceUpdate is set.
                    isForceUpdate = true;
                    setTabEnable(false);
                    break;
                case 40:// app修改标题栏背景色
                    // 40 applies arg2 as the toolbar color and copies it to the status bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        int startColor = msg.arg1;
                        int endColor = msg.arg2;
                        int[] colors = {startColor, endColor};
                        mToolbar.setBackgroundColor(endColor);
                        ImmersionBar.with(WebActivity.this)
                                .statusBarColorInt(((ColorDrawable) mToolbar.getBackground()).getColor()).init();
                        isKeepOriginColor = false;
                    }
                    break;
                // 50 resets both unread icons, selects home, clears the WebView's cache, history
                // and form data, removes cookies through the bridge and drops the login status and
                // userId preferences.
                case 50:// 退出登录
                    // 去除消息红点
                    mMsgTab.setCompoundDrawablesWithIntrinsicBounds(null, RsUtil.getDrawable(R.drawable.rb_msg_selector), null, null);
                    mMineTab.setCompoundDrawablesWithIntrinsicBounds(null, RsUtil.getDrawable(R.drawable.rb_mine_selector), null, null);
                    mHomeTab.setChecked(true);
                    mWebView.clearCache(true);
                    mWebView.clearHistory();
                    mWebView.clearFormData();

                    //清除cookie
                    mJavaScriptImp.removeCookie();
                    //清除登录状态
                    SPUtils.remove("nt_login_status");
                    //清除userId
                    SPUtils.remove("userId");
                    break;
                case 60:// 消息提醒
                    // 60: arg1 picks the tab (2 messages, 3 mine) and obj must be a Boolean; true
                    // shows the unread icon.
                    switch (msg.arg1) {
                        case 2:// 消息中心 红点
                            mMsgTab.setCompoundDrawablesWithIntrinsicBounds(null, (Boolean) msg.obj ? RsUtil.getDrawable(R.drawable.msg_unread_selector) : RsUtil.getDrawable(R.drawable.rb_msg_selector), null, null);
                            break;
                        case 3:// 我的 红点
                            mMineTab.setCompoundDrawablesWithIntrinsicBounds(null, (Boolean) msg.obj ? RsUtil.getDrawable(R.drawable.mine_unread_selector) : RsUtil.getDrawable(R.drawable.rb_mine_selector), null, null);
                            break;
                        default:
                            break;
                    }
                    break;
                case 61: // 切换底部tab选中
                    // 61: arg1 becomes mCurrentTab and the matching tab is checked; values outside
                    // 1–5 change only the index.
                    mCurrentTab = msg.arg1;
                    if (BuildConfig.DEBUG) {
                        Log.e(TAG, "tab选中类型：" + mCurrentTab);
                    }
                    switch (mCurrentTab) {
                        case 1:
                            mHomeTab.setChecked(true);
                            break;
                        case 2:
                            mMsgTab.setChecked(true);
                            break;
                        case 3:
                            mMineTab.setChecked(true);
                            break;
                        case 4:
                            mMallTab.setChecked(true);
                            break;
                        case 5:
                            mBaikeTab.setChecked(true);
                            break;
                        default:
                            break;
                    }
                    break;
                case 23:// 显示软键盘
                    mWebView.requestFocus();
                    DeviceUtil.showSoftKeyboard(mWebView);
                    break;
                case 24:// 隐藏软键盘
                    mWebView.clearFocus();
                    DeviceUtil.hideSoftKeyboard(mWebView);
                    break;
                // 34 and 36 switch the window's soft-input mode between pan and resize.
                case 34:
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    if (BuildConfig.DEBUG) {
                        Log.e(TAG, "appSetAdjustPan");
                    }
                    break;
                case 36:
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    if (BuildConfig.DEBUG) {
                        Log.e(TAG, "appSetAdjustResize");
                    }
                    break;

                case 32: // 扫码就医
                    scanQRCode();
                    break;
                case 10000:
                    String url = (String) msg.obj;
                    showBarCodeDialog(url);
                    break;
                case 10001: // 显示地图列表
                    // 10001 expects a String[] of city, address name and address; an empty or null
                    // third item becomes "".
                    String[] address = (String[]) msg.obj;
                    showMapListDialog(mActivity, address[0], address[1], !TextUtils.isEmpty(address[2]) ? address[2] : "");
                    break;
                // 240 after a successful payment: a 1 s loading dialog, then the payment callback
                // URL; skipped if the activity is no longer alive.
                case 240:// 支付成功
                    if (MyUtils.isActivityAlive(mActivity)) {
                        mLoadingDialog.setMessage(getString(R.string.errcode_success) + ",请稍后");
                        mLoadingDialog.show();
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                mLoadingDialog.dismiss();
                                loadUrl(WebNativeConstant.getPayCallBackUrl());
                            }
                        }, 1000);
                    }

                    break;
                case 241:
                    ToastUtil.showToast(getString(R.string.errcode_cancel));
                    break;
                case 242:
                    ToastUtil.showToast(getString(R.string.errcode_deny));
                    break;
                // 243 does the same with a 1.5 s wait and a confirming message.
                case 243:// 支付结果确认
                    if (MyUtils.isActivityAlive(mActivity)) {
                        mLoadingDialog.setMessage("支付结果确认中...");
                        mLoadingDialog.show();
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                mLoadingDialog.dismiss();
                                loadUrl(WebNativeConstant.getPayCallBackUrl());
                            }
                        }, 1500);
                    }

                    break;
                // 245 passes only the openid to the page; unionid is logged in debug builds only.
                case 245:// 微信登录
                    Bundle bundleWxUser = msg.getData();
                    String openid = bundleWxUser.getString("openid");
                    String unionid = bundleWxUser.getString("unionid");
                    loadUrl("javascript:appReturnWXUserInfo('" + openid + "')");
                    if (BuildConfig.DEBUG) {
                        Log.d("微信登录", "成功：" + unionid);
                        Log.d("微信登录", "成功：" + openid);
                    }
                    break;
                case 96:// 保存图片
                    String imagePath = (String) msg.obj;
                    loadPicByUrl(imagePath);
                    break;
                case 97:
                    requestFindLocationPermission();
                    break;
                case 98:
                    requestCameraPermission(CAMERA_SCAN_ID_CARD_PERMISSION);
                    break;
                case KILL_SELF:
                    killSelf();
                    break;
                // 3345 is how the share button, hidden by showPage, becomes visible.
                case 3345:
                    if (share_btn != null)
                        share_btn.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

}
