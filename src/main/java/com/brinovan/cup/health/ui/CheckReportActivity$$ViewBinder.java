/*
 * Looks up each view that CheckReportActivity needs by resource id and stores it in the matching
 * activity field, and clears those fields again on unbind. ButterKnife.bind(this) in the
 * activity's onCreate runs bind right after setContentView, so every field is set before initViews
 * or any event handler touches it. Each field goes through the same two steps: find the view in
 * the source, then cast it to the field's declared type. bind and unbind cover the same eighteen
 * fields, and that set must match the activity's @Bind declarations.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

/**
 * The bound T extends CheckReportActivity, so this class can write the activity's package-private
 * fields directly. It needs no reflection to set them.
 */
public class CheckReportActivity$$ViewBinder<T extends  CheckReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each found view is assigned to its
        // field straight away, so nothing depends on the earlier value.
        View view;
        // findRequiredView throws when the id is missing from the source, and the quoted field
        // description goes into that error message. A missing layout element therefore fails at
        // bind time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
        // castView converts the found view to the field's type, here PullToRefreshListView. It
        // fails with the same field description if the layout element has a different class.
        target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
        view = finder.findRequiredView(source, R.id.tv_query_checkresult, "field 'mCheck'");
        target.mCheck = finder.castView(view, R.id.tv_query_checkresult, "field 'mCheck'");
        view = finder.findRequiredView(source, R.id.tv_query_checkresult_desc, "field 'mCheckDesc'");
        target.mCheckDesc = finder.castView(view, R.id.tv_query_checkresult_desc, "field 'mCheckDesc'");
        view = finder.findRequiredView(source, R.id.tv_query_testresult, "field 'mTest'");
        target.mTest = finder.castView(view, R.id.tv_query_testresult, "field 'mTest'");
        view = finder.findRequiredView(source, R.id.tv_query_testresult_desc, "field 'mTestDesc'");
        target.mTestDesc = finder.castView(view, R.id.tv_query_testresult_desc, "field 'mTestDesc'");
        view = finder.findRequiredView(source, R.id.ll_check_result, "field 'mCheckResult'");
        target.mCheckResult = finder.castView(view, R.id.ll_check_result, "field 'mCheckResult'");
        view = finder.findRequiredView(source, R.id.ll_test_result, "field 'mTestResult'");
        target.mTestResult = finder.castView(view, R.id.ll_test_result, "field 'mTestResult'");
        // The header views for the patient card come from this point on. mIcon is a
        // CircleImageView, so the element with this id must be one too.
        view = finder.findRequiredView(source, R.id.iv_item_medicalcard_icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.iv_item_medicalcard_icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.tv_item_medical_card_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_item_medical_card_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.tv_item_medical_card_hospitalname, "field 'mHospitalname'");
        target.mHospitalname = finder.castView(view, R.id.tv_item_medical_card_hospitalname, "field 'mHospitalname'");
        view = finder.findRequiredView(source, R.id.tv_item_medical_card_medicalCardNo, "field 'mCardNo'");
        target.mCardNo = finder.castView(view, R.id.tv_item_medical_card_medicalCardNo, "field 'mCardNo'");
        view = finder.findRequiredView(source, R.id.patient_root, "field 'mPatientRoot'");
        target.mPatientRoot = finder.castView(view, R.id.patient_root, "field 'mPatientRoot'");
        view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
        target.mDataInfo = finder.castView(view, R.id.tv_data_info, "field 'mDataInfo'");
        // The type, date and data containers bound here are the roots whose visibility the
        // activity switches as patient and report events arrive.
        view = finder.findRequiredView(source, R.id.type_root, "field 'mTypeRoot'");
        target.mTypeRoot = finder.castView(view, R.id.type_root, "field 'mTypeRoot'");
        view = finder.findRequiredView(source, R.id.begin_date, "field 'mBeginDateTextView'");
        target.mBeginDateTextView = finder.castView(view, R.id.begin_date, "field 'mBeginDateTextView'");
        view = finder.findRequiredView(source, R.id.end_date, "field 'mEndDateTextView'");
        target.mEndDateTextView = finder.castView(view, R.id.end_date, "field 'mEndDateTextView'");
        view = finder.findRequiredView(source, R.id.select_date_root, "field 'mDateRoot'");
        target.mDateRoot = finder.castView(view, R.id.select_date_root, "field 'mDateRoot'");
        view = finder.findRequiredView(source, R.id.data_root, "field 'mDataRoot'");
        target.mDataRoot = finder.castView(view, R.id.data_root, "field 'mDataRoot'");
    }

    /**
     * Sets every bound field to null so the activity no longer holds its views. Nothing in it
     * touches the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mPullToRefreshListView = null;
        target.mCheck = null;
        target.mCheckDesc = null;
        target.mTest = null;
        target.mTestDesc = null;
        target.mCheckResult = null;
        target.mTestResult = null;
        target.mIcon = null;
        target.mName = null;
        target.mHospitalname = null;
        target.mCardNo = null;
        target.mPatientRoot = null;
        target.mDataInfo = null;
        target.mTypeRoot = null;
        target.mBeginDateTextView = null;
        target.mEndDateTextView = null;
        target.mDateRoot = null;
        target.mDataRoot = null;
    }
}
