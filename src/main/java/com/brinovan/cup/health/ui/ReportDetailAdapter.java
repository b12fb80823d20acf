/*
 * List adapter that draws one row per laboratory report item held in the activity's
 * laboratoryItems list. Each row shows the item's name, result, unit and reference value. It
 * reuses recycled row views through ReportDetailHolder, which is stored as the view tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.LaboratoryReportDetail;

class ReportDetailAdapter extends BaseAdapter {
    final ReportDetailActivity outer;

    ReportDetailAdapter(ReportDetailActivity reportDetailActivity) {
        this.outer = reportDetailActivity;
    }

    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position.
        return outer.laboratoryItems != null ? outer.laboratoryItems.size() : 0;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ReportDetailHolder reportDetailHolder;
        // A row and its holder are created only when no recycled view is given. A recycled view's
        // tag is cast back to ReportDetailHolder, which holds because every row here is made in
        // this branch.
        if (view == null) {
            view = View.inflate(outer.getApplicationContext(), R.layout.item_labreport_detail, null);
            reportDetailHolder = new ReportDetailHolder(this, view);
            view.setTag(reportDetailHolder);
        } else {
            reportDetailHolder = (ReportDetailHolder) view.getTag();
        }
        LaboratoryReportDetail.DataEntity.ItemsEntity item = outer.laboratoryItems.get(i);
        reportDetailHolder.nameView.setText(item.getName());
        // Result, unit and reference each get a fixed text label before the value. A null value is
        // concatenated as the text "null".
        reportDetailHolder.resultView.setText("结果:" + item.getResult());
        reportDetailHolder.unitView.setText("单位:" + item.getUnit());
        reportDetailHolder.referenceView.setText("参考值:" + item.getReference());
        return view;
    }
}
