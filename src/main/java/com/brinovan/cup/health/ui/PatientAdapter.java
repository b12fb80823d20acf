/*
 * Shows the activity's patients list as rows of name, hospital and medical card number. The
 * activity owns the list. getCount treats null as empty, and getView casts each element to
 * DataEntity.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.PatientInfo.DataEntity;

class PatientAdapter extends BaseAdapter {
    final SelectPatientActivity activity;

    PatientAdapter(SelectPatientActivity selectPatientActivity) {
        activity = selectPatientActivity;
    }

    @Override
    public int getCount() {
        return activity.patients != null ? activity.patients.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position is returned as its id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rootView;
        PatientViewHolder holder;
        // A new row keeps its holder in the tag, and a recycled row reads it back.
        if (view == null) {
            rootView = View.inflate(activity, R.layout.item_select_patient, null);
            holder = new PatientViewHolder(this, rootView);
            rootView.setTag(holder);

        } else {
            rootView = view;
            holder = (PatientViewHolder) view.getTag();

        }
        // Each element must be a DataEntity, or the cast fails.
        String name = ((DataEntity) activity.patients.get(position)).getName();
        String hospitalName = ((DataEntity) activity.patients.get(position)).getHospitalName();
        String medicalCardNo = ((DataEntity) activity.patients.get(position)).getMedicalCardNo();
        // Joining with "" shows a null name as the text null instead of throwing.
        holder.nameView.setText("" + name);
        holder.hospitalView.setText("" + hospitalName);
        // A fixed label precedes the card number; a null number shows as null after it.
        holder.cardNoView.setText("诊疗卡号 " + medicalCardNo);
        return rootView;
    }
}
