/*
 * Holds the department name TextView of one item_department row, looked up once when the row is
 * inflated.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class SelectDepartmentsViewHolder {
    TextView departmentNameView;

    SelectDepartmentsViewHolder(View view) {
        departmentNameView = (TextView) view.findViewById(R.id.tv_department_name);
    }
}
