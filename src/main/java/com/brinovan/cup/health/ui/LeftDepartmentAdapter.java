/*
 * Feeds the parent-department list from the activity's departmentNames and draws one row per name.
 * The row at selectedPosition is highlighted. The activity owns the data, and the item-click
 * listener moves the highlight through setSelectedPosition before invalidating the list.
 */
package com.brinovan.cup.health.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;

class LeftDepartmentAdapter extends BaseAdapter {
    /**
     * Defaults to 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition;
    final SelectJiNanDepartmentActivity activity;

    LeftDepartmentAdapter(SelectJiNanDepartmentActivity selectJiNanDepartmentActivity) {
        activity = selectJiNanDepartmentActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn until names arrive.
        return activity.departmentNames != null ? activity.departmentNames.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rootView;
        LeftDepartmentViewHolder holder;
        // A new row stores its holder as the tag. A recycled row gets the holder back from that
        // tag.
        if (view == null) {
            rootView = View.inflate(activity, R.layout.item_department_left, null);
            holder = new LeftDepartmentViewHolder(this, rootView);
            rootView.setTag(holder);

        } else {
            rootView = view;
            holder = (LeftDepartmentViewHolder) view.getTag();
        }
        String name = (String) activity.departmentNames.get(position);
        // A trailing dot is removed and the rest trimmed: "Surgery ." shows as "Surgery".
        if (name.endsWith(".")) {
            name = name.substring(0, name.length() - 1);
            name = name.trim();
        }
        holder.nameView.setText(name);
        // Both branches set colour and background, because a recycled row may carry the old
        // highlight.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(activity.getApplicationContext().getResources()
                    .getColor(R.color.main_color_new));
            holder.rootLayout.setBackgroundColor(activity.getApplicationContext()
                    .getResources().getColor(R.color.select_dept));

        } else {
            holder.nameView.setTextColor(Color.BLACK);
            holder.rootLayout.setBackgroundColor(Color.WHITE);
        }
        return rootView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
