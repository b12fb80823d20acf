/*
 * Caches the name text and the clickable root layout of one child-department row.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class RightDepartmentViewHolder {
    final RightDepartmentAdapter adapter;
    TextView nameView;
    RelativeLayout rootLayout;

    RightDepartmentViewHolder(RightDepartmentAdapter rightDepartmentAdapter, View view) {
        adapter=rightDepartmentAdapter;
        this.nameView = (TextView) view.findViewById(R.id.tv_department_name);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.right_root);
    }
}
