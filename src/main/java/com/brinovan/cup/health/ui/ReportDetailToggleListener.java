/*
 * Click handler that toggles ReportDetailActivity's mDetail between shown and gone. It swaps the
 * arrow image between up and down and flips the activity's flag so the next click does the
 * opposite.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;

class ReportDetailToggleListener implements View.OnClickListener {

    final ReportDetailActivity activity;

    ReportDetailToggleListener(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A false flag is taken to mean the detail is hidden, so the next click shows it. This
        // only stays right if flag starts in step with mDetail's initial visibility.
        if (!activity.flag) {
            activity.mDetail.setVisibility(View.VISIBLE);
            activity.mCheckRootArrow.setImageResource(R.mipmap.up);
            activity.flag = true;
        } else {
            activity.mDetail.setVisibility(View.GONE);
            activity.mCheckRootArrow.setImageResource(R.mipmap.down);
            activity.flag = false;
        }
    }

}
