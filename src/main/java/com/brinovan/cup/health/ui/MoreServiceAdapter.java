/*
 * List adapter for MoreServiceActivity that shows one row per service, each with an icon, a name
 * and a description. getCount loads the names, icons and descriptions into fields, and getView
 * indexes all three by the row position.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;

class MoreServiceAdapter extends BaseAdapter {

    final MoreServiceActivity moreServiceActivity;
    /**
     * 服务名称
     */
    private String[] names;
    /**
     * 服务图标
     */
    private int[] icons;
    /**
     * 业务描述
     */
    private String[] descs;

    MoreServiceAdapter(MoreServiceActivity outer) {
        this.moreServiceActivity = outer;
    }

    @Override
    public int getCount() {
        // Reloaded on every call; getView reads the arrays set here.
        names = moreServiceActivity.getResources().getStringArray(R.array.more_service_type);
        // Only two icons exist, so the name array may hold at most two entries and the description
        // array at least as many as the names, or getView throws ArrayIndexOutOfBoundsException.
        icons = new int[]{R.mipmap.icon_lineup_cir, R.mipmap.icon_hospital_cir};
        descs = moreServiceActivity.getResources().getStringArray(R.array.more_service_type_desc);
        return names.length;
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
        MoreServiceViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(moreServiceActivity.getApplicationContext(), R.layout.item_find_normal, null);
            holder = new MoreServiceViewHolder(this, convertView);
            convertView.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (MoreServiceViewHolder) convertView.getTag();
        }

        holder.mIcon.setImageResource(icons[position]);
        holder.mName.setText(names[position]);
        holder.mDesc.setText(descs[position]);

        return convertView;
    }
}
