/*
 * Feeds the selection list of SchedulePopSelectActivity from one of three lists, chosen by
 * scheduleType: 1 uses areaList, 2 uses dateList and 3 uses apmList. getCount reports the size of
 * the chosen list, after first removing date or time entries whose limit count is below one.
 * getView then reads the same list by position, so both methods depend on scheduleType not
 * changing between them. Any other scheduleType gives a count of zero.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.ScheduleAPM;
import com.brinovan.cup.health.http.model.response.ScheduleDate;

import java.util.Iterator;

class SchedulePopSelectAdapter extends BaseAdapter {
    final SchedulePopSelectActivity selectActivity;

    SchedulePopSelectAdapter(SchedulePopSelectActivity activity) {
        this.selectActivity = activity;
    }

    @Override
    public int getCount() {

        int result = 0;

        if (selectActivity.scheduleType == 1) {
            // A null list leaves the count at zero instead of being dereferenced.
            if (selectActivity.areaList != null) {
                result = selectActivity.areaList.size();
            }
        } else if (selectActivity.scheduleType == 2) {
            if (selectActivity.dateList != null) {

                // 去掉已无号源的日期
                Iterator<ScheduleDate.DataEntity> iterator = selectActivity.dateList
                        .iterator();
                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException. The filtering edits
                // dateList itself. For example, limit counts 3, 0, 1 leave two dates and a count
                // of 2.
                while (iterator.hasNext()) {
                    if (iterator.next().getLimitCount() < 1) {
                        iterator.remove();
                    }
                }
                result = selectActivity.dateList.size();
            }
        } else if (selectActivity.scheduleType == 3) {
            if (selectActivity.apmList != null) {

                // 去掉已无号源的时段
                Iterator<ScheduleAPM.DataEntity> iterator = selectActivity.apmList
                        .iterator();
                // Time slots are filtered the same way: an entry with a limit count of 0 is
                // removed from apmList before its size is taken.
                while (iterator.hasNext()) {
                    if (iterator.next().getLimitCount() < 1) {
                        iterator.remove();
                    }
                }
                result = selectActivity.apmList.size();
            }
        }

        return result;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchedulePopSelectViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so the layout is inflated and its
        // TextView looked up only for new rows.
        if (convertView == null) {
            convertView = View.inflate(selectActivity,
                    R.layout.item_select_medical_card_data, null);
            viewHolder = new SchedulePopSelectViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SchedulePopSelectViewHolder) convertView.getTag();
        }

        // The row shows the area name, the date value or the schedule APM, depending on the same
        // scheduleType that getCount used.
        if (selectActivity.scheduleType == 1) {
            viewHolder.nameView
                    .setText(selectActivity.areaList.get(position).getName());
        } else if (selectActivity.scheduleType == 2) {
            viewHolder.nameView
                    .setText(selectActivity.dateList.get(position).getValue());
        } else if (selectActivity.scheduleType == 3) {
            viewHolder.nameView.setText(selectActivity.apmList.get(position)
                    .getScheduleApm());
        }
        return convertView;
    }
}
