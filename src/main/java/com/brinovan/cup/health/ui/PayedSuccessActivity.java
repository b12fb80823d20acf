/*
 * Shows a payment's detail as two HTML fragments in two WebViews, loaded through an EventBus round
 * trip. onCreate registers for events and then posts get_pay_detail_start. The main-thread handler
 * answers that event by calling PaymentNetUtil.getPaymentDetail with the id from the intent,
 * showing the progress dialog and hiding both WebViews. Later events keyed success, false or fail
 * either fill and reveal the views, or show a message and schedule a timer task.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.PaymentDetail;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import java.util.Timer;

import de.greenrobot.event.EventBus;

public class PayedSuccessActivity extends BaseCustomBarActivity {
    @Bind(R.id.webView2)
    WebView mWebView2;
    @Bind(R.id.webView3)
    WebView mWebView3;

    /**
     * Read from the pay_detail_id extra. It is null when the extra is absent, and it is passed to
     * the request without a check.
     */
    private String payDetailId; // 缴费明细id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed);
        setNavBarTitle("缴费明细");
        ButterKnife.bind(this);

        // Registration must come before requestPaymentDetail posts; otherwise the start event
        // would not reach this activity's handler.
        EventBus.getDefault().register(this);

        payDetailId = getIntent().getStringExtra("pay_detail_id");

        requestPaymentDetail();

        setupWebViews();
    }

    private void setupWebViews() {
        WebSettings webSettings2 = mWebView2.getSettings();
        webSettings2.setJavaScriptEnabled(true);        //支持js
        webSettings2.setBuiltInZoomControls(true);      //显示放大缩小 controler
        webSettings2.setLightTouchEnabled(true);        //支持点击
        webSettings2.setSupportZoom(true);              //支持缩放
        mWebView2.setHapticFeedbackEnabled(false);

        WebSettings webSettings3 = mWebView3.getSettings();
        webSettings3.setJavaScriptEnabled(true);
        webSettings3.setBuiltInZoomControls(true);
        webSettings3.setLightTouchEnabled(true);
        webSettings3.setSupportZoom(true);
        mWebView3.setHapticFeedbackEnabled(false);
    }

    private void requestPaymentDetail() {
        BaseEvent baseEvent = new BaseEvent("get_pay_detail_start");
        EventBus.getDefault().post(baseEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for every BaseEvent posted while the activity is
     * registered. Keys other than the four listed are ignored.
     */
    public void onEventMainThread(BaseEvent baseEvent) {
        String eventKey = baseEvent.getEventKey();

        if ("get_pay_detail_start".equals(eventKey)) { //开始查询支付详情
            PaymentNetUtil.getPaymentDetail(payDetailId);

            mDialog.show();
            mDialog.setMessage("缴费明细加载中");

            mWebView2.setVisibility(View.GONE);
            mWebView3.setVisibility(View.GONE);

        } else if ("get_pay_detail_success".equals(eventKey)) { //查询支付详情返回成功，更新ui
            mDialog.dismiss();

            // The event data is converted to a string and parsed as JSON. Its HTML message goes to
            // the first WebView and its guide message to the second.
            PaymentDetail paymentDetail = JsonUtil.fromJson(baseEvent.getEventData().toString(), PaymentDetail.class);
            PaymentDetail.DataEntity dataEntity = paymentDetail.getData();

            String data2 = dataEntity.getHtmlMsg();
            String data3 = (String) dataEntity.getGuideMsg();

            mWebView2.loadDataWithBaseURL(null, data2, "text/html", "utf-8", null);
            // Appending an empty string turns a null guide message into the text "null" instead of
            // passing null to the WebView.
            mWebView3.loadDataWithBaseURL(null, data3 + "", "text/html", "utf-8", null);

            mWebView2.setVisibility(View.VISIBLE);
            mWebView3.setVisibility(View.VISIBLE);

        } else if ("get_pay_detail_false".equals(eventKey)) { //查询支付详情返回失败
            mDialog.setMessage(baseEvent.getEventData().toString());
            // The message stays visible for 800 ms before the task runs. A java.util.Timer runs
            // that task on its own background thread, not the main thread.
            new Timer().schedule(new PayedSuccessDismissTask(this), 800);

        } else if ("get_pay_detail_fail".equals(eventKey)) { //查询支付详情操作失败
            mDialog.setMessage(getString(R.string.data_error));
            // Same 800 ms delay as the branch above, but with a different task class and a fixed
            // data-error message.
            new Timer().schedule(new PayedSuccessHideTask(this), 800);

        }
    }
}
