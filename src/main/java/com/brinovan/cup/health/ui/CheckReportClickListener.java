/*
 * Click handler that calls CheckReportActivity.requestReport, so any view it is set on fetches the
 * report list again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

/*package*/ class CheckReportClickListener implements View.OnClickListener {
    final CheckReportActivity activity;

    /* package */CheckReportClickListener(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestReport();
    }
}
