/*
 * Shows each queue entry in QueueNumberActivity's queueList as a row. Each row gives the current
 * number, the patient, the hospital, the department, the begin time, the waiting count and the
 * user's own queue number. It also builds a sentence whose waiting count is restyled with a
 * TextAppearanceSpan. Rows are reused through a QueueNumberViewHolder stored as each row's tag.
 */
package com.brinovan.cup.health.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.QueueInfo;

class QueueNumberAdapter extends BaseAdapter {

    final QueueNumberActivity activity;

    QueueNumberAdapter(QueueNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null queueList counts as zero rows, so nothing is drawn until the activity fills it.
        return activity.queueList != null ? activity.queueList.size() : 0;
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
        QueueNumberViewHolder holder;
        if (convertView == null) {
            // Here the row is inflated with the activity itself as context, and the same context
            // is later used to resolve the span's text style.
            convertView = View.inflate(activity, R.layout.item_queue_num, null);
            holder = new QueueNumberViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (QueueNumberViewHolder) convertView.getTag();
        }

        QueueInfo.DataEntity dataEntity = activity.queueList.get(position);
        // Appending an empty string turns each value into a String. If a getter returns an int,
        // setText therefore never reads it as a string resource id, and a null value shows as
        // null.
        holder.currentNoView.setText(dataEntity.getCurrentQueueNo() + "");
        holder.patientNameView.setText(dataEntity.getPatientName() + "");
        holder.hospitalNameView.setText(dataEntity.getHospitalName());
        holder.deptNameView.setText(dataEntity.getDeptName());
        holder.regTimeView.setText(dataEntity.getBeginTime() + "");
        holder.waitNumView.setText(dataEntity.getWaitNum() + "");
        holder.myQueueNumView.setText(dataEntity.getQueueNo() + "");
        holder.queueInfoView.setText("在您前面还有 " + dataEntity.getWaitNum() + " 人等待就诊");
        // The span builder starts from the text just set, so the character offsets below refer to
        // that exact sentence.
        SpannableStringBuilder builder = new SpannableStringBuilder(holder.queueInfoView.getText().toString());
        int length = holder.queueInfoView.getText().toString().length();

        TextAppearanceSpan span = new TextAppearanceSpan(activity,
                R.style.queue_text);
        // style only the waiting count between the fixed prefix and suffix
        builder.setSpan(span, 7, length - 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Setting the builder replaces the plain sentence with the styled copy.
        holder.queueInfoView.setText(builder);
        return convertView;
    }

}
