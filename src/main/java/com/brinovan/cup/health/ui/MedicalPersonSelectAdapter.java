/*
 * Feeds the selection list of AddMedicalPersonSelect from one of three sources chosen by the
 * activity's addType: 1 shows city names from cities, 2 shows hospital names from hospitals, and 3
 * shows entries of the personTypeValues array. Count and row text check addType in the same order,
 * so a row always reads from the source its count came from. Any other addType gives an empty
 * list.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;

class MedicalPersonSelectAdapter extends BaseAdapter {
    final AddMedicalPersonSelect activity;


    MedicalPersonSelectAdapter(AddMedicalPersonSelect addMedicalCardSelect) {
        this.activity = addMedicalCardSelect;
    }

    @Override
    public int getCount() {

        // Null lists count as zero rows for types 1 and 2; type 3 reads the array length without a
        // null check.
        if (activity.addType == 1) {
            return activity.cities == null ? 0 : activity.cities.size();
        } else if (activity.addType == 2) {
            return activity.hospitals == null ? 0 : activity.hospitals.size();
        } else if (activity.addType == 3) {
            return activity.personTypeValues.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; callers must index the source matching addType.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MedicalCardNameViewHolder holder;
        View view;
        // New rows are inflated from item_select_medical_card_data with their holder stored as the
        // tag; recycled rows get it back from the tag.
        if (convertView == null) {
            view = View.inflate(activity, R.layout.item_select_medical_card_data, null);
            holder = new MedicalCardNameViewHolder(this, view);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (MedicalCardNameViewHolder) view.getTag();
        }
        // Every row sets its text, so a recycled row never keeps the text of its previous
        // position.
        if (activity.addType == 1) {
            holder.nameView.setText(activity.cities.get(position).getCityName());
        } else if (activity.addType == 2) {
            holder.nameView.setText(activity.hospitals.get(position).getHospitalName());
        } else if (activity.addType == 3) {
            holder.nameView.setText(activity.personTypeValues[position]);
        }
        return view;
    }
}
