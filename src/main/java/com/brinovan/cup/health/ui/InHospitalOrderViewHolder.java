/*
 * Holds the nine TextViews of one in-hospital order row. They are looked up by id once, when the
 * row is inflated, and reused through the row's tag, so rebinding a recycled row needs no
 * findViewById calls.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class InHospitalOrderViewHolder {
    final InHospitalOrderAdapter adapter;
    TextView idView;
    TextView patientNameView;
    TextView deptNameView;
    TextView admitDateView;
    TextView patStateView;
    TextView totalDepositView;
    TextView closedAmountView;
    TextView totalAmountView;
    TextView uncoveredDepositView;

    public InHospitalOrderViewHolder(InHospitalOrderAdapter inHospitalOrderAdapter, View view) {
        this.adapter = inHospitalOrderAdapter;
        // Each id must name a TextView in the row layout: a wrong type throws ClassCastException
        // here, and a missing id leaves the field null until setText fails in the adapter.
        idView = (TextView) view.findViewById(R.id.id);
        patientNameView = (TextView) view.findViewById(R.id.patientName);
        deptNameView = (TextView) view.findViewById(R.id.deptName);
        admitDateView = (TextView) view.findViewById(R.id.admitDate);
        patStateView = (TextView) view.findViewById(R.id.patState);
        totalDepositView = (TextView) view.findViewById(R.id.totalDeposit);
        closedAmountView = (TextView) view.findViewById(R.id.closedAmount);
        totalAmountView = (TextView) view.findViewById(R.id.totalAmount);
        uncoveredDepositView = (TextView) view.findViewById(R.id.uncoveredDeposit);

    }
}
