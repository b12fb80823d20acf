/*
 * Click handler that makes UserPayRecordsActivity post its record start event again through
 * postRecordStartEvent.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

/*package*/ class ReloadClickListener implements View.OnClickListener {
    final UserPayRecordsActivity activity;

    /* package */ReloadClickListener(UserPayRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.postRecordStartEvent();
    }
}
