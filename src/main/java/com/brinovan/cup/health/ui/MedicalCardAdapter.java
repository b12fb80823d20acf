/*
 * Adapter over MedicalCardManagerActivity.patients. Each patient's name, hospital name and medical
 * card number are shown in a recycled row, whose MedicalCardViewHolder is kept in the view tag.
 */
package com.brinovan.cup.health.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.PatientInfo;

class MedicalCardAdapter extends BaseAdapter {

    final MedicalCardManagerActivity activity;

    MedicalCardAdapter(MedicalCardManagerActivity medicalCardManagerActivity) {
        this.activity = medicalCardManagerActivity;
    }

    @Override
    public int getCount() {
        // A null patients list is treated as empty, so the list can be shown before data loads.
        return activity.patients != null ? activity.patients.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MedicalCardViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with the application context and no parent, so the row is not attached
            // here; the ListView attaches it after getView returns.
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_medical_card, null, false);
            viewHolder = new MedicalCardViewHolder(this,convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MedicalCardViewHolder) convertView.getTag();
        }
        PatientInfo.DataEntity item = activity.patients.get(position);
        viewHolder.nameView.setText(item.getName());
        viewHolder.hospitalNameView.setText(item.getHospitalName());
        // The card number gets the "诊疗卡号 " label prefix; the name and hospital are shown bare.
        viewHolder.medicalCardNo.setText("诊疗卡号 "+ item.getMedicalCardNo());
        return convertView;
    }


}
