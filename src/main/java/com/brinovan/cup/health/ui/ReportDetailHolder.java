/*
 * View holder for a laboratory report row. The constructor looks up the name, result, unit and
 * reference text views once, so ReportDetailAdapter can rebind them without searching again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class ReportDetailHolder {
    final ReportDetailAdapter adapter;
    TextView nameView;
    TextView referenceView;
    TextView resultView;
    TextView unitView;

    public ReportDetailHolder(ReportDetailAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = (TextView) view.findViewById(R.id.name);
        resultView = (TextView) view.findViewById(R.id.result);
        unitView = (TextView) view.findViewById(R.id.unit);
        referenceView = (TextView) view.findViewById(R.id.reference);
    }
}
