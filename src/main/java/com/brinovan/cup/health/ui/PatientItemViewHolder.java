/*
 * View holder for a patient picker row that finds the icon and three text views once, so
 * ConfirmOrderPatientListAdapter can rebind name, hospital and card number on recycled rows.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

public class PatientItemViewHolder {

  final ConfirmOrderPatientListAdapter adapter;
  /**
   * The icon is private, so the adapter never sets it per row and it keeps what the layout gives
   * it.
   */
  private CircleImageView icon;
  TextView nameView;
  TextView hospitalView;
  TextView cardNoView;

  PatientItemViewHolder(ConfirmOrderPatientListAdapter patientListAdapter, View view) {
    adapter = patientListAdapter;
    icon = (CircleImageView) view.findViewById(R.id.iv_item_medicalcard_icon);
    nameView = (TextView) view.findViewById(R.id.tv_item_medical_card_name);
    hospitalView = (TextView) view.findViewById(R.id.tv_item_medical_card_hospitalname);
    cardNoView = (TextView) view.findViewById(R.id.tv_item_medical_card_medicalCardNo);
  }
}
