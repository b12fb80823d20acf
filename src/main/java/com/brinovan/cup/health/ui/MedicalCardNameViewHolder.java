/*
 * Holds the name TextView of one row in MedicalPersonSelectAdapter's list. It is found once by id,
 * so recycled rows skip the lookup.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class MedicalCardNameViewHolder {

    final MedicalPersonSelectAdapter adapter;
    TextView nameView;

    MedicalCardNameViewHolder(MedicalPersonSelectAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.name);
    }
}
