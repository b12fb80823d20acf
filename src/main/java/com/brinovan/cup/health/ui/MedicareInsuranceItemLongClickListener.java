/*
 * Long-press listener for the insurance card list that takes no action on a press.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.AdapterView;

class MedicareInsuranceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceItemLongClickListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves every long press unconsumed.
        return false;
    }
}
