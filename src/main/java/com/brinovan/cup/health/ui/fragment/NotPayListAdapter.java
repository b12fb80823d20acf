/*
 * Backs the unpaid-payments list. Rows come straight from the fragment's dataList and are drawn
 * through a recycled NotPayViewHolder. Check state comes from the fragment's selectedMap, and each
 * bind attaches fresh listeners for the check area and the detail area, so clicks act on the row
 * currently shown. The labels are fixed Chinese prefixes, and every row shows the same unpaid
 * status text.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.NotPayment;
import com.brinovan.cup.health.utils.PriceFormatter;

class NotPayListAdapter extends BaseAdapter {
    final NotPayFragment fragment;

    NotPayListAdapter(NotPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn before data arrives.
        return fragment.dataList != null ? fragment.dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; rows are read from dataList by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotPayment.DataEntity dataEntity = fragment.dataList.get(position);

        NotPayViewHolder viewHolder = null;
        // A new row view is inflated once and tagged with its holder; a recycled view reuses the
        // tagged holder and skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(fragment.hospitalActivity, R.layout.item_not_payment, null);
            viewHolder = new NotPayViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NotPayViewHolder) convertView.getTag();
        }

        // A position seen for the first time defaults to unselected, so neither the check below
        // nor the check listener unboxes a null.
        if (fragment.selectedMap.get(position) == null) {
            fragment.selectedMap.put(position, false);
        }

        if (fragment.selectedMap.get(position)) {
            viewHolder.checkIcon.setBackgroundResource(R.mipmap.pay_checked_pressed);
        } else {
            viewHolder.checkIcon.setBackgroundResource(R.mipmap.pay_checked_normal);
        }

        // Listeners are replaced on every bind because a recycled view may have shown a different
        // position before.
        viewHolder.checkedArea.setOnClickListener(new NotPayItemCheckListener(this, position, viewHolder, dataEntity));
        viewHolder.detailArea.setOnClickListener(new NotPayDetailClickListener(this, dataEntity));
        viewHolder.patientName.setText("就诊人：" + dataEntity.getPatientName());
        viewHolder.payStatus.setText("待支付");
        viewHolder.visitNo.setText("就诊登记号：" + dataEntity.getVisitNo());
        viewHolder.hospitalName.setText("医院：" + dataEntity.getHospitalName());
        viewHolder.deptName.setText("科室：" + dataEntity.getDeptName());
        viewHolder.doctorName.setText("医生：" + dataEntity.getDoctorName());
        // The visit date label is filled from the entry's info remark field.
        viewHolder.visitDate.setText("就诊日期：" + dataEntity.getInfoRmk());
        viewHolder.totalAmount.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getTotalAmount()) + "元");
        viewHolder.medicareAmount.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getMedicareAmount()) + "元");
        viewHolder.selfPay.setText("¥ " + PriceFormatter.formatPrice(dataEntity.getSelfPay()) + "元");

        return convertView;
    }
}
