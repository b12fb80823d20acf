/*
 * List adapter for the patient popup, backed by the confirm-order activity's matchedPatients list;
 * each row shows name, hospital and card number and gets a click listener bound to that patient
 * and position.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.PatientInfo;

class ConfirmOrderPatientListAdapter extends BaseAdapter {
  final ConfirmOrderActivity activity;

  ConfirmOrderPatientListAdapter(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public int getCount() {
    // A null list counts as empty, so the popup shows no rows before patients are loaded.
    return activity.matchedPatients != null ? activity.matchedPatients.size() : 0;
  }

  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    PatientItemViewHolder holder;
    // Rows are inflated once and their views cached in a holder on the view's tag; recycled rows
    // reuse that holder and are fully rebound below.
    if (convertView == null) {
      view = View.inflate(activity, R.layout.item_select_patient, null);
      holder = new PatientItemViewHolder(this, view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (PatientItemViewHolder) view.getTag();
    }
    String patientName = ((PatientInfo.DataEntity)activity.matchedPatients.get(position)).getName();
    String patientHospital = ((PatientInfo.DataEntity)activity.matchedPatients.get(position)).getHospitalName();
    String idCardNo = ((PatientInfo.DataEntity)activity.matchedPatients.get(position)).getMedicalCardNo();
    holder.nameView.setText(patientName+"");
    holder.hospitalView.setText(patientHospital+"");
    holder.cardNoView.setText("诊疗卡号 "+idCardNo);
    // A new listener is set on every bind, so a recycled row always reports the patient it now
    // shows rather than the one it showed before.
    view.setOnClickListener(new ConfirmOrderPatientClickListener(this, idCardNo, patientName, position));
    return view;
  }
}
