/*
 * Dismisses SpecialDeptActivity's guide dialog when its close control is tapped, leaving the
 * activity open.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SpecialDeptCloseListener implements View.OnClickListener{

    final SpecialDeptActivity activity;

    SpecialDeptCloseListener(SpecialDeptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideDialog.dismiss();
    }
}
