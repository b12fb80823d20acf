/*
 * A click listener that calls postDepartmentsLoadStart on SelectDepartmentsActivity each time it
 * fires, whichever view was clicked.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SelectDepartmentsClickListener implements View.OnClickListener {
    final SelectDepartmentsActivity activity;

    SelectDepartmentsClickListener(SelectDepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postDepartmentsLoadStart();
    }
}
