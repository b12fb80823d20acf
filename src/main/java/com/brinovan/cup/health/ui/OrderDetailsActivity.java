/*
 * Shows one order's details and lets the user pay for it or cancel it, driven by EventBus events
 * handled on the main thread. onCreate reads the order id and the back tag, then posts a start
 * event whose handler requests the details. The success event renders the order's HTML in the web
 * view and turns the single button into pay or cancel. Paying requests a trade number, starts
 * UPPayHandler and reads the outcome in onActivityResult, after which failed pay-callback events
 * are retried up to three times. Cancelling is confirmed through a popup and then refetches the
 * details, while the inherited mDialog reports progress and timer tasks close it.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.peldevia.webapp.unionpay.UPPayHandler;
import com.peldevia.webapp.unionpay.UPPayInfo;
import com.brinovan.cup.health.http.model.request.PayInitParams;
import com.brinovan.cup.health.http.model.response.InitUnion;
import com.brinovan.cup.health.http.model.response.OrderDetails;
import com.brinovan.cup.health.http.request.OrderNetUtil;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class OrderDetailsActivity extends BaseCustomBarActivity implements View.OnClickListener {

    @Bind(R.id.wv_orderdetail)
    WebView mWebView;

    @Bind(R.id.button)
    Button mButton;

    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;

    PopupWindow mPopupWindow;

    /**
     * Counts the pay-callback retries done so far. It is never reset, so the give-up test counts
     * across the activity's whole life.
     */
    private int count;
    /**
     * 1 means the button pays and 2 means it cancels. The value is set only when the button
     * becomes visible.
     */
    private int mButtonAction;
    /**
     * Back tag from the intent. The value 3 installs OrderDetailsBackClickListener and sends the
     * back key to the order list.
     */
    private int mTag;
    private OrderDetails.DataEntity mOrderDetail;

    String mOrderId, mUnionOrderId;
    /**
     * A successful cancel sets this, so the next details success keeps the dialog up for 2000 ms
     * before closing it.
     */
    private boolean mReloadAfterCancel;

    private void initViews() {
        // The details and the button stay hidden until the details arrive.
        mLlRoot.setVisibility(View.GONE);
        mButton.setVisibility(View.GONE);
        mButton.setOnClickListener(this);
        WebSettings settings = mWebView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        // Needs mTag, so onCreate reads the extra before calling this method. mBack comes from the
        // base class.
        if (mTag == 3) {
            mBack.setOnClickListener(new OrderDetailsBackClickListener(this));
        }
    }

    private void requestOrderDetails() {
        BaseEvent event = new BaseEvent("get_orders_byid_start");
        EventBus.getDefault().post(event);
    }

    /**
     * Builds the popup only; the caller shows it and dims the window. Both text buttons share one
     * listener instance.
     */
    public void showCancelOrderPopup() {
        View contentView = View.inflate(this, R.layout.pop_cancel_order, null);

        TextView textTitle = (TextView) contentView.findViewById(R.id.title);
        TextView textCancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView textSure = (TextView) contentView.findViewById(R.id.sure);
        LinearLayout llRoot = (LinearLayout) contentView.findViewById(R.id.root);
        textTitle.setText("确认取消该订单？");
        OrderDetailsDialogClickListener onClickListener = new OrderDetailsDialogClickListener(this);
        textCancel.setOnClickListener(onClickListener);
        textSure.setOnClickListener(onClickListener);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is 70% of the screen, so 1080 px gives 756 px, which is then passed through
        // DensityUtil's px2dip and dip2px.
        int width = DensityUtil.dip2px(DensityUtil.px2dip(metrics.widthPixels * 0.7F));
        mPopupWindow = new PopupWindow(
                contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setOnDismissListener(new OrderDetailsDismissListener(this));
        // Color 0 is fully transparent, so only the inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0);
        mPopupWindow.setBackgroundDrawable(dw);
        // The popup is not outside-touchable, and touches on its content go to
        // OrderDetailsOutsideTouchListener along with the inner root layout.
        contentView.setOnTouchListener(new OrderDetailsOutsideTouchListener(this, llRoot));
    }

    /**
     * Sets the whole window's alpha, from 1 for opaque down to 0 for transparent. onClick passes
     * 0.6 to dim the screen behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog is dismissed first for every result, including a missing intent or extras,
        // which return early.
        mDialog.dismiss();
        if (data == null || data.getExtras() == null)
            return;
        String resultStr = data.getExtras().getString("pay_result");
        // The match ignores case, so "SUCCESS" also counts.
        if (resultStr != null && resultStr.equalsIgnoreCase("success")) {
            mDialog.show();
            mDialog.setMessage("支付成功，请稍后");
            // While the callback check is pending, the success dialog cannot be cancelled and key
            // presses go to OrderDetailsBackKeyListener.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnKeyListener(new OrderDetailsBackKeyListener(this));
            Timer timer = new Timer();
            // OrderDetailsPayCallbackTask runs after 3000 ms, while the order list and the order
            // message are requested at once.
            timer.schedule(new OrderDetailsPayCallbackTask(this), 3000);
            OrderNetUtil.getOrders();
            OrderNetUtil.getOrderMessage(mOrderId);
        } else if (resultStr != null && resultStr.equalsIgnoreCase("cancel")) {
            mDialog.show();
            mDialog.setMessage("支付取消");
            Timer timer = new Timer();
            timer.schedule(new OrderDetailsDismissTask(this), 2000);
        } else if (resultStr != null && resultStr.equalsIgnoreCase("fail")) {
            mDialog.show();
            mDialog.setMessage("支付失败");
            Timer timer = new Timer();
            timer.schedule(new OrderDetailsDismissDialogTask(this), 2000);
        } else {
            // Any other text, including null, is shown as the message, and
            // OrderDetailsCloseDialogTask is scheduled after 2000 ms.
            mDialog.show();
            mDialog.setMessage(resultStr);
            Timer timer = new Timer();
            timer.schedule(new OrderDetailsCloseDialogTask(this), 2000);
        }
    }

    @Override
    public void onClick(View view) {
        // Action 1 asks the server to set up the payment order, and the reply comes back as an
        // init_union_order_* event.
        if (mButtonAction == 1) {
            PayInitParams t = new PayInitParams();
            t.setBizType("000201");
            t.setChannelType("08");
            t.setDescribe("");
            t.setOrderType("0");
            t.setOrderId(mOrderId);
            PaymentNetUtil.initOrder(t);
            mDialog.show();
            mDialog.setOnKeyListener(new OrderDetailsKeyListener(this));
            mDialog.setMessage("订单提交中");
        } else {
            // Any other action shows the cancel confirmation centred in the clicked view's window.
            showCancelOrderPopup();
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            backgroundAlpha(0.6f);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        ButterKnife.bind(this);
        setNavBarTitle("订单详情");
        // Registered before requestOrderDetails so that the start event it posts reaches
        // onEventMainThread.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("order_detail");
        mTag = intent.getIntExtra("back_reg_form", -1);
        initViews();
        requestOrderDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The call is wrapped so that an exception from destroy does not escape onDestroy.
        if (mWebView != null) {
            try {
                mWebView.destroy();
            } catch (Exception e) {
            }
        }
    }

    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("get_orders_byid_start".equals(eventKey)) {
            // The start event makes the network call here, so the request and the dialog begin
            // together on the main thread.
            OrderNetUtil.getOrderById(mOrderId);
            mDialog.show();
            mDialog.setMessage("订单详情加载中");

        } else if ("get_orders_byid_success".equals(eventKey)) {
            // After a cancel, the dialog keeps showing the cancel-success message and
            // OrderDetailsCloseTask runs in 2000 ms. Otherwise the dialog closes at once.
            if (mReloadAfterCancel) {
                mReloadAfterCancel = false;
                Timer timer = new Timer();
                timer.schedule(new OrderDetailsCloseTask(this), 2000);

            } else {
                mDialog.dismiss();
            }
            OrderDetails orderDetails = JsonUtil.fromJson(event.getEventData().toString(), OrderDetails.class);
            mOrderDetail = orderDetails.getData();
            StringBuilder builder = new StringBuilder();
            // The order HTML is wrapped between the html_head and html_footer string resources and
            // loaded with no base URL.
            builder.append(getString(R.string.html_head)).append(mOrderDetail.getHtmlMsg()).append(getString(R.string.html_footer));
            mWebView.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
            mLlRoot.setVisibility(View.VISIBLE);
            // Pay wins when the order allows both pay and cancel. With neither, the button is
            // hidden and mButtonAction keeps its old value.
            if (mOrderDetail.getCanPay()) {
                mButton.setText("立即支付");
                mButton.setVisibility(View.VISIBLE);
                mButtonAction = 1;
            } else if (mOrderDetail.getCanCancel()) {
                mButton.setText("取消订单");
                mButton.setVisibility(View.VISIBLE);
                mButtonAction = 2;
            } else {
                mButton.setVisibility(View.GONE);
            }

        } else if ("get_orders_byid_false".equals(eventKey) ||
                "init_union_order_false".equals(eventKey)
                || "cancel_order_false".equals(eventKey)) {

            // All three false keys share one path: the event's message is shown and
            // OrderDetailsDialogTimerTask is scheduled after 2000 ms.
            mDialog.setMessage(event.getEventData().toString());
            Timer timer = new Timer();
            timer.schedule(new OrderDetailsDialogTimerTask(this), 2000);

        } else if ("get_orders_byid_fail".equals(eventKey) ||
                "init_union_order_fail".equals(eventKey)
                || "cancel_order_fail".equals(eventKey)) {

            // The fail keys show the generic data_error text instead of the event data.
            mDialog.setMessage(getString(R.string.data_error));
            Timer timer = new Timer();
            timer.schedule(new OrderDetailsDismissTimerTask(this), 2000);
        } else if ("init_union_order_success".equals(eventKey)) {

            InitUnion union = JsonUtil.fromJson(event.getEventData().toString(), InitUnion.class);
            // Null data means there is no trade number, so the dialog reports the failure and
            // OrderDetailsHideTask follows after 2000 ms.
            if (union.getData() != null) {
                mUnionOrderId = union.getData().getOrderId();
                UPPayInfo payInfo = new UPPayInfo();
                // The reply's tn value becomes the order info handed to UPPayHandler.
                payInfo.setOrderInfo(union.getData().getTn());
                payInfo.setUseTestMode("00");
                new UPPayHandler(this).startPay(payInfo);
                mDialog.dismiss();
            } else {
                mDialog.setMessage("订单提交失败，请稍后再试");
                Timer timer = new Timer();
                timer.schedule(new OrderDetailsHideTask(this), 2000);
            }

        } else if ("pay_callback_success".equals(eventKey)) {
            mDialog.dismiss();
            Intent intent = new Intent(this, RegResultDetailActivity.class);
            intent.putExtra("orderId", mOrderId);
            startActivity(intent);
            // Finishing removes the details screen from the back stack, so pressing back on the
            // result screen skips it.
            finish();
        } else if ("cancel_order_success".equals(eventKey)) {
            mDialog.setMessage("取消成功");
            mReloadAfterCancel = true;
            // Refetches the details, whose success branch reads mReloadAfterCancel, and refreshes
            // the order list.
            OrderNetUtil.getOrderById(mOrderId);
            OrderNetUtil.getOrders();
        } else if ("pay_callback_false".equals(eventKey) || "pay_callback_fail".equals(eventKey)) {
            // count starts at 0, so the first three failures reschedule after 1500 ms as count
            // becomes 1, 2 and 3. The fourth failure opens the order list and finishes.
            if (count > 2) {
                startActivity(new Intent(this, MyRegistrationFormActivity.class));
                mDialog.dismiss();
                finish();
            } else {
                count++;
                Timer timer = new Timer();
                timer.schedule(new OrderDetailsPayCallbackTask(this), 1500);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Tag 3 reopens the order list with tag 3, so the back key there then goes to
        // HomeActivity2, and this screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && mTag == 3) {
            Intent intent = new Intent(this, MyRegistrationFormActivity.class);
            intent.putExtra("back_reg_form", 3);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
