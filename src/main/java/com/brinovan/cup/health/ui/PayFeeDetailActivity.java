/*
 * Shows the fee items of a payment passed in by the starting intent. The pay-type extra picks the
 * label text. The items of every order in the parcelled payment are flattened into one list shown
 * by PayFeeDetailAdapter. All of this happens once in onCreate, after the views are bound.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.http.model.response.PaymentDetailNew;

import java.util.LinkedList;
import java.util.List;

/**
 * 缴费清单
 */
public class PayFeeDetailActivity extends BaseCustomBarActivity {
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.tv_pay_type)
    TextView mPayType;

    private PayFeeDetailAdapter mAdapter;
    /**
     * Flat list of the items from all orders, which loadOrders fills before the adapter is
     * attached.
     */
    List<PaymentDetailNew.DataEntity.OrdersEntity.ItemsEntity> mItems = new LinkedList<>();


    private void loadOrders() {
        Intent intent = getIntent();
        // A missing extra reads as false and shows the paid label.
        boolean payType = intent.getBooleanExtra("payType", false);
        if (payType) {
            mPayType.setText("未缴费");
        } else {
            mPayType.setText("已缴费");
        }
        PaymentDetailNew.DataEntity dataEntity = intent.getParcelableExtra("parcelable_key");
        List<PaymentDetailNew.DataEntity.OrdersEntity> orders = dataEntity.getOrders();
        // Items keep order-then-item sequence, so two orders with 2 and 3 items give 5 entries
        // with the first order's two first.
        for (PaymentDetailNew.DataEntity.OrdersEntity order : orders) {
            List<PaymentDetailNew.DataEntity.OrdersEntity.ItemsEntity> items = order.getItems();
            for (PaymentDetailNew.DataEntity.OrdersEntity.ItemsEntity item : items) {
                mItems.add(item);
            }
        }
        // The adapter is created only after mItems has been filled.
        mAdapter = new PayFeeDetailAdapter(this);
        mListView.setAdapter(mAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_detail);
        ButterKnife.bind(this);
        setNavBarTitle("缴费清单");
        loadOrders();
    }
}
