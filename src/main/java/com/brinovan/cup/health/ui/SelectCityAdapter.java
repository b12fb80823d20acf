/*
 * Shows each city in SelectCityActivity.cities as one item_city row with its name, and a null list
 * gives zero rows. Rows are recycled through the SelectCityViewHolder kept in each view's tag, so
 * only new rows are inflated. getItemId is just the position.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.City;

class SelectCityAdapter extends BaseAdapter {

    final SelectCityActivity activity;

    SelectCityAdapter(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.cities != null ? activity.cities.size() : 0;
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
        // 复用view
        SelectCityViewHolder viewHolder;
        // Recycled rows get their holder back from the tag instead of repeating the findViewById
        // lookup.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_city, null);
            viewHolder = new SelectCityViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectCityViewHolder) convertView.getTag();
        }
        // 获取当前条目数据
        City.DataEntity city = activity.cities.get(position);
        // 设定
        viewHolder.cityNameView.setText(city.getCityName());
        return convertView;
    }
}
