/*
 * List adapter for the schedule check screen, with one row per entry in the activity's examList.
 * getView reuses rows through ScheduleCheckHolder and fills them by the entry's schedule status.
 * "0" means unbooked and gets a book button. "2" means booked and gets a cancel button. Any other
 * value is shown as pending confirmation. The adapter attaches a fresh click listener from this
 * package to each row's button and root on every bind.
 */
package com.brinovan.cup.health.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;

class ScheduleCheckAdapter extends BaseAdapter {
    final ScheduleCheckActivity activity;

    ScheduleCheckAdapter(ScheduleCheckActivity scheduleCheckActivity) {
        this.activity = scheduleCheckActivity;
    }

    public int getCount() {
        // A null examList gives zero rows.
        return activity.examList != null ? activity.examList.size() : 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ScheduleCheckHolder scheduleCheckHolder;
        // The entry is read before the view check, so the bind below always uses the current
        // position's data.
        ScheduleCheckBean.DataEntity dataEntity = activity.examList.get(i);
        if (view == null) {
            view = View.inflate(activity, R.layout.item_schedule_check, null);
            scheduleCheckHolder = new ScheduleCheckHolder(this, view);
            view.setTag(scheduleCheckHolder);
        } else {
            // A recycled row reuses the holder stored in its tag, which is set only in the branch
            // above.
            scheduleCheckHolder = (ScheduleCheckHolder) view.getTag();
        }
        scheduleCheckHolder.examClassView.setText(dataEntity.getExamClass());
        scheduleCheckHolder.nameView.setText(dataEntity.getName());
        scheduleCheckHolder.icCardView.setText(dataEntity.getIcCard());
        String scheduleStatus = dataEntity.getScheduleStatus();
        // Rows are recycled, so the detail button is made visible again on every bind. Otherwise a
        // row once used for status "0" would keep it hidden.
        scheduleCheckHolder.detailButton.setVisibility(View.VISIBLE);
        // Unbooked: the date and hospital show dash placeholders, the status is red, the detail
        // button is hidden and the main button opens the booking popup.
        if ("0".equals(scheduleStatus)) {
            scheduleCheckHolder.scheduleDateView.setText("- - - - - - - -");
            scheduleCheckHolder.hospitalNameView.setText("- - - - - - - -");
            scheduleCheckHolder.statusView.setText("未预约");
            scheduleCheckHolder.statusView.setTextColor(activity.getResources().getColor(R.color.red));
            scheduleCheckHolder.detailButton.setVisibility(View.GONE);
            scheduleCheckHolder.bookButton.setText("预约");
            scheduleCheckHolder.bookButton.setBackgroundResource(R.drawable.btn_main_color_shape);
            // A new listener is set on each bind and replaces the one from the row's previous
            // entry.
            scheduleCheckHolder.bookButton.setOnClickListener(new BookScheduleClickListener(this, dataEntity));
        } else if ("2".equals(scheduleStatus)) {
            scheduleCheckHolder.hospitalNameView.setText(dataEntity.getScheduleHospital().getName());
            scheduleCheckHolder.scheduleDateView.setText(dataEntity.getScheduleDate() + " " + dataEntity.getScheduleApm());
            scheduleCheckHolder.statusView.setText("已预约");
            scheduleCheckHolder.statusView.setTextColor(activity.getResources().getColor(R.color.main_color_new));
            scheduleCheckHolder.bookButton.setText("取消预约");
            scheduleCheckHolder.bookButton.setBackgroundResource(R.drawable.btn_red_shape);
            scheduleCheckHolder.bookButton
                    .setOnClickListener(new CancelScheduleClickListener(this, dataEntity));
        } else {
            ScheduleCheckBean.DataEntity.ScheduleHospitalEntity scheduleHospital = dataEntity
                    .getScheduleHospital();
            // A missing hospital shows the dash placeholder instead of a name.
            scheduleCheckHolder.hospitalNameView
                    .setText(scheduleHospital != null ? "" + scheduleHospital
                            .getName() : "- - - - - - - -");
            String scheduleDate = "" + dataEntity.getScheduleDate();
            String scheduleApm = "" + dataEntity.getScheduleApm();
            // The date line falls back to dashes when the date is null or empty. Example: date "D"
            // with apm "A" shows "D A".
            scheduleCheckHolder.scheduleDateView.setText(!TextUtils.isEmpty(dataEntity.getScheduleDate()) ? scheduleDate + " " + scheduleApm : "- - - - - - - -");
            scheduleCheckHolder.statusView.setText("待确认");
            scheduleCheckHolder.statusView.setTextColor(activity.getResources().getColor(R.color.red));
            scheduleCheckHolder.bookButton.setText("待确认");
            scheduleCheckHolder.bookButton.setBackgroundResource(R.drawable.btn_main_color_shape);
            scheduleCheckHolder.bookButton.setOnClickListener(new ConfirmPendingClickListener(this, dataEntity));
        }
        // Every row gets a root click listener, and that listener itself decides, by status,
        // whether to open the detail screen.
        scheduleCheckHolder.rootLayout.setOnClickListener(new OpenScheduleDetailClickListener(this, scheduleStatus, dataEntity));
        return view;
    }
}
