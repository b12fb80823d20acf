/*
 * Holds the icon, name and description views of one discovery category row. They are looked up
 * once when the row is inflated and reused while the row is recycled.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class FindCategoryHolder {
    ImageView mIcon;
    TextView mName;
    TextView mDesc;
    final FindCategoryAdapter parentAdapter;
    FindCategoryHolder(FindCategoryAdapter adapter, View view) {
        parentAdapter = adapter;
        mIcon = (ImageView) view.findViewById(R.id.item_icon);
        mName = (TextView) view.findViewById(R.id.item_category_name);
        mDesc = (TextView) view.findViewById(R.id.item_category_desc);
    }
}
