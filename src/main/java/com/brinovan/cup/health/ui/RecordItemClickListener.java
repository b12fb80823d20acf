/*
 * Opens UserPayRecordDetailActivity for a tapped payment record and passes its order id, html
 * message, hospital name and card number as extras.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*package*/ class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final UserPayRecordsActivity activity;

    /* package */RecordItemClickListener(UserPayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, UserPayRecordDetailActivity.class);
        // List positions are one ahead of records indices, so list position 1 opens records entry
        // 0.
        intent.putExtra("orderId", activity.records.get(position - 1).getOrderId());
        intent.putExtra("htmlMsg", activity.records.get(position - 1).getHtmlMsg());
        intent.putExtra("hospitalName", activity.records.get(position - 1).getHospitalName());
        intent.putExtra("cardNo", activity.records.get(position - 1).getCardNo());
        activity.startActivity(intent);
    }
}
