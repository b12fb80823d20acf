/*
 * View holder for a feedback list row: it looks up the row's text views once, so the adapter can
 * rebind recycled rows without repeating findViewById.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class DoctorFeedbackItemViewHolder {
  final DoctorFeedbackListAdapter adapter;
  /**
   * These fields are package-private so DoctorFeedbackListAdapter can set row text directly.
   */
  TextView hospitalView;
  TextView deptView;
  TextView doctorView;
  TextView regDateView;
  private TextView feedTagView;

  public DoctorFeedbackItemViewHolder(DoctorFeedbackListAdapter feedbackListAdapter, View view) {
    adapter = feedbackListAdapter;
    hospitalView = (TextView) view.findViewById(R.id.hospital_name);
    deptView = (TextView) view.findViewById(R.id.dept_name);
    doctorView = (TextView) view.findViewById(R.id.doctor);
    regDateView = (TextView) view.findViewById(R.id.reg_date);
    feedTagView = (TextView) view.findViewById(R.id.feed_tag);
  }
}
