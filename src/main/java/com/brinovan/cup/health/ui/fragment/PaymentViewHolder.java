/*
 * Fields are package-private and left for the owning list code to fill; this class only performs
 * the lookups.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

/**
 * Holds one paid-order row's views (item_payment), looked up once when the row is inflated.
 */
class PaymentViewHolder {

    /**
     * Kept so the holder can reach its adapter; the constructor does nothing else with it.
     */
    final PayedListAdapter adapter;
    TextView patientName, payStatus, visitNo, hospitalName, deptName, doctorName, informK;
    TextView totalAmount, medicareAmount, selfPay;

    /**
     * convertView must come from item_payment; with another layout the lookups return null and
     * those fields stay null.
     */
    PaymentViewHolder(PayedListAdapter adapter, View convertView) {
        this.adapter = adapter;
        patientName = (TextView) convertView.findViewById(R.id.tv_payment_patientname);
        payStatus = (TextView) convertView.findViewById(R.id.tv_payment_paystatus);
        visitNo = (TextView) convertView.findViewById(R.id.tv_payment_visitno);
        hospitalName = (TextView) convertView.findViewById(R.id.tv_payment_hospitalname);
        deptName = (TextView) convertView.findViewById(R.id.tv_payment_deptname);
        doctorName = (TextView) convertView.findViewById(R.id.tv_payment_doctorname);
        informK = (TextView) convertView.findViewById(R.id.tv_payment_informk);
        totalAmount = (TextView) convertView.findViewById(R.id.tv_payment_totalamount);
        medicareAmount = (TextView) convertView.findViewById(R.id.tv_payment_medicareamount);
        selfPay = (TextView) convertView.findViewById(R.id.tv_payment_selfpay);
    }
}
