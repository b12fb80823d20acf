/*
 * Click handler that makes ReportDetailActivity run postReportDetailStart on each click of the
 * bound view.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class ReportDetailClickListener implements View.OnClickListener {


    final ReportDetailActivity activity;

    ReportDetailClickListener(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postReportDetailStart();
    }

}
