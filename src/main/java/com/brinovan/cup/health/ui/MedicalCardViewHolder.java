/*
 * Caches the four views of one medical card row. They are looked up by id once, when the row is
 * inflated, and MedicalCardAdapter keeps the holder in the row's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

class MedicalCardViewHolder {
    final MedicalCardAdapter adapter;
    CircleImageView iconView;
    TextView nameView;
    TextView hospitalNameView;
    TextView medicalCardNo;

    public MedicalCardViewHolder(MedicalCardAdapter medicalCardAdapter, View view) {
        this.adapter = medicalCardAdapter;
        // iconView is cast to the project's CircleImageView, so the row layout must use that class
        // for this id.
        iconView = (CircleImageView) view.findViewById(R.id.iv_item_medicalcard_icon);
        nameView = (TextView) view.findViewById(R.id.tv_item_medical_card_name);
        hospitalNameView = (TextView) view.findViewById(R.id.tv_item_medical_card_hospitalname);
        medicalCardNo = (TextView) view.findViewById(R.id.tv_item_medical_card_medicalCardNo);
    }


}
