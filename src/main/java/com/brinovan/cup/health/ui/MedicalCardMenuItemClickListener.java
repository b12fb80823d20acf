/*
 * Swipe-menu handler that deletes a medical card. It sends a delete request for the row's patient
 * id, drops the row locally, refreshes the adapter and lowers the stored patient_number count by
 * one.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.ui.view.PullToRefreshSwipeMenuListView;
import com.brinovan.cup.health.ui.view.swipemenulistview.SwipeMenu;
import com.brinovan.cup.health.utils.SpUtil;

class MedicalCardMenuItemClickListener implements PullToRefreshSwipeMenuListView.OnMenuItemClickListener {
    final MedicalCardManagerActivity activity;

    MedicalCardMenuItemClickListener(MedicalCardManagerActivity medicalCardManagerActivity) {
        this.activity = medicalCardManagerActivity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
      // The id is read into pendingDeleteId before remove(position), because after the removal
      // that position holds the next patient.
      activity.pendingDeleteId = activity.patients.get(position).getId();
        PatientNetUtil.deletePatients(activity.pendingDeleteId);
        activity.patients.remove(position);
        activity.adapter.notifyDataSetChanged();
        String patientNumber = SpUtil.getUserString(activity.getApplicationContext(),
                "patient_number", "0");
        // Example: a stored "3" becomes "2". A stored value that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        SpUtil.putUserString(activity.getApplicationContext(), "patient_number", (Integer.parseInt(patientNumber) - 1) + "");
    }
}
