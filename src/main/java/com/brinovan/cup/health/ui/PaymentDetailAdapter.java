/*
 * Shows the line items of a payment from PaymentDetailActivity's itemList as rows labelled with
 * name, count, unit and a formatted price. Each row's four TextViews are cached in a
 * PaymentDetailViewHolder kept as the row's tag, so recycled rows are refilled without new
 * lookups.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.PaymentDetail;
import com.brinovan.cup.health.utils.PriceFormatter;

class PaymentDetailAdapter extends BaseAdapter {

    final PaymentDetailActivity activity;

    PaymentDetailAdapter(PaymentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null itemList yields zero rows, so the list stays empty until the activity sets
        // itemList.
        return activity.itemList != null ? activity.itemList.size() : 0;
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

        PaymentDetail.DataEntity.OrdersEntity.ItemsEntity item = activity.itemList
                .get(position);

        PaymentDetailViewHolder holder;
        // Inflation and lookups happen only for a brand-new row; a recycled row gets its holder
        // back from the tag set here.
        if (convertView == null) {
            holder = new PaymentDetailViewHolder(this);
            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.item_payment_detail, null);
            holder.nameView = convertView.findViewById(R.id.tv_payment_itemname);
            holder.countView = convertView.findViewById(R.id.tv_payment_count);
            holder.unitView = convertView.findViewById(R.id.tv_payment_unit);
            holder.amountView = convertView.findViewById(R.id.tv_payment_amount);
            convertView.setTag(holder);
        } else {
            holder = (PaymentDetailViewHolder) convertView.getTag();
        }

        // The labels are joined by string concatenation, so a null name, count or unit shows as
        // the text null instead of failing.
        holder.nameView.setText("项目：" + item.getName());
        holder.countView.setText("数量：" + item.getCount());
        holder.unitView.setText("单位：" + item.getUnit());
        // The raw amount goes through PriceFormatter.formatPrice and is then wrapped in a leading
        // yuan sign and a trailing 元.
        holder.amountView.setText("¥ " + PriceFormatter.formatPrice(item.getAmount()) + "元");

        return convertView;
    }

}
