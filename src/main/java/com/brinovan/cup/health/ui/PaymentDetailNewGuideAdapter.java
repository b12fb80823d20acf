/*
 * Lists the guide entries of PaymentDetailActivityNew's paymentDetail, one text row per guide
 * showing its title and, when present, its address. Rows are inflated once and reused, with their
 * TextView held in a PaymentDetailNewGuideViewHolder stored as the row's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.PaymentDetailNew;

class PaymentDetailNewGuideAdapter extends BaseAdapter {

    final PaymentDetailActivityNew activity;

    PaymentDetailNewGuideAdapter(PaymentDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A missing paymentDetail and a missing guides list both count as zero rows, so the list
        // can be attached before any data arrives.
        return activity.paymentDetail == null || activity.paymentDetail.getGuides() == null
                ? 0 : activity.paymentDetail.getGuides().size();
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
        PaymentDetailNewGuideViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.item_payment_new, null);
            viewHolder = new PaymentDetailNewGuideViewHolder(this,
                    convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PaymentDetailNewGuideViewHolder) convertView
                    .getTag();
        }
        // getGuides is read again here without a null check; this is reached only when getCount
        // returned a positive size.
        PaymentDetailNew.DataEntity.GuidesEntity guidesEntity = activity.paymentDetail.getGuides().get(position);
        String address = guidesEntity.getAddress();
        // A null or empty address leaves just the title. Otherwise the title and address are
        // joined with a full-width colon, so a title Pharmacy with address Floor 2 shows as
        // Pharmacy：Floor 2.
        if (address != null && address.length() != 0) {
            viewHolder.mName.setText((guidesEntity.getTitle() + "：" + address));
        } else {
            viewHolder.mName.setText(guidesEntity.getTitle());
        }

        return convertView;

    }

}
