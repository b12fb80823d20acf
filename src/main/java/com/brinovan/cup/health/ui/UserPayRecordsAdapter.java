package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;

class UserPayRecordsAdapter extends BaseAdapter {
    final UserPayRecordsActivity activity;

    /* package */UserPayRecordsAdapter(UserPayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null record list counts as empty, so no rows are shown.
        return activity.records != null ? activity.records.size() : 0;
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
        UserPayRecordViewHolder holder = null;
        // Recycled rows reuse the holder kept in their tag, avoiding repeated findViewById
        // lookups.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_userpay_record, null);
            holder = new UserPayRecordViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserPayRecordViewHolder) convertView.getTag();
        }
        // dataMsg is split on a literal '|' (escaped, since | is regex alternation); fields 0, 2,
        // 3 and 4 fill order id, amount, status and time, so five fields are needed; a limit of -1
        // keeps an empty trailing time.
        String[] texts = activity.records.get(position).getDataMsg().split("\\|", -1);
        holder.orderTypeText.setText(activity.records.get(position).getOrderType());
        holder.orderIdText.setText(texts[0]);
        holder.amountText.setText(texts[2]);
        holder.statusText.setText(texts[3]);
        holder.orderTimeText.setText(texts[4]);
        return convertView;
    }
}
