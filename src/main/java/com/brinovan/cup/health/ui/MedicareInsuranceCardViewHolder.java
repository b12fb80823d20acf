/*
 * Caches the views of one insurance card row, reusing the medical card row's view ids. Only
 * nameView and medicalCardNoView are package-visible, and these are the two that
 * MedicareInsuranceCardAdapter writes.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

public class MedicareInsuranceCardViewHolder {
    final MedicareInsuranceCardAdapter adapter;
    private CircleImageView iconView;
    TextView nameView;
    TextView medicalCardNoView;
    private TextView hospitalNameView;

    MedicareInsuranceCardViewHolder(MedicareInsuranceCardAdapter medicareInsuranceCardAdapter, View view) {
        this.adapter = medicareInsuranceCardAdapter;
        // The casts assume that these ids name a CircleImageView and TextViews in
        // list_item_minsurance_card.
        iconView = (CircleImageView) view.findViewById(R.id.iv_item_medicalcard_icon);
        nameView = (TextView) view.findViewById(R.id.tv_item_medical_card_name);
        hospitalNameView = (TextView) view.findViewById(R.id.tv_item_medical_card_hospitalname);
        medicalCardNoView = (TextView) view.findViewById(R.id.tv_item_medical_card_medicalCardNo);
    }

}
