/*
 * Adapter for the in-hospital order list that reads HospitalServiceActivity.orders on every call,
 * so the list shows whatever the activity last stored there. Each row shows the order id, patient,
 * department, admission date and stay state as labelled text, plus four money fields formatted
 * through PriceFormatter. Rows are recycled through an InHospitalOrderViewHolder stored in the
 * row's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.InHospitalOrder;
import com.brinovan.cup.health.utils.PriceFormatter;

class InHospitalOrderAdapter extends BaseAdapter {
    final HospitalServiceActivity activity;

    InHospitalOrderAdapter(HospitalServiceActivity hospitalServiceActivity) {
        this.activity = hospitalServiceActivity;
    }

    @Override
    public int getCount() {
        // A null orders list counts as empty, so the list can be attached before any orders
        // arrive.
        return activity.orders != null ? activity.orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // orders.get(position) relies on getCount having sized the same list, so replacing orders
        // needs notifyDataSetChanged before the list asks for rows again.
        InHospitalOrder.DataEntity optimalDoctorInfo = activity.orders.get(position);
        InHospitalOrderViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_inhospital_order, null);
            viewHolder = new InHospitalOrderViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InHospitalOrderViewHolder) convertView.getTag();
        }

        viewHolder.idView.setText(optimalDoctorInfo.getId());
        viewHolder.patientNameView.setText("患者姓名：" + optimalDoctorInfo.getPatientName());
        viewHolder.deptNameView.setText("住院科室：" + optimalDoctorInfo.getDeptName());
        viewHolder.admitDateView.setText("入院日期：" + optimalDoctorInfo.getAdmitDate());
        viewHolder.patStateView.setText("在院状态：" + optimalDoctorInfo.getPatState());
        // All four amounts use the same pattern, "¥ " + PriceFormatter.formatPrice(value) + "元",
        // so changing the money display means editing each of these lines.
        viewHolder.closedAmountView.setText("¥ " + PriceFormatter.formatPrice(optimalDoctorInfo.getClosedAmount()) + "元");
        viewHolder.totalDepositView.setText("¥ " + PriceFormatter.formatPrice(optimalDoctorInfo.getTotalDeposit()) + "元");
        viewHolder.uncoveredDepositView.setText("¥ " + PriceFormatter.formatPrice(optimalDoctorInfo.getUncoveredDeposit()) + "元");
        viewHolder.totalAmountView.setText("¥ " + PriceFormatter.formatPrice(optimalDoctorInfo.getTotalAmount()) + "元");

        return convertView;
    }
}
