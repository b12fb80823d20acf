/*
 * Lists the items of an inspection report from ReportDetailActivity's inspectionItems, one row per
 * item showing its code and name behind fixed labels. Rows are inflated once and reused, with
 * their views cached in an ExamItemHolder that is built from the row and stored as its tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.InspectionReportDetail;

class ReportDetailItemAdapter extends BaseAdapter {

    final ReportDetailActivity activity;

    ReportDetailItemAdapter(ReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null inspectionItems list gives zero rows, so the list shows nothing until the
        // activity sets it.
        return activity.inspectionItems != null ? activity.inspectionItems
                .size() : 0;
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

        ExamItemHolder holder;
        // Only a new row is inflated and wrapped in a holder; a recycled row recovers its
        // ExamItemHolder from the tag.
        if (convertView == null) {
            convertView = View
                    .inflate(activity.getApplicationContext(),
                            R.layout.item_insreport_detail, null);
            holder = new ExamItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExamItemHolder) convertView.getTag();
        }

        InspectionReportDetail.DataEntity.ItemsEntity item = activity.inspectionItems
                .get(position);

        // Code and name are concatenated after their labels, so a null value is shown as the text
        // null.
        holder.examItemCodeView
                .setText("检查项目代码：" + item.getExamItemCode());
        holder.examItemNameView
                .setText("检查项目名称：" + item.getExamItemName());

        return convertView;
    }
}
