/*
 * Background task that fetches the patient's reports for the activity's begin and end date texts.
 * It loads laboratory reports when reportType is 1 and inspection reports otherwise.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.PatientNetUtil;

class CheckReportLoadTask extends AsyncTask<Void, Void, Void> {
    final CheckReportActivity activity;

    /* package */CheckReportLoadTask(CheckReportActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (activity.reportType == 1) {
            // patientId is held as text and must parse as a decimal long, or parseLong throws on
            // the worker thread.
            long patientId = Long.parseLong(activity.patientId);
            PatientNetUtil.getListLaboratoryReport(patientId, activity.beginDateText,
                    activity.endDateText);
        } else {
            long patientId = Long.parseLong(activity.patientId);
            PatientNetUtil.getListInspectionReport(patientId, activity.beginDateText,
                    activity.endDateText);
        }
        return null;
    }
}
