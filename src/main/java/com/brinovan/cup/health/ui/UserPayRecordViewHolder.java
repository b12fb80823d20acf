/*
 * Holds the five text views of one payment-record row, looked up once per inflated row.
 * UserPayRecordsAdapter keeps it as the row's tag and fills order type, id, amount, status and
 * time.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class UserPayRecordViewHolder {
    TextView orderTypeText;//支付原因
    TextView orderIdText;//订单编号
    TextView amountText;//支付金额
    TextView statusText;//支付状态
    TextView orderTimeText;//订单时间

    final UserPayRecordsAdapter adapter;

    public UserPayRecordViewHolder(UserPayRecordsAdapter adapter, View view) {
        this.adapter = adapter;
        // Each lookup expects item_userpay_record to define the id; findViewById otherwise returns
        // null, and the cast passes that null through.
        orderTypeText = (TextView) view.findViewById(R.id.tv_userpay_record_ordertype);
        orderIdText = (TextView) view.findViewById(R.id.tv_userpay_record_orderid);
        amountText = (TextView) view.findViewById(R.id.tv_userpay_record_amount);
        statusText = (TextView) view.findViewById(R.id.tv_userpay_record_status);
        orderTimeText = (TextView) view.findViewById(R.id.tv_userpay_record_ordertime);
    }
}
