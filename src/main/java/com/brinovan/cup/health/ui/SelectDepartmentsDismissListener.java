/*
 * When a dialog is dismissed while firstLoad is set, shows the guide dialog if hospitalName
 * appears in the three_hospital string array. firstLoad is cleared only in that case, so later
 * dismissals for other hospitals keep checking.
 */
package com.brinovan.cup.health.ui;

import android.content.DialogInterface;

import com.brinovan.cup.health.R;

import java.util.Arrays;

class SelectDepartmentsDismissListener implements DialogInterface.OnDismissListener {
    final SelectDepartmentsActivity activity;

    SelectDepartmentsDismissListener(SelectDepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.firstLoad) {
            if (Arrays.asList(activity.getResources().getStringArray(R.array.three_hospital)).contains(activity.hospitalName)) {
                activity.showGuideDialog();
                activity.firstLoad = false;
            }
        }
    }
}
