/*
 * Fills the list on the mine screen. The row count comes from the mine_list_item_name string
 * array, and each row shows the name and the icon at its position. getView reuses a recycled row
 * through the holder stored in its tag, and inflates and tags a new row only when none is given.
 */
package com.brinovan.cup.health.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;

public class MineFragmentListAdapter extends BaseAdapter {
    private final Context context;
    private String[] names;
    private final int[] iconIds;

    public MineFragmentListAdapter(Context context) {
        this.context = context;
        this.names = context.getResources().getStringArray(R.array.mine_list_item_name);
        // getView indexes this array with the same position as names, so every name position needs
        // an icon here; the array holds four.
        this.iconIds = new int[]{R.mipmap.my_icon_message,
                R.mipmap.my_icon_registration,
                R.mipmap.my_icon_order,
                R.mipmap.my_icon_pay};
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data object, so callers always get null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineFragmentListAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mine_listview, null);
            viewHolder = new MineFragmentListAdapter$ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MineFragmentListAdapter$ViewHolder) convertView.getTag();
        }

        viewHolder.mName.setText(names[position]);
        viewHolder.mIcon.setImageResource(iconIds[position]);
        return convertView;
    }
}
