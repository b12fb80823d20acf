/*
 * Toggles the selection of one unpaid row. The fragment's selectedIndex names the selected row,
 * with -1 for none, and selectedMap holds a boolean per position. Selecting a row shows the pay
 * info panel with that row's self-pay amount and records its visit and order numbers for payment.
 * Tapping the selected row again hides the panel, and a list refresh redraws every check icon from
 * the map.
 */
package com.brinovan.cup.health.ui.fragment;

import android.graphics.Color;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.NotPayment;
import com.brinovan.cup.health.utils.PriceFormatter;

class NotPayItemCheckListener implements View.OnClickListener {
    final NotPayListAdapter adapter;
    final int position;
    final NotPayViewHolder holder;
    final NotPayment.DataEntity entity;

    NotPayItemCheckListener(NotPayListAdapter adapter, int position, NotPayViewHolder holder, NotPayment.DataEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Unboxing assumes the adapter's getView already stored an entry for this position; a
        // missing entry would throw a NullPointerException here.
        boolean isSel = adapter.fragment.selectedMap.get(position);
        adapter.fragment.selectedMap.put(position, !isSel);
        // 如果当前项等于之前选中项，则不选中，payInfoLayout隐藏
        // 如果当前项不等于之前选中项，则选中，payInfoLayout显示
        if (adapter.fragment.selectedIndex == position) {
            holder.checkIcon.setBackgroundResource(R.mipmap.pay_checked_normal);
            adapter.fragment.mPayInfoRoot.setVisibility(View.GONE);
            adapter.fragment.selectedIndex = -1;
        } else {
            // 切换之前选中项的选中状态
            if (adapter.fragment.selectedIndex != -1) {
                adapter.fragment.selectedMap.put(adapter.fragment.selectedIndex,
                        adapter.fragment.selectedMap.get(adapter.fragment.selectedIndex) ? false : true);
            }
            holder.checkIcon.setBackgroundResource(R.mipmap.pay_checked_pressed);
            // The panel total shows the row's self-pay share, not its total amount, in red.
            adapter.fragment.mTotalAmount.setText("¥ " + PriceFormatter.formatPrice(entity.getSelfPay()) + "元");
            adapter.fragment.mPayInfoRoot.setVisibility(View.VISIBLE);
            adapter.fragment.mTotalAmount.setTextColor(Color.RED);
            adapter.fragment.selectedIndex = position;
            adapter.fragment.visitNo = entity.getVisitNo();
            adapter.fragment.orderNo = entity.getId();
        }
        // The refresh redraws all visible rows from selectedMap, which clears the old row's check
        // icon that this holder cannot reach.
        adapter.fragment.adapter.notifyDataSetChanged();
    }
}
