/*
 * Long-press listener for the medical card list that reports every press as unhandled.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.AdapterView;

class MedicalCardItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MedicalCardManagerActivity activity;

    MedicalCardItemLongClickListener(MedicalCardManagerActivity medicalCardManagerActivity) {
        this.activity = medicalCardManagerActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
