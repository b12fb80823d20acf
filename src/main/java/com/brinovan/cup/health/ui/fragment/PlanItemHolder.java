/*
 * Holds the time, remaining-count label, remaining count and reserve button views of one
 * plan-source row. They are found once per inflated row and reused when PlanSourceAdapter recycles
 * it.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class PlanItemHolder{
    TextView time,leaveName,reserveButton,leaveNum;
    final PlanSourceAdapter parentAdapter;
    public PlanItemHolder(PlanSourceAdapter planSourceAdapter, View convertView) {
        parentAdapter=(planSourceAdapter);
        time = (TextView) convertView.findViewById(R.id.time);
        reserveButton = (TextView) convertView.findViewById(R.id.reserve);
        leaveName = (TextView) convertView.findViewById(R.id.leave_name);
        leaveNum = (TextView) convertView.findViewById(R.id.leave_num);

    }
}
