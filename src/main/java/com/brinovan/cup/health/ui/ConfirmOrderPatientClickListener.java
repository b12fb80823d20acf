/*
 * Click handler for one row of the patient picker: it marks a patient as chosen, shows the patient
 * details, closes the popup and copies the row's card number and patient id into the pending
 * order.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class ConfirmOrderPatientClickListener implements View.OnClickListener {
  final ConfirmOrderPatientListAdapter adapter;
  final String idCard;
  final String name;
  final int position;

  ConfirmOrderPatientClickListener(ConfirmOrderPatientListAdapter confirmOrderPatientListAdapter, String idCard, String name, int position) {
    this.adapter = confirmOrderPatientListAdapter;
    this.idCard = idCard;
    this.name = name;
    this.position = position;
  }

  public void onClick(View v) {
    adapter.activity.patientState = 1;
    adapter.activity.mPatientInfo.setVisibility(View.VISIBLE);
    adapter.activity.patientPopup.dismiss();
    adapter.activity.mBtnSelectPatient.setText("确认订单");
    String originIdCard= adapter.activity.mIdCardNo.getText().toString();
    // The number still on screen is read before being overwritten below; that ordering is what
    // detects a change of patient.
    if(originIdCard!=null && !originIdCard.equals(idCard)){
      adapter.activity.payType=0;//操作就诊人变更支付方式置为未选择
    }
    adapter.activity.mPatientName.setText(name);
    adapter.activity.mIdCardNo.setText(idCard);
    adapter.activity.orderInfo.setIdCardNo(idCard);
    // position indexes matchedPatients directly, so the list must not change between binding the
    // row and the click.
    adapter.activity.orderInfo.setPatientId(adapter.activity.matchedPatients.get(position).getId());
  }
}
