/*
 * List adapter that shows the activity's mItems entries, one row per item with a category name and
 * a formatted amount. Rows are recycled: a new row is inflated only when the list passes no
 * convertView, and its InHospitalItemsViewHolder is kept in the view tag for reuse.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.InHospitalOrder;
import com.brinovan.cup.health.utils.PriceFormatter;

class InHospitalItemsAdapter extends BaseAdapter {
    final InHospitalAmountDetailActivity activity;

    InHospitalItemsAdapter(InHospitalAmountDetailActivity inHospitalAmountDetailActivity) {
        this.activity = inHospitalAmountDetailActivity;
    }

    @Override
    public int getCount() {
        // Reads mItems directly with no null check, so the activity must assign mItems before the
        // list is shown or notified.
        return activity.mItems.size();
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
        InHospitalOrder.DataEntity.ItemsEntity optimalDoctorInfo = activity.mItems.get(position);
        InHospitalItemsViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_inhospital_items, null);
            viewHolder = new InHospitalItemsViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InHospitalItemsViewHolder) convertView.getTag();
        }

        viewHolder.categoryNameView.setText("费用名称：" + optimalDoctorInfo.getCategoryName());
        // The amount goes through PriceFormatter and is wrapped as "¥ " + value + "元"; the
        // category name gets the "费用名称：" label.
        viewHolder.categoryAmountView.setText("¥ "+ PriceFormatter.formatPrice(optimalDoctorInfo.getCategoryAmount())+"元");

        return convertView;
    }
}
