/*
 * Holds a row's name text, message hint image and icon image, which ButterKnife fills from the row
 * view when the holder is built.
 */
package com.brinovan.cup.health.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

class MineFragmentListAdapter$ViewHolder {
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.iv_message_hint)
    ImageView mMessageHint;
    @Bind(R.id.icon)
    ImageView mIcon;

    MineFragmentListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
