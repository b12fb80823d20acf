/*
 * Holds the four text views of one report row, looked up once when the row is inflated;
 * CheckReportAdapter keeps it as the row's tag and refills the views for each position.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class CheckReportViewHolder {
    TextView visitNoText;
    TextView patientNameText;
    TextView testNameText;
    TextView reportDateText;


    final CheckReportAdapter adapter;

    public CheckReportViewHolder(CheckReportAdapter adapter, View view) {
        this.adapter = adapter;
        visitNoText = (TextView) view.findViewById(R.id.visitNO);
        patientNameText = (TextView) view.findViewById(R.id.patientName);
        testNameText = (TextView) view.findViewById(R.id.testName);
        reportDateText = (TextView) view.findViewById(R.id.reportDate);
    }
}
