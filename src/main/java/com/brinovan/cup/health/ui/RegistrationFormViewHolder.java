/*
 * Caches the eleven text views of one registration order row so RegistrationFormAdapter looks each
 * one up once, when the row is inflated, and reuses them each time the row is recycled. The view
 * comes from the item_myregistrationform layout; any id missing from it makes findViewById return
 * null, which leaves the matching field null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class RegistrationFormViewHolder {

    final RegistrationFormAdapter adapter;

    /**
     * Second status line: the adapter sets its color by whether the order can be paid, while
     * status keeps its layout color.
     */
    TextView statusLast;
    TextView orderTime;
    TextView orderNum;
    TextView personCardNumber;
    TextView status;
    TextView doctorTime;
    TextView personName;
    TextView doctorName;
    TextView deptName;
    TextView mTvHospitalName;
    TextView orderId;

    public RegistrationFormViewHolder(RegistrationFormAdapter outer, View view) {
        this.adapter = outer;
        statusLast = (TextView) view.findViewById(R.id.tv_registrationform_statuslast);
        orderTime = (TextView) view.findViewById(R.id.tv_registrationform_ordertime);
        orderNum = (TextView) view.findViewById(R.id.tv_registrationform_ordernum);
        personCardNumber = (TextView) view.findViewById(R.id.tv_registrationform_personcardnumber);
        status = (TextView) view.findViewById(R.id.tv_registrationform_status1);
        doctorTime = (TextView) view.findViewById(R.id.tv_registrationform_doctortime);
        personName = (TextView) view.findViewById(R.id.tv_registrationform_personname);
        doctorName = (TextView) view.findViewById(R.id.tv_registrationform_doctorname);
        deptName = (TextView) view.findViewById(R.id.tv_registrationform_deptname);
        mTvHospitalName = (TextView) view.findViewById(R.id.tv_registrationform_hospitalname);
        orderId = (TextView) view.findViewById(R.id.tv_registrationform_orderid);
    }
}
