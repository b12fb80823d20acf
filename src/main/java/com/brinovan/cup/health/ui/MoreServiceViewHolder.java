/*
 * Caches the icon, name and description views of one service row, so MoreServiceAdapter finds them
 * once per inflated row and not on every bind.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class MoreServiceViewHolder {

    final MoreServiceAdapter adapter;
    /**
     * 业务图标
     */
    ImageView mIcon;
    /**
     * 业务名字
     */
    TextView mName;
    /**
     * 业务描述
     */
    TextView mDesc;

    MoreServiceViewHolder(MoreServiceAdapter outer, View v) {
        this.adapter = outer;
        mIcon = (ImageView) v.findViewById(R.id.item_icon);
        mName = (TextView) v.findViewById(R.id.item_category_name);
        mDesc = (TextView) v.findViewById(R.id.item_category_desc);
    }
}
