/*
 * Holds the city name TextView of one item_city row, found once by id when SelectCityAdapter
 * inflates the row.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class SelectCityViewHolder {
    final SelectCityAdapter adapter;
    TextView cityNameView;

    SelectCityViewHolder(SelectCityAdapter adapter, View view) {
        this.adapter = adapter;
        cityNameView = (TextView) view.findViewById(R.id.tv_city_name);
    }
}
