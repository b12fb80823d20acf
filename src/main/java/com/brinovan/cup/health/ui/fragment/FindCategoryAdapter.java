/*
 * Shows the discovery tab's category list from three parallel arrays held by TabFindFragment:
 * icons, titles and descriptions, one row per index. Rows are reused through a FindCategoryHolder
 * kept as the view tag.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;

class FindCategoryAdapter extends BaseAdapter {
    final TabFindFragment fragment;

    FindCategoryAdapter(TabFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count comes from icons alone, so titles and descriptions need at least as many
        // entries, or getView throws ArrayIndexOutOfBoundsException.
        return fragment.icons.length;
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
        FindCategoryHolder holder;
        if (convertView == null) {
            convertView = View.inflate(fragment.mActivity, R.layout.item_find_normal, null);
            holder = new FindCategoryHolder(this,convertView);
            convertView.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (FindCategoryHolder) convertView.getTag();
        }
        // Every field of a recycled row is overwritten here, so none of its old content survives.
        holder.mIcon.setImageResource(fragment.icons[position]);
        holder.mName.setText(fragment.titles[position]);
        holder.mDesc.setText(fragment.descriptions[position]);
        return convertView;
    }


}
