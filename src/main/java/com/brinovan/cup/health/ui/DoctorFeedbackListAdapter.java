/*
 * Adapter that renders the feedback activity's feedbackList as rows of hospital, department,
 * doctor and visit date, reusing recycled views through a DoctorFeedbackItemViewHolder kept on
 * each view's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorFeedback;
import com.brinovan.cup.health.utils.DateUtils2;

class DoctorFeedbackListAdapter extends BaseAdapter {
  final DoctorFeedbackActivity activity;

  DoctorFeedbackListAdapter(DoctorFeedbackActivity doctorFeedbackActivity) {
    this.activity = doctorFeedbackActivity;
  }

  public int getCount() {
    // A null list reports zero rows, so no row is drawn until the list is set.
    return activity.feedbackList != null ? activity.feedbackList.size() : 0;
  }

  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    DoctorFeedbackItemViewHolder holder;
    // The entry is fetched before the view is prepared; position stays below getCount, so this
    // index is in range.
    DoctorFeedback.DataEntity feedback = activity.feedbackList.get(position);
    if (convertView == null) {
      view = View.inflate(activity, R.layout.item_doctor_feedback, null);
      holder = new DoctorFeedbackItemViewHolder(this, view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (DoctorFeedbackItemViewHolder) view.getTag();
    }
    holder.hospitalView.setText("医院：" + feedback.getHospitalName());
    holder.deptView.setText("科室：" + feedback.getDeptName());
    holder.doctorView.setText("医生：" + feedback.getDoctorName());
    // The registration time passes through Long.valueOf before DateUtils2 formats it with the
    // yyyy-MM-dd pattern, so only the date part of that time is shown.
    holder.regDateView.setText("就诊时间："
        + DateUtils2.formatWithPattern(Long.valueOf(feedback.getRegTime()),
        "yyyy-MM-dd"));
    return view;
  }
}
