/*
 * Caches the views of one patient row, looked up once when PatientAdapter inflates the row. The
 * holder is then reused through the row's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

public class PatientViewHolder {
    final PatientAdapter adapter;
    /**
     * Private, unlike the three text views that PatientAdapter fills.
     */
    private CircleImageView iconView;
    TextView nameView, hospitalView, cardNoView;

    PatientViewHolder(PatientAdapter patientAdapter, View view) {
        adapter=patientAdapter;
        this.iconView = (CircleImageView) view.findViewById(R.id.iv_item_medicalcard_icon);
        this.nameView = (TextView) view.findViewById(R.id.tv_item_medical_card_name);
        this.hospitalView = (TextView) view.findViewById(R.id.tv_item_medical_card_hospitalname);
        this.cardNoView = (TextView) view.findViewById(R.id.tv_item_medical_card_medicalCardNo);
    }
}
