/*
 * Lists the departments of SelectDepartmentsActivity, one item_department row each, with a single
 * trailing period removed from each name. Recycled rows take their holder from the view tag, and a
 * null departments list counts as zero rows.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.HospitalDepartment;

class SelectDepartmentsAdapter extends BaseAdapter {
    final SelectDepartmentsActivity activity;

    SelectDepartmentsAdapter(SelectDepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.departments != null ? activity.departments.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectDepartmentsViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_department, null);
            viewHolder = new SelectDepartmentsViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectDepartmentsViewHolder) convertView.getTag();
        }
        // get 当前数据
        HospitalDepartment.DataEntity department = activity.departments.get(position);
        // 设定值
        String departmentName = department.getDeptName();
        // 手动去除后缀
        if (departmentName.endsWith(".")) {
            // Only one trailing dot is cut: "Surgery." shows as "Surgery", "ENT.." as "ENT.", and
            // names without a dot appear unchanged.
            departmentName = departmentName.substring(0,
                    departmentName.length() - 1);
        }
        viewHolder.departmentNameView
                .setText(departmentName);
        return convertView;
    }
}
