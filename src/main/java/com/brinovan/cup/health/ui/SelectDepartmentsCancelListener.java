/*
 * A click listener that dismisses the activity's guideDialog on each click, leaving
 * SelectDepartmentsActivity open.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SelectDepartmentsCancelListener implements View.OnClickListener {
    final SelectDepartmentsActivity activity;

    SelectDepartmentsCancelListener(SelectDepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideDialog.dismiss();
    }
}
