/*
 * Supplies a ListView with one text row per string, taken from a list the adapter holds by
 * reference. Rows are inflated once and then recycled. Each row's TextView is cached in a
 * ViewHolder stored as the view's tag.
 */
package com.brinovan.cup.health.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinovan.cup.health.R;

import java.util.ArrayList;

public class BluetoothsListAdapter extends BaseAdapter{

    /**
     * Starts empty, so the single-argument constructor yields an adapter with zero rows.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    public LayoutInflater layoutInflater = null;

    public BluetoothsListAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    public BluetoothsListAdapter(Context context, ArrayList<String> list) {
        this(context);
        // The caller's list is kept, not copied, so later changes to it show once the adapter is
        // told the data changed; passing null gives a count of zero.
        this.dataList = list;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View view;
        // A fresh row is inflated only when no recycled view is offered; otherwise the holder
        // saved in the tag avoids another findViewById.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            view = this.layoutInflater.inflate(R.layout.blue_lv_item, parent, false);
            viewHolder.textView = (TextView) view.findViewById(R.id.bluetooth_list_text);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        viewHolder.textView.setText(dataList.get(position));
        return view;
    }

    public class ViewHolder{
        private TextView textView;
    }

}
