/*
 * Shows a payment's detail: its paid or unpaid label, the itemised charges in a list, and the
 * total, insurance and self-paid amounts. onCreate registers with EventBus, and initList reads the
 * intent extras, attaches the adapter and posts get_pay_detail_start. The main-thread handler then
 * requests the detail and hides the content behind a progress dialog. On success it fills the
 * amounts, appends every order's items to itemList and reveals the views. The failure events show
 * a message and schedule timer tasks, and the error event also puts a click listener on the whole
 * ScrollView.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.PaymentDetail;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.PriceFormatter;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import de.greenrobot.event.EventBus;

/**
 * 支付详情
 */
public class PaymentDetailActivity extends BaseCustomBarActivity {
    @Bind(R.id.tv_pay_type)
    TextView mPayType;
    @Bind(R.id.pulltoRefreshlistview)
    MyListView mPullToRefreshListView;
    @Bind(R.id.total_fee)
    TextView mTotalFee;
    @Bind(R.id.medical_insurance)
    TextView mMedicalInsurance;
    @Bind(R.id.total_self_fee)
    TextView mTotalSelfFee;
    @Bind(R.id.fee_root)
    LinearLayout mFeeRoot;
    @Bind(R.id.root)
    ScrollView mRoot;
    private String paymentType;
    private String payDetailId; // 缴费明细id

    /**
     * 支付详情数据
     */
    private PaymentDetailAdapter itemAdapter;
    /**
     * Receives the items of all orders, appended one order after another.
     */
    List<PaymentDetail.DataEntity.OrdersEntity.ItemsEntity> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        setNavBarTitle("缴费明细");

        EventBus.getDefault().register(this);

        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Only posts the start event; the network call itself happens in the handler when that event
     * arrives.
     */
    final void requestPaymentDetail() {
        BaseEvent baseEvent = new BaseEvent("get_pay_detail_start");
        EventBus.getDefault().post(baseEvent);
    }

    private void initList() {
        Intent intent = getIntent();
        paymentType = intent.getStringExtra("paymentType");
        payDetailId = intent.getStringExtra("pay_detail_id");

        // Only "0" and "1" set the label text. Any other value, or a missing extra, leaves the
        // label as the layout defines it.
        if ("0".equals(paymentType)) {
            mPayType.setText("未缴费");
        } else if ("1".equals(paymentType)) {
            mPayType.setText("已缴费");
        }

        itemAdapter = new PaymentDetailAdapter(this);
        mPullToRefreshListView.setAdapter(itemAdapter);

        // Must exist before requestPaymentDetail is called, because the success branch appends to
        // it.
        itemList = new LinkedList<>();

        requestPaymentDetail();
    }

    public void onEventMainThread(BaseEvent baseEvent) {
        String eventKey = baseEvent.getEventKey();

        if ("get_pay_detail_start".equals(eventKey)) { //开始查询支付详情
            PaymentNetUtil.getPaymentDetail(payDetailId);

            mDialog.show();
            mDialog.setMessage("缴费明细加载中");

            mPayType.setVisibility(View.GONE);
            mFeeRoot.setVisibility(View.GONE);
            mPullToRefreshListView.setVisibility(View.GONE);

        } else if ("get_pay_detail_success".equals(eventKey)) { //查询支付详情返回成功，更新ui
            PaymentDetail paymentDetail = JsonUtil.fromJson(baseEvent.getEventData().toString(), PaymentDetail.class);
            PaymentDetail.DataEntity dataEntity = paymentDetail.getData();

            // Each amount passes through PriceFormatter and is wrapped with "¥ " and "元". The
            // insurance amount is also shown with a leading minus.
            mTotalFee.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getTotalAmount()) + "元");
            mTotalSelfFee.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getSelfPay()) + "元");
            mMedicalInsurance.setText("- ¥ " + PriceFormatter.formatPrice(dataEntity.getMedicareAmount()) + "元");

            List<PaymentDetail.DataEntity.OrdersEntity> orderList = paymentDetail.getData().getOrders();

            // Items are appended to whatever itemList already holds; nothing here clears it first.
            for (PaymentDetail.DataEntity.OrdersEntity orderEntity : orderList) {
                itemList.addAll(orderEntity.getItems());
            }

            mDialog.dismiss();
            // Tells the list to redraw from the adapter's data before the list is made visible
            // again.
            itemAdapter.notifyDataSetChanged();

            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mPayType.setVisibility(View.VISIBLE);
            mFeeRoot.setVisibility(View.VISIBLE);

            // Removes any listener that an earlier error event put on the root view.
            mRoot.setOnClickListener(null);

        } else if ("get_pay_detail_false".equals(eventKey)) { //查询支付详情返回失败
            mDialog.setMessage(baseEvent.getEventData().toString());
            // The dialog shows the returned message for 800 ms before the task runs on the Timer's
            // background thread.
            new Timer().schedule(new PaymentDetailDismissTask(this), 800);

            mPullToRefreshListView.setVisibility(View.GONE);

            mRoot.setOnClickListener(null);

        } else if ("get_pay_detail_fail".equals(eventKey)) { //查询支付详情操作失败
            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new PaymentDetailHideTask(this), 800);

            // Only this branch leaves a listener on the root ScrollView; the success and false
            // branches both remove it.
            mRoot.setOnClickListener(new PaymentDetailClickListener(this));
        }
    }
}
