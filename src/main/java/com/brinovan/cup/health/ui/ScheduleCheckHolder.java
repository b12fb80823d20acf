/*
 * View holder for a schedule check row. The constructor finds every text view, button and the root
 * layout in the row view once, and ScheduleCheckAdapter rebinds them on each getView.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class ScheduleCheckHolder {
    final ScheduleCheckAdapter adapter;
    TextView examClassView;
    TextView statusView;
    /**
     * The main action button: its text, background and click listener change with the entry's
     * status.
     */
    Button bookButton;
    /**
     * The row's root layout, which receives the click listener that opens the detail screen.
     */
    LinearLayout rootLayout;
    TextView nameView;
    TextView hospitalNameView;
    TextView icCardView;
    /**
     * Shown for every status except "0", where the adapter hides it.
     */
    Button detailButton;
    TextView scheduleDateView;

    ScheduleCheckHolder(ScheduleCheckAdapter scheduleCheckAdapter, View view) {
        this.adapter = scheduleCheckAdapter;
        examClassView = (TextView) view.findViewById(R.id.tv_schedule_check_examclass);
        statusView = (TextView) view.findViewById(R.id.tv_schedule_check_schedulestatus);
        hospitalNameView = (TextView) view.findViewById(R.id.tv_schedule_check_hospitalname);
        nameView = (TextView) view.findViewById(R.id.tv_schedule_check_name);
        icCardView = (TextView) view.findViewById(R.id.tv_schedule_check_iccard);
        scheduleDateView = (TextView) view.findViewById(R.id.tv_schedule_check_scheduledate);
        bookButton = (Button) view.findViewById(R.id.btn_schedule_check);
        detailButton = (Button) view.findViewById(R.id.btn_schedule_detail);
        rootLayout = (LinearLayout) view.findViewById(R.id.schedule_root);
    }
}
