/*
 * Shows the payment detail of one clinic visit and lets the user pay it through UPPayHandler.
 * onCreate reads the extras, binds the views and posts a start event that this same activity
 * handles by requesting the detail. onEventMainThread then handles keyed events for the detail
 * load, order creation and the payment callback, filling the screen or showing error states. A tap
 * on the pay row requests an order whose response starts the payment, and onActivityResult reads
 * the outcome and reports it. Fields such as paymentDetail, orderId, isPayTypeZero, count and
 * payCallbackSuccess carry state between these steps.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.peldevia.webapp.unionpay.UPPayHandler;
import com.peldevia.webapp.unionpay.UPPayInfo;
import com.brinovan.cup.health.http.model.request.PayInitParams;
import com.brinovan.cup.health.http.model.request.PayedBody;
import com.brinovan.cup.health.http.model.response.InitUnion;
import com.brinovan.cup.health.http.model.response.PaymentDetailNew;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.PriceFormatter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;

public class PaymentDetailActivityNew extends BaseCustomBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Adapter for the guide list; initViews creates it, and it is told to refresh after each
     * successful detail load.
     */
    private PaymentDetailNewGuideAdapter adapter;
    /**
     * Order id from the order response; it is sent in the success callback and in each of its
     * retries, so it must be set before a payment result arrives.
     */
    private String orderId;
    /**
     * Payment token from the order response, handed to the payment handler as its order info.
     */
    private String payTn;
    /**
     * Last loaded detail, null until the first detail success; the rows that read it start hidden
     * and are shown only after that load.
     */
    PaymentDetailNew.DataEntity paymentDetail;
    /**
     * Resends of the success callback made so far, compared in the callback failure branch.
     */
    private int count;
    private String payResult;
    /**
     * True only when the paymentType extra is "0". It decides whether the pay row is shown after a
     * detail load, and it is passed to the fee detail screen.
     */
    private boolean isPayTypeZero;
    /**
     * Set once the success callback is accepted; from then on a failed detail reload closes the
     * screen instead of showing an error.
     */
    private boolean payCallbackSuccess;
    private String payDetailId;
    /**
     * Paging for the paid clinic list requested after a payment: page 1 with 20 items, both sent
     * in the search map.
     */
    private int pageSize = 20;
    private int mCurrentPage = 1;

    /**
     * Must run after binding, since it uses the bound list and rows; list item clicks and both row
     * clicks come back to this activity.
     */
    private void initViews() {
        adapter = new PaymentDetailNewGuideAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mPayDetailRoot.setOnClickListener(this);
        mUnionPayRoot.setOnClickListener(this);
    }

    //    主界面请求数据的开始
    final void postPayDetailStart(){
        // The load starts through the event bus rather than a direct call, so the start handler
        // that hides content and shows the loading dialog runs each time this event is posted.
        EventBus.getDefault().post(new BaseEvent(
                "get_pay_detail_start"
        ));
    }

    /**
     * Copies the loaded detail into the header views, and "|" in the server text becomes a line
     * break, so "a|b" shows as two lines. The remark note is hidden when its text is null or
     * empty. The fee detail row is shown only when there is at least one order.
     */
    private void  fillPaymentDetail() {
        mVisitNo.setText("就诊登记号：" + paymentDetail.getVisitNo());
        mDataMsg.setText(paymentDetail.getDataMsg().replace("|", "\n"));
        mSelfpay.setText("¥ " + PriceFormatter.formatPrice(paymentDetail.getSelfPay()) + "元");
        String htmlMsg = paymentDetail.getRemiHtmlMsg();
        if (htmlMsg == null || htmlMsg.length() == 0) {
            mSwearNote.setVisibility(View.GONE);
        } else {
            mSwearNote.setText(htmlMsg.replace("|", "\n"));
            mSwearNote.setVisibility(View.VISIBLE);
        }

        if (paymentDetail.getOrders() == null || paymentDetail.getOrders().size() == 0){
            mPayDetailRoot.setVisibility(View.GONE);
        } else {
            mPayDetailRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the waiting dialog and requests an order for the current visit. The visit number is
     * sent as the order id, and the fixed type, channel and business codes go with it unchanged.
     */
    private void startUnionPay() {

        mDialog.setOnKeyListener(new PaymentDetailNewKeyDismissListener(this));

        mDialog.show();
        mDialog.setMessage("订单结算中");

        PayInitParams body = new PayInitParams();
        body.setOrderType("2");
        body.setDescribe("");
        body.setOrderId(paymentDetail.getVisitNo());
        body.setChannelType("08");
        body.setBizType("000201");

        // Cleared before the request so that the order response is acted on.
        flag = false;
        PaymentNetUtil.initOrder_Detail(body);
    }

    /**
     * Checked when the order response arrives: false lets the response start payment, while true
     * only dismisses the dialog and resets it to false.
     */
    boolean flag;

    /**
     * Reads the pay_result extra, matched case-insensitively to success, cancel or fail. A missing
     * intent or extras is ignored, and any other value only changes the dialog's key listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null || data.getExtras() == null) {
            return;
        }
        mDialog.setOnKeyListener(new PaymentDetailNewKeyListener(this));
        payResult = data.getExtras().getString("pay_result");
        if (payResult != null && payResult.equalsIgnoreCase("success")) {
            mDialog.show();
            mDialog.setMessage("缴费成功，请稍后");
            // On success the callback is sent with orderId, and the detail, the unpaid list and
            // page 1 of the paid list are all requested again.
            PaymentNetUtil.paySuccessCallback_FD(orderId);

            // 更新 pay detail
            PaymentNetUtil.getPaymentDetailV2(payDetailId);

            // 刷新列表状态
            PaymentNetUtil.getNotPayClinicList();
            HashMap<String, Integer> searchMap = new HashMap<>();
            searchMap.put("page", mCurrentPage);
            searchMap.put("pageSize", pageSize);
            PayedBody payedBody = new PayedBody();
            payedBody.setSearchMap(searchMap);
            PaymentNetUtil.getPayedClinicList( payedBody);

            // Cleared so the next detail load hides the pay row for the visit just paid.
            isPayTypeZero = false;
        } else if (payResult != null && payResult.equalsIgnoreCase("cancel")) {
            mDialog.show();
            mDialog.setMessage("您取消了此次缴费");
            // Cancel and fail both keep their message on screen for 800 ms before their task runs
            // on the Timer's own thread.
            Timer timer = new Timer();
            timer.schedule(new PaymentDetailNewHideTask(this), 800l);
        } else if (payResult != null && payResult.equalsIgnoreCase("fail")) {
            mDialog.show();
            mDialog.setMessage("缴费失败，网络异常");
            Timer timer = new Timer();
            timer.schedule(new PaymentDetailNewTimerTask(this), 800l);

        }
    }

    /**
     * The pay row starts an order. The fee detail row opens PayFeeDetailActivity with the loaded
     * detail as a parcelable and the pay type flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.union_pay_root:
                startUnionPay();
                break;
            case R.id.pay_detail_root:
                Bundle extras = new Bundle();
                Intent intent = new Intent(this, PayFeeDetailActivity.class);
                extras.putParcelable("parcelable_key", paymentDetail);
                intent.putExtras(extras);
                intent.putExtra("payType", isPayTypeZero);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order matters here. The layout is set before binding, and registration and initViews come
     * before the start event, because its handler uses the bound views and only registered
     * subscribers receive it. A missing paymentType extra counts as not zero.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail_new);
        ButterKnife.bind(this);
        setNavBarTitle("缴费明细");

        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        String paymentType = intent.getStringExtra("paymentType");
        isPayTypeZero = "0".equals(paymentType);

        payDetailId = intent.getStringExtra("pay_detail_id");


        initViews();

        //            界面数据请求开始
        postPayDetailStart();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detail loads end in success, false or fail. False shows the server's message and clears the
     * root listener, while fail shows the generic data error and puts a listener on the root.
     * After a successful callback, either failure just finishes the screen.
     */
    public void onEventMainThread(BaseEvent event) {
        String key = event.getEventKey();
//        主界面请求数据
        if ("get_pay_detail_start".equals(key)) {
            // Requests the detail, shows the loading dialog and hides all content until a result
            // event arrives.
            PaymentNetUtil.getPaymentDetailV2(payDetailId);

            mDialog.show();
            mDialog.setMessage("数据加载中");

            mListView.setVisibility(View.GONE);

            mListView.setVisibility(View.GONE);
            mTopRoot.setVisibility(View.GONE);
            mUnionPayRoot.setVisibility(View.GONE);
            mPayDetailRoot.setVisibility(View.GONE);
        } else if ("get_pay_detail_success".equals(key)) {
            mDialog.dismiss();

            // The event data is parsed as JSON into the response model, and only its data part is
            // kept.
            PaymentDetailNew paymentDetailNew = JsonUtil.fromJson(event.getEventData().toString(), PaymentDetailNew.class);
            paymentDetail = paymentDetailNew.getData();
            fillPaymentDetail();

            // The pay row appears only for pay type zero.
            if (isPayTypeZero) {
                mUnionPayRoot.setVisibility(View.VISIBLE);
            } else {
                mUnionPayRoot.setVisibility(View.GONE);
            }
            mListView.setVisibility(View.VISIBLE);
            mTopRoot.setVisibility(View.VISIBLE);
            // Removes any listener an earlier failure left on the root, now that data is shown.
            mRoot.setOnClickListener(null);
            adapter.notifyDataSetChanged();
            if (paymentDetail.getGuides() == null || paymentDetail.getGuides().size() == 0){

            } else {
                mLine.setVisibility(View.VISIBLE);
            }
        } else if ("get_pay_detail_false".equals(key)) {
            mDialog.dismiss();
            if (payCallbackSuccess) {
                finish();
            } else {
                mErrorDialog.show();
                mErrorDialog.setContent("获取数据失败，" + event.getEventData().toString());

                mRoot.setOnClickListener(null);
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(event.getEventData().toString());
                mListView.setVisibility(View.GONE);
                mTopRoot.setVisibility(View.GONE);
                mUnionPayRoot.setVisibility(View.GONE);
                mPayDetailRoot.setVisibility(View.GONE);
            }
        } else if ("get_pay_detail_fail".equals(key)) {
            mDialog.dismiss();
            if (payCallbackSuccess) {
                finish();
            } else {
                mErrorDialog.show();
                mErrorDialog.setContent(getString(R.string.data_error));

                mRoot.setOnClickListener(new PaymentDetailNewClickListener(this));
                mDataInfo.setVisibility(View.VISIBLE);
                mDataInfo.setText(getString(R.string.data_error));
                mListView.setVisibility(View.GONE);
                mTopRoot.setVisibility(View.GONE);
                mUnionPayRoot.setVisibility(View.GONE);
                mPayDetailRoot.setVisibility(View.GONE);
            }
//        下单
        } else if ("init_union_order_success_detail".equals(key)) {
            // The local payTn is the parsed response, while this.payTn keeps its token string.
            // With data present, the order id and token are stored and payment starts. Without
            // data, the message stays for 2000 ms before a dismiss task runs.
            if (!flag) {
                InitUnion payTn = JsonUtil.fromJson(event.getEventData().toString(), InitUnion.class);
                if (payTn.getData() != null) {
                    orderId = payTn.getData().getOrderId();
                    this.payTn = payTn.getData().getTn();
                    UPPayInfo payInfo = new UPPayInfo();
                    payInfo.setOrderInfo(this.payTn);
                    payInfo.setUseTestMode("00");
                    new UPPayHandler(this).startPay(payInfo);
                    mDialog.dismiss();
                } else {
                    mDialog.setMessage("订单提交失败，请稍后再试");
                    Timer timer = new Timer();
                    timer.schedule(new PaymentDetailNewDismissTask(this), 2000l);
                }
            } else {
                flag = false;
                mDialog.dismiss();
            }
        } else if ("init_union_order_false_detail".equals(key)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("支付失败，" + event.getEventData().toString());
        } else if ("init_union_order_fail_detail".equals(key)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(getString(R.string.data_error));
        } else if ("pay_callback_success_fd".equals(key)) {
            payCallbackSuccess = true;
        } else if ("pay_callback_false_fd".equals(key) || "pay_callback_fail_fd".equals(key)) {
            // Callback resends are capped. With count starting at 0, failures at counts 0, 1 and 2
            // resend the callback, three resends in all. The fourth failure, at count 3, closes
            // the dialog and the screen.
            if (count > 2) {
                mDialog.dismiss();
                finish();
            } else {
                ++count;
                PaymentNetUtil.paySuccessCallback_FD(orderId);
            }
        }
    }

    /**
     * The clicked position indexes the loaded guides directly, so list rows must follow the guides
     * list order; the guide's HTML, title and id go to PaymentItemActivity.
     */
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PaymentDetailNew.DataEntity.GuidesEntity obj = paymentDetail.getGuides().get(position);
        Intent intent = new Intent(this, PaymentItemActivity.class);
        intent.putExtra("htmlMsg",obj.getHtmlMsg());
        intent.putExtra("title",obj.getTitle());
        intent.putExtra("guideId", obj.getGuideId());
        startActivity(intent);
    }

    /**
     * Package-visible so the binder can set and clear them.
     */
    @Bind(R.id.tv_payment_visitno) TextView mVisitNo;
    @Bind(R.id.dataMsg) TextView mDataMsg;
    @Bind(R.id.swear_note) TextView mSwearNote;
    @Bind(R.id.listView) MyListView mListView;
    @Bind(R.id.union_pay_icon) ImageView mUnionPayIcon;
    @Bind(R.id.union_pay_root) RelativeLayout mUnionPayRoot;
    @Bind(R.id.ins_card_icon) ImageView mInsCardIcon;
    @Bind(R.id.ins_card_root) RelativeLayout mInsCardRoot;
    @Bind(R.id.pay_detail_root) RelativeLayout mPayDetailRoot;
    @Bind(R.id.tv_payment_selfpay) TextView mSelfpay;
    @Bind(R.id.top_root) LinearLayout mTopRoot;
    @Bind(R.id.root) RelativeLayout mRoot;
    @Bind(R.id.data_info) TextView mDataInfo;
    @Bind(R.id.line) TextView mLine;
}
