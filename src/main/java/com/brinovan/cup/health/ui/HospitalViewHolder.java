/*
 * Caches the icon, title and address views of one hospital row. The hospitals adapter can then
 * refill a recycled row without searching its view tree.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

class HospitalViewHolder {
    final SelectHospitalsAdapter adapter;
    CircleImageView iconView;
    TextView titleView, addressView;

    /**
     * findViewById gives null for an id missing from the row layout.
     */
    HospitalViewHolder(SelectHospitalsAdapter selectHospitalsAdapter, View view) {
        adapter=selectHospitalsAdapter;
        this.iconView = (CircleImageView) view.findViewById(R.id.civ_item_hospital_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_item_hospital_title);
        this.addressView = (TextView) view.findViewById(R.id.tv_hospital_address);
    }
}
