/*
 * Supplies the labels of one numeric wheel as an item count and an index-to-text mapping.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;

import com.brinovan.cup.health.ui.view.widget.WheelViewAdapter;

/**
 * The numbers minValue..maxValue of one DatePickerPopup wheel, each followed by the unit given to
 * setTextType (年, 月 or 日). The wheel's position is set on the wheel itself.
 */
class NumericWheelAdapter implements WheelViewAdapter {
    private final int minValue;
    private final int maxValue;
    private String unit = "";

    NumericWheelAdapter(DatePickerPopup popup, Context context, int minValue, int maxValue, int current) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    void setTextType(String unit) {
        this.unit = unit;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Index 5 with minValue 2000 and unit 年 gives 2005年; before setTextType is called, the
        // unit is empty.
        return (minValue + index) + unit;
    }
}
