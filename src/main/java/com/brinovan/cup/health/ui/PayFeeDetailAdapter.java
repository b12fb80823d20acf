/*
 * Fills a list of fee line items, one row per entry in PayFeeDetailActivity's mItems. Each row
 * shows four fields cut out of the item's pipe-separated data message. The activity owns the list
 * and the adapter only reads it, so changes to mItems appear only after the adapter is notified in
 * the usual BaseAdapter way.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.PaymentDetailNew;

class PayFeeDetailAdapter extends BaseAdapter {

    final PayFeeDetailActivity activity;

    PayFeeDetailAdapter(PayFeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // mItems is read without a null check, so it must be set before the list first asks for a
        // count.
        return activity.mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows read their data by position straight from activity.mItems, so no item object is
        // handed out here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayFeeDetailViewHolder holder;
        // A fresh row is inflated and its four TextViews are looked up once. The holder is stored
        // as the row's tag, so a recycled row only needs getTag instead of four findViewById
        // calls.
        if (convertView == null) {
            holder = new PayFeeDetailViewHolder(this);
            convertView = View.inflate(activity.getApplicationContext(),
                    R.layout.item_payfee_detail, null);
            holder.nameView = convertView.findViewById(R.id.tv_payment_itemname);
            holder.countView = convertView.findViewById(R.id.tv_payment_count);
            holder.unitView = convertView.findViewById(R.id.tv_payment_unit);
            holder.amountView = convertView.findViewById(R.id.tv_payment_amount);
            convertView.setTag(holder);
        } else {
            holder = (PayFeeDetailViewHolder) convertView.getTag();
        }

        // The item is fetched after the holder is ready, so recycled and new rows are refilled the
        // same way.
        PaymentDetailNew.DataEntity.OrdersEntity.ItemsEntity item = activity.mItems.get(position);
        // dataMsg holds "name|count|unit|amount"
        String msg = item.getDataMsg();
        // The pipe is escaped because split takes a regex. Example: "X-ray|1|次|80.00" gives four
        // fields. At least four are needed; a limit of -1 keeps trailing empty strings, so
        // "X-ray|1|次|" still yields four.
        String[] split = msg.split("\\|", -1);
        holder.nameView.setText(split[0]);
        holder.countView.setText(split[1]);
        holder.unitView.setText(split[2]);
        holder.amountView.setText(split[3]);
        return convertView;
    }
}
