/*
 * Click handler that, for any clicked view, has the department-selection activity start its
 * department load through postDepartmentsLoadStart.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class DepartmentActivityClickListener implements View.OnClickListener {
    final SelectJiNanDepartmentActivity activity;
    DepartmentActivityClickListener(SelectJiNanDepartmentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.postDepartmentsLoadStart();
    }
}
