/*
 * ArrayAdapter of plain strings, each drawn in the platform's single-TextView row layout
 * simple_list_item_1.
 */
package com.brinovan.cup.health.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 商城商品列表。代码中还没有商品数据来源，列表从空开始，add() 加入的商品名逐行显示。
 */
public class MallListAdapter extends ArrayAdapter<String> {

    public MallListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
