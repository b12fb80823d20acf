/*
 * Caches the eight TextViews of one queue row so that QueueNumberAdapter can refill recycled rows.
 * They are found by id in the inflated row passed to the constructor. That row must come from a
 * layout holding all eight ids, or a lookup returns null and the adapter's later setText call on
 * it fails.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class QueueNumberViewHolder {

    final QueueNumberAdapter adapter;

    QueueNumberViewHolder(QueueNumberAdapter adapter, View view) {
        this.adapter = adapter;
        currentNoView = view.findViewById(R.id.currentNo);
        queueInfoView = view.findViewById(R.id.tv_queue_info);
        patientNameView = view.findViewById(R.id.patientName);
        hospitalNameView = view.findViewById(R.id.hospitalName);
        deptNameView = view.findViewById(R.id.deptName);
        regTimeView = view.findViewById(R.id.reg_time);
        waitNumView = view.findViewById(R.id.waitNum);
        myQueueNumView = view.findViewById(R.id.my_queue_num);
    }

    TextView currentNoView;
    TextView patientNameView;
    TextView hospitalNameView;
    TextView deptNameView;
    TextView regTimeView;
    TextView waitNumView;
    TextView myQueueNumView;
    TextView queueInfoView;
}
