/*
 * Links the two department lists. Tapping a parent row highlights it and switches the child list
 * to that department's entries.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.AdapterView;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final SelectJiNanDepartmentActivity activity;
    DepartmentItemClickListener(SelectJiNanDepartmentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.parentAdapter.setSelectedPosition(position);
        // Invalidating redraws the left list with the highlight on its new row.
        activity.parentAdapter.notifyDataSetInvalidated();
        // The right adapter reads its rows under selectedDepartment, so this must be set before
        // notifyDataSetChanged.
        activity.selectedDepartment = (String) activity.departmentNames.get(position);
        activity.childAdapter.notifyDataSetChanged();
    }
}
