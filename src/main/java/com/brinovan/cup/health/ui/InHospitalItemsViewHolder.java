/*
 * Caches the two TextViews of one in-hospital item row. They are looked up by id once, when the
 * row is inflated, so recycled rows skip findViewById. The casts assume both ids name TextViews in
 * the row layout.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class InHospitalItemsViewHolder {
    final InHospitalItemsAdapter adapter;
    TextView categoryAmountView;
    TextView categoryNameView;

    public InHospitalItemsViewHolder(InHospitalItemsAdapter inHospitalItemsAdapter, View view) {
        this.adapter = inHospitalItemsAdapter;
        categoryAmountView = (TextView) view.findViewById(R.id.categoryAmount);
        categoryNameView = (TextView) view.findViewById(R.id.categoryName);

    }
}
