/*
 * Feeds the child-department list by looking up childrenByDepartment under the current
 * selectedDepartment. It shows one row per Childs entry and wires each row to open doctor
 * selection. Changing selectedDepartment and then calling notifyDataSetChanged switches the shown
 * list.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.HospitalDepartment.Childs;

import java.util.List;

class RightDepartmentAdapter extends BaseAdapter {
    final SelectJiNanDepartmentActivity activity;

    RightDepartmentAdapter(SelectJiNanDepartmentActivity selectJiNanDepartmentActivity) {
        activity = selectJiNanDepartmentActivity;
    }

    @Override
    public int getCount() {
        // A department with no entry in the map shows an empty list.
        return activity.childrenByDepartment.get(activity.selectedDepartment) != null
                ? ((List) activity.childrenByDepartment.get(activity.selectedDepartment)).size() : 0;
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
        RightDepartmentViewHolder holder;
        // The list is fetched again on every call, so rows follow the department that is currently
        // selected.
        List<Childs> list = (List<Childs>) activity.childrenByDepartment.get(activity.selectedDepartment);
        if (view == null) {
            rootView = View.inflate(activity, R.layout.item_department_right, null);
            holder = new RightDepartmentViewHolder(this, rootView);
            rootView.setTag(holder);

        } else {
            rootView = view;
            holder = (RightDepartmentViewHolder) view.getTag();
        }
        String name = list.get(position).getDeptName();
        // Only the trailing dot is cut here, with no trim as the left list does.
        if (name.endsWith(".")) {
            name = name.substring(0, name.length() - 1);
        }
        holder.nameView.setText(name);
        // A new listener per bind captures this list and position, so a recycled row opens the
        // department it now shows.
        holder.rootLayout.setOnClickListener(new RightDepartmentItemClickListener(this, list,
                position));
        return rootView;
    }
}
