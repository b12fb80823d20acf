/*
 * Backs the paid-payments list, reading page-list entries from the fragment's dataList and binding
 * each through a recycled PaymentViewHolder. Unlike the unpaid list it keeps no selection and
 * attaches no click listeners; it shows each entry's own status text and labels the info remark as
 * appointment time.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.AlreadyPayment;
import com.brinovan.cup.health.utils.PriceFormatter;

class PayedListAdapter extends BaseAdapter {
    final PayedFragment fragment;

    PayedListAdapter(PayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before the first page arrives.
        return fragment.dataList != null ? fragment.dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No row object is returned; rows are read from dataList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlreadyPayment.DataEntity.PageListEntity dataEntity = fragment.dataList.get(position);

        PaymentViewHolder viewHolder = null;
        // The first use of a row view inflates it and stores the holder as its tag; later binds
        // reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(fragment.hospitalActivity, R.layout.item_payment, null);
            viewHolder = new PaymentViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PaymentViewHolder) convertView.getTag();
        }

        viewHolder.patientName.setText("就诊人：" + dataEntity.getPatientName());
        // The status text comes from the entry itself rather than a fixed label.
        viewHolder.payStatus.setText(dataEntity.getPayStatus());
        viewHolder.visitNo.setText("就诊登记号：" + dataEntity.getVisitNo());
        viewHolder.hospitalName.setText("医院：" + dataEntity.getHospitalName());
        viewHolder.deptName.setText("科室：" + dataEntity.getDeptName());
        viewHolder.doctorName.setText("医生：" + dataEntity.getDoctorName());
        viewHolder.informK.setText("预约时间：" + dataEntity.getInfoRmk());
        viewHolder.totalAmount.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getTotalAmount()) + "元");
        viewHolder.medicareAmount.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getMedicareAmount()) + "元");
        viewHolder.selfPay.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getSelfPay()) + "元");

        return convertView;
    }
}
