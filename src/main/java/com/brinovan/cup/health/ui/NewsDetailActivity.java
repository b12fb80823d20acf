/*
 * Shows one news article's detail URL in a web view; start opens the screen with a News object
 * passed under the NEWS key. onCreate wires the page callbacks: a load error swaps the web view
 * for a tap-to-retry text, progress drives a bar, and a video fullscreen request moves the player
 * into the root layout in landscape until it is hidden again. When a page finishes loading,
 * injected script hands the page head back to showSource through the local_obj bridge, and
 * showSource stores a share description. The share button later combines that description with the
 * news title and first image to open a share board, while back walks the web history before
 * leaving.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.BuildConfig;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.pojo.News;
import com.brinovan.cup.health.pojo.PictureEntity;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.TextUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, DownloadListener {

    /**
     * Intent extra key under which start stores the News and onCreate reads it back with
     * getSerializableExtra.
     */
    public static final String NEWS = "news";
    public static final String IS_PUSH = "isPush";

    /**
     * Article being shown: its detail URL is the page loaded in onCreate, the reference host that
     * decides which links stay in the web view, and the link that gets shared.
     */
    private News newsItem;
    private RelativeLayout mBack;
    private ProgressBar mProgressBar;
    private AdvancedWebView mWebView;
    private ImageView shareButton;
    private RelativeLayout newsContainer;
    private ShareAction shareAction;
    private TextView errorPageText;
    private LinearLayout rootLayout;
    /**
     * Fullscreen view handed over by onShowCustomView, together with its callback; both are
     * non-null only while that view sits in rootLayout, and onHideCustomView clears them so the
     * next request is accepted.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set by onReceivedError and cleared by a retry tap; while it is true, onPageFinished leaves
     * the error text on screen instead of showing the web view again.
     */
    private boolean isErrorPage;

    /**
     * Description cut out of the page head by showSource; it stays null until a page supplies both
     * markers, and sharing falls back to the title while it is blank.
     */
    private String shareDescription;


    /**
     * 启动当前Activity
     *
     * @param context 上下文context
     * @param news    新闻数据
     */
    public static void start(Context context, News news) {

        Intent intent = new Intent();
        intent.setClass(context, NewsDetailActivity.class);
        intent.putExtra(NEWS, news);
        MyUtils.markStep(1);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_bar_color), 0);

        Intent intent = getIntent();

        //获取点击的新闻选项
        newsItem = (News) intent.getSerializableExtra(NEWS);

        rootLayout = (LinearLayout) findViewById(R.id.root);
        errorPageText = (TextView) findViewById(R.id.tv_error_page_detail);
        newsContainer = (RelativeLayout) findViewById(R.id.rl_news_detail);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mWebView = (AdvancedWebView) findViewById(R.id.webview_new_detail);
        mBack = (RelativeLayout) findViewById(R.id.rl_back_detail);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        mBack.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        MyUtils.markStep(2);
        // Retry: reloads the failed page, clears isErrorPage so the next onPageFinished may show
        // the web view, and disables the text under a loading label until onReceivedError makes it
        // tappable again.
        errorPageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.trace("mErrorInfo-click0");
                mWebView.reload();
                isErrorPage = false;
                errorPageText.setClickable(false);
                errorPageText.setText(R.string.loading);
                MyUtils.trace("mErrorInfo-click1");
            }
        });

        MyUtils.markStep(3);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                MyUtils.trace("shouldOverrideUrlLoading");
                // A link to another site opens in the browser, away from the page's local_obj.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(newsItem.getDetailUrl()).getHost())) {
                    // Returning true stops the web view from loading the link itself;
                    // TextUtils.equals counts two null hosts as equal, so such a URL stays in the
                    // web view.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MyUtils.trace("onReceivedError0");
                // The web view may still call onPageFinished after an error; this flag makes that
                // call keep the error text visible rather than bring the failed page back.
                isErrorPage = true;
                mWebView.setVisibility(View.GONE);
                errorPageText.setClickable(true);
                errorPageText.setText(R.string.error_page_retry);
                errorPageText.setVisibility(View.VISIBLE);
                MyUtils.trace("onReceivedError1");
                if (BuildConfig.DEBUG) {
                    Log.d("NewsDetailActivity", "onReceivedError");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MyUtils.trace("onPageFinished0");
                if (isErrorPage) {
                    return;
                }
                // A successful load after a retry lands here, so the web view is shown again and
                // the error text hidden.
                if (mWebView.getVisibility() == View.GONE) {
                    mWebView.setVisibility(View.VISIBLE);
                }
                if (errorPageText.getVisibility() == View.VISIBLE) {
                    errorPageText.setVisibility(View.GONE);
                }
                if (BuildConfig.DEBUG) {
                    Log.d("NewsDetailActivity", "onPageFinished");
                }
                MyUtils.trace("onPageFinished1");
                // Runs script in the page that passes the head markup to showSource through the
                // local_obj bridge registered in onCreate; error pages never reach this because of
                // the early return above.
                view.loadUrl("javascript:window.local_obj.showSource(document.head.innerHTML);");
                MyUtils.trace("onPageFinished2");
            }
        });
        MyUtils.markStep(4);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MyUtils.trace("onProgressChanged0");
                MyUtils.trace("newProgress-" + newProgress);
                // Any value below 100 shows the bar if it is hidden and moves it; 100 hides it.
                // For example, 40 followed by 100 gives a bar at 40 that then disappears.
                if (newProgress != 100) {
                    MyUtils.trace("onProgressChanged1");
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                } else {
                    MyUtils.trace("onProgressChanged2");
                    mProgressBar.setVisibility(View.GONE);
                }
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                // Only one fullscreen view is held at a time, so a second request is refused at
                // once by reporting it as hidden.
                if (customView != null) {
                    MyUtils.trace("onShowCustomView0");
                    callback.onCustomViewHidden();
                    MyUtils.trace("onShowCustomView1");
                } else {
                    // Views that are not a FrameLayout are neither shown nor stored, so their
                    // callback is never called from here.
                    if (view instanceof FrameLayout) {
                        MyUtils.trace("onShowCustomView3");

                        // Landscape plus the fullscreen flags, with the article container hidden
                        // and the view stretched across rootLayout, so the player covers the whole
                        // screen.
                        NewsDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        MyUtils.trace("onShowCustomView4");
                        NewsDetailActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        NewsDetailActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        MyUtils.trace("onShowCustomView5");

                        newsContainer.setVisibility(View.GONE);
                        ViewGroup.LayoutParams fullscreen = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setLayoutParams(fullscreen);
                        rootLayout.addView(view);
                        // Kept so that onHideCustomView can remove the view and notify the
                        // callback.
                        customView = view;
                        customViewCallback = callback;
                        MyUtils.trace("onShowCustomView6");
                    }


                }

            }


            @Override
            public void onHideCustomView() {

                // Undoes onShowCustomView step by step: portrait, system bars back, view removed,
                // article shown, callback told; the fields are then cleared so a later fullscreen
                // request is accepted.
                if (customView != null) {
                    MyUtils.trace("onHideCustomView0");
                    NewsDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    NewsDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    NewsDetailActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    rootLayout.removeView(customView);
                    newsContainer.setVisibility(View.VISIBLE);
                    if (customViewCallback != null) {
                        MyUtils.trace("onHideCustomView1");
                        customViewCallback.onCustomViewHidden();
                    }
                    MyUtils.trace("onHideCustomView2");
                    customView = null;
                    customViewCallback = null;

                }
            }

        });
        MyUtils.markStep(5);
        mWebView.setCookiesEnabled(true);
        mWebView.setGeolocationEnabled(true);

        MyUtils.markStep(6);
        // Exposes this activity's @JavascriptInterface methods to page script as window.local_obj;
        // it is registered before the load below so the script injected in onPageFinished can find
        // it.
        mWebView.addJavascriptInterface(this, "local_obj");
        MyUtils.markStep(7);
        try {
            // If newsItem is null, getDetailUrl throws here and the catch passes the exception to
            // MyUtils.reportException; the trace inside the catch checks for null before reading
            // the URL again.
            mWebView.loadUrl(newsItem.getDetailUrl());
            MyUtils.markStep(8);
        } catch (Exception e) {
            MyUtils.markStep(9);
            MyUtils.trace("mNews为" + newsItem);
            if (newsItem != null)
                MyUtils.trace("mNews.getDetailUrl()" + newsItem.getDetailUrl());
            MyUtils.reportException(e, "查看新闻详情时报错");
        }

    }

    // 由页面加载完成后注入的JS回调，从head中截取分享描述
    @JavascriptInterface
    public void showSource(String html) {
        // Called by page script through local_obj on a thread the web view owns, not the main
        // thread; blank input leaves the previous description unchanged.
        if (TextUtil.isBlank(html)) {
            return;
        }
        // Takes the text between the two markers: the start skips 8 characters from the
        // 7-character "desc : " (the marker plus one more), and the end stops one character before
        // "imgUrl :". For example, markers at 10 and 30 give substring(18, 29), which is then
        // trimmed.
        int descIndex = html.indexOf("desc : ");
        int imgUrlIndex = html.indexOf("imgUrl :");
        // Returns early when either marker is missing or the range would be inverted; for example,
        // markers at 10 and 15 give 18 > 14. Markers at 10 and 19 pass with equal ends and yield
        // an empty string, so sharing then uses the title.
        if (descIndex < 0 || imgUrlIndex < 0 || descIndex + 8 > imgUrlIndex - 1) {
            return;
        }
        shareDescription = html.substring(descIndex + 8, imgUrlIndex - 1).trim();
        if (BuildConfig.DEBUG) {
            Log.d("NewsDetailActivity", "截取： " + shareDescription);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_detail:
                onBackPressed();
                break;
            case R.id.iv_share:
                // Nothing is shared unless the detail URL passes TextUtil.isHttpUrl; the toast
                // tells the user why.
                if (!TextUtil.isHttpUrl(newsItem.getDetailUrl())) {
                    Toast.makeText(BaseApplication.application, "分享的目标网址格式有误！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Share card: the link and title come from the news item, and the description
                // comes from showSource when it found one, otherwise from the title again.
                final UMWeb web = new UMWeb(newsItem.getDetailUrl());
                web.setTitle(newsItem.getTitle());//标题
                // 描述
                web.setDescription(TextUtil.isBlank(shareDescription) ? newsItem.getTitle() : shareDescription);
                // The thumbnail uses the first picture's getSimage value only when the list is
                // non-empty and that value is non-blank; otherwise the card has no thumbnail.
                List<PictureEntity> list = newsItem.getImageUrls();
                if (list != null && !list.isEmpty()) {
                    final String iconUrl = list.get(0).getSimage();
                    if (!TextUtil.isBlank(iconUrl)) {
                        UMImage image = new UMImage(this, iconUrl);
                        if (BuildConfig.DEBUG) {
                            Log.d("NewsDetailActivity", "小图：" + iconUrl);
                        }
                        web.setThumb(image);  //缩略图
                    }
                }
                share2(web);
                break;

        }

    }

    /**
     * Builds the share board with five platforms on first use and reuses it afterwards. The click
     * callback is replaced on every call, so a tap shares the card just built; the chosen platform
     * gets its own ShareAction carrying that card and a CustomShareListener for the result toasts.
     */
    private void share2(final UMWeb umWeb) {
        if (shareAction == null) {
            shareAction = new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        }
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                new ShareAction(NewsDetailActivity.this)
                        .withMedia(umWeb)
                        .setPlatform(share_media)
                        .setCallback(new CustomShareListener()).share();
            }
        });
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyUtils.trace("onResume0");
        // Keeps the web view's pause and resume state in step with the activity.
        mWebView.onResume();
        MyUtils.trace("onResume1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyUtils.trace("onPause0");
        mWebView.onPause();
        MyUtils.trace("onPause1");
    }


    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the web view; the activity closes only when
        // no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyUtils.trace("onDestroy0");
        Log.e(getClass().getSimpleName(), "----onDestroy----");
        // Teardown order: detach from the layout, load a blank page, drop child views, then
        // destroy; the field is nulled so nothing later reaches the destroyed view.
        newsContainer.removeView(mWebView);
        mWebView.loadUrl("about:blank");
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        MyUtils.trace("onDestroy1");
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        // Download links are handed to whatever app can view the URL; when no app resolves,
        // nothing happens.
        Uri uri = Uri.parse(url);
        MyUtils.trace("onDownloadStart-url-" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        MyUtils.trace("onDownloadStart0");
        if (intent.resolveActivity(getPackageManager()) != null) {
            MyUtils.trace("onDownloadStart1");
            startActivity(intent);
            MyUtils.trace("onDownloadStart2");
        }
    }

    /**
     * Result toasts for a share: the success and failure toasts are skipped for the platforms
     * listed in those conditions, while the start and cancel toasts always show.
     */
    private class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(BaseApplication.application, "分享中，请稍后...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(BaseApplication.application, "分享成功！", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                // The failure text appends TextUtil.getSecondWord of the throwable's message; a
                // null throwable leaves only the base text, and any exception from showing the
                // toast is ignored.
                String msg = "";
                if (t != null) {
                    Log.e("throw", "throw:" + t.getMessage());
                    msg = TextUtil.getSecondWord(t.getMessage());
                }
                try {
                    Toast.makeText(BaseApplication.application, "分享失败！" + msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BaseApplication.application, "分享取消！", Toast.LENGTH_SHORT).show();
        }
    }
}
