/*
 * List adapter that shows CheckReportActivity's reports as rows. It reads the activity's
 * reportType and its laboratory or inspection list directly, so changes to those appear only after
 * notifyDataSetChanged.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.InspectionReport;
import com.brinovan.cup.health.http.model.response.LaboratoryReport;

class CheckReportAdapter extends BaseAdapter {
    final CheckReportActivity activity;

    /* package */CheckReportAdapter(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // reportType 1 selects laboratoryReports and any other value selects inspectionReports. A
        // null list counts as 0 rows, so getView is never asked for a row of a null list.
        int count = 0;
        if (activity.reportType == 1) {
            if (activity.laboratoryReports != null) {
                count = activity.laboratoryReports.size();
            }
        } else {
            if (activity.inspectionReports != null) {
                count = activity.inspectionReports.size();
            }
        }
        return count;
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
        // Rows are recycled. A new row is inflated and its view holder is stored as the tag, while
        // a recycled row gets its holder back from the tag.
        CheckReportViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(activity.getApplicationContext(), R.layout.item_report, null);
            viewHolder = new CheckReportViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckReportViewHolder) convertView.getTag();
        }
        if (activity.reportType == 1) {
            LaboratoryReport.DataEntity dataEntity = activity.laboratoryReports.get(position);
            viewHolder.visitNoText.setText("报告单编号：" + dataEntity.getVisitNO());
            viewHolder.patientNameText.setText("就诊人姓名：" + dataEntity.getPatientName());
            viewHolder.testNameText.setText("检查名称：" + dataEntity.getTestName());
            viewHolder.reportDateText.setText("报告日期：" + dataEntity.getReportDate());
        } else {
            // Inspection reports fill the name row from getReportName, where laboratory reports
            // use getTestName; the other three rows use the same getters in both cases.
            InspectionReport.DataEntity dataEntity = activity.inspectionReports.get(position);
            viewHolder.visitNoText.setText("报告单编号：" + dataEntity.getVisitNO());
            viewHolder.patientNameText.setText("就诊人姓名：" + dataEntity.getPatientName());
            viewHolder.testNameText.setText("检查名称：" + dataEntity.getReportName());
            viewHolder.reportDateText.setText("报告日期：" + dataEntity.getReportDate());
        }
        return convertView;
    }
}
