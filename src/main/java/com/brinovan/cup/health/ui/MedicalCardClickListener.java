/*
 * Forwards every click to MedicalCardManagerActivity.requestPatients(), keeping no state of its
 * own.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class MedicalCardClickListener implements View.OnClickListener {
    final MedicalCardManagerActivity activity;

    MedicalCardClickListener(MedicalCardManagerActivity medicalCardManagerActivity) {
        this.activity = medicalCardManagerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPatients();
    }
}
