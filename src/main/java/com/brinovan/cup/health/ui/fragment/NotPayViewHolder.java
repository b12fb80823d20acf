/*
 * Holds the views of one unpaid-payment row, found once by id in the inflated row so the adapter
 * can rebind it without more lookups.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class NotPayViewHolder {

    public NotPayViewHolder(NotPayListAdapter adapter, View convertView) {
        this.adapter = adapter;
        // checkedArea is the tap target for selection, with checkIcon showing its state;
        // detailArea is the tap target that opens the payment details.
        checkedArea = (RelativeLayout) convertView.findViewById(R.id.checked);
        detailArea = (RelativeLayout) convertView.findViewById(R.id.detail_order);
        patientName = (TextView) convertView.findViewById(R.id.tv_payment_patientname);
        checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
        payStatus = (TextView) convertView.findViewById(R.id.tv_payment_paystatus);
        visitNo = (TextView) convertView.findViewById(R.id.tv_payment_visitno);
        hospitalName = (TextView) convertView.findViewById(R.id.tv_payment_hospitalname);
        deptName = (TextView) convertView.findViewById(R.id.tv_payment_deptname);
        doctorName = (TextView) convertView.findViewById(R.id.tv_payment_doctorname);
        // visitDate is tied to the tv_payment_informk view, which the adapter fills from the
        // entry's info remark field.
        visitDate = (TextView) convertView.findViewById(R.id.tv_payment_informk);
        totalAmount = (TextView) convertView.findViewById(R.id.tv_payment_totalamount);
        medicareAmount = (TextView) convertView.findViewById(R.id.tv_payment_medicareamount);
        selfPay = (TextView) convertView.findViewById(R.id.tv_payment_selfpay);
    }

    final NotPayListAdapter adapter;
    TextView patientName, payStatus, visitNo, hospitalName, deptName, doctorName, visitDate;
    TextView totalAmount, medicareAmount, selfPay;
    ImageView checkIcon;
    RelativeLayout checkedArea, detailArea;

}
