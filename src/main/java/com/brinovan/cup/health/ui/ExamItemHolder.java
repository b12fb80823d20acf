/*
 * View holder for an exam item row: the constructor finds the code and name text views in the
 * given row view once and keeps them for later binding.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class ExamItemHolder {

    final ReportDetailItemAdapter outer;
    TextView examItemCodeView;
    TextView examItemNameView;

    public ExamItemHolder(ReportDetailItemAdapter reportDetailItemAdapter, View view) {
        this.outer = reportDetailItemAdapter;
        examItemCodeView = (TextView) view.findViewById(R.id.examItemCode);
        examItemNameView = (TextView) view.findViewById(R.id.examItemName);
    }
}
