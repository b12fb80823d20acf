/*
 * Caches the name text and root layout of one parent-department row. The root layout is the view
 * whose background shows the selection.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class LeftDepartmentViewHolder {
    final LeftDepartmentAdapter adapter;
    TextView nameView;
    RelativeLayout rootLayout;

    LeftDepartmentViewHolder(LeftDepartmentAdapter departmentAdapter, View view) {
        adapter = departmentAdapter;
        this.nameView = (TextView) view.findViewById(R.id.tv_department_name);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.dept_root);
    }

}
