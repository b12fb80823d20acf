/*
 * Displays a payment guide from its intent extras right away, and can reload it through keyed
 * events handled in onEventMainThread. onCreate binds the views, registers for events and renders
 * the passed HTML. A start event requests the guide, and the success, false and fail events switch
 * between the web view and the info text.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.GuideItem;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * Shows one payment guide as HTML in a WebView. The title and HTML come from the "title" and
 * "htmlMsg" extras; a retry after a failure reloads the guide of the "guideId" extra.
 */
public class PaymentItemActivity extends BaseCustomBarActivity {

    /**
     * Guide id from the extras, used only by the start event's request.
     */
    private String guideId;

    /**
     * Wraps the guide HTML between the html_head and html_footer strings and loads it as UTF-8
     * HTML with no base URL.
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        String htmlMsg = getIntent().getStringExtra("htmlMsg");
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.html_head)).append(htmlMsg).append(getString(R.string.html_footer));
        mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
    }

    /**
     * Loading starts by posting an event this activity handles, so it takes effect only while the
     * activity is registered.
     */
    final void postGuideStart(){
        EventBus.getDefault().post(new BaseEvent(
                "get_guide_start"
        ));
    }

    /**
     * The first page is drawn from the passed HTML without any request.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_item);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        guideId = getIntent().getStringExtra("guideId");
        String title = getIntent().getStringExtra("title");
        setNavBarTitle(title);

        initWebView();
    }

    /**
     * The web view is destroyed after unregistering, and any exception from destroy is ignored so
     * teardown still finishes.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebView != null){
            try {
                mWebView.destroy();
            }catch (Exception e){

            }
        }
    }

    /**
     * Success rebuilds the page with the same head and footer wrapping as initWebView and clears
     * the root listener. False shows the server message, while fail shows the generic error and
     * sets a listener on the root.
     */
    public void onEventMainThread(BaseEvent event){
        String key = event.getEventKey();
        //        主界面请求数据
        if ("get_guide_start".equals(key)) {
            PaymentNetUtil.getGuide(guideId);

            mWebView.setVisibility(View.GONE);
            mDataInfo.setVisibility(View.GONE);

            mDialog.show();
            mDialog.setMessage("数据加载中");
        } else if ("get_guide_success".equals(key)) {
            mDialog.dismiss();

            GuideItem guide = JsonUtil.fromJson(event.getEventData().toString(), GuideItem.class);

            mDataInfo.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.html_head)).append(guide.getData().getHtmlMsg()).append(getString(R.string.html_footer));
            mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
            mRoot.setOnClickListener(null);
        } else if ("get_guide_false".equals(key)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("加载失败，"+event.getEventData().toString());

            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(event.getEventData().toString());
            mWebView.setVisibility(View.GONE);
            mRoot.setOnClickListener(null);
        } else if ("get_guide_fail".equals(key)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("加载失败，" +  getString(R.string.data_error));

            mDataInfo.setVisibility(View.VISIBLE);
            mDataInfo.setText(getString(R.string.data_error));
            mWebView.setVisibility(View.GONE);
            mRoot.setOnClickListener(new PaymentItemClickListener(this));
        }
    }

    /**
     * Package-visible so the binder can set and clear them.
     */
    @Bind(R.id.webView) WebView mWebView;
    @Bind(R.id.datainfo) TextView mDataInfo;
    @Bind(R.id.root) ScrollView mRoot;
}
