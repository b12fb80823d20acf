/*
 * Caches the child views of a doctor header row so each one is looked up only once per inflated
 * view, and keeps a reference back to the owning DoctorListAdapter. The fields are
 * package-visible, so code in this package reads and fills them directly.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.ui.view.CollapsibleTextView;
import com.brinovan.cup.health.ui.view.MyListView;

class DoctorHeaderHolder  {
    LinearLayout doctorInfo;
    TextView moreScheduleText;
    MyListView mListView;
    LinearLayout doctorsListRoot;
    CollapsibleTextView description;
    TextView line1;
    RelativeLayout moreScheduleRoot;
    TextView line2;
    ImageView arrow;
    RelativeLayout collectRoot;
    ImageView collectIcon;
    CircleImageView doctorIcon;
    TextView doctorName;
    TextView doctorTitle;
    TextView doctorDeptName;
    final DoctorListAdapter parentAdapter;

    /**
     * Each findViewById runs against the given view. An ID absent from that layout leaves its
     * field null, and a view of a different type than the cast makes the constructor throw
     * ClassCastException.
     */
    DoctorHeaderHolder(DoctorListAdapter adapter, View view) {
        parentAdapter=adapter;
        collectRoot = (RelativeLayout) view.findViewById(R.id.collect_root);
        collectIcon = (ImageView) view.findViewById(R.id.doctor_collect_icon);
        doctorIcon = (CircleImageView) view.findViewById(R.id.item_doctors_icon);
        doctorName = (TextView) view.findViewById(R.id.item_doctors_name);
        doctorTitle = (TextView) view.findViewById(R.id.item_doctors_title);
        doctorDeptName = (TextView) view.findViewById(R.id.item_doctors_deptName);
        doctorInfo = (LinearLayout) view.findViewById(R.id.doctor_info);
        // The cast requires the listView ID in this layout to resolve to a MyListView.
        mListView = (MyListView) view.findViewById(R.id.listView);
        arrow = (ImageView) view.findViewById(R.id.arrow);
        moreScheduleText = (TextView) view.findViewById(R.id.tv_more_schedule);
        doctorsListRoot = (LinearLayout) view.findViewById(R.id.ll_doctorslist_root);
        line1 = (TextView) view.findViewById(R.id.line1);
        description = (CollapsibleTextView) view.findViewById(R.id.desc);
        moreScheduleRoot = (RelativeLayout) view.findViewById(R.id.more_schedule_root);
        line2 = (TextView) view.findViewById(R.id.line2);
    }
}
