/*
 * Binds seven views of the feedback screen to the activity's fields. Each id is looked up with
 * findRequiredView, cast to the field's declared type by castView, and assigned. The quoted field
 * description names the field in the error ButterKnife reports when a view is missing or has the
 * wrong type. unbind sets the same seven fields back to null. bind needs a layout that contains
 * all seven ids, so it must run after the content view is set.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brinovan.cup.health.R;

public class DoctorFeedbackActivity$$ViewBinder<T extends DoctorFeedbackActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The lookups are independent of each other, so their order does not matter. A failure on any
     * one id stops the binding at that field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_medical_card_name, "field 'mName'"), R.id.tv_item_medical_card_name, "field 'mName'");
        target.mHospitalName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_medical_card_hospitalname, "field 'mHospitalName'"), R.id.tv_item_medical_card_hospitalname, "field 'mHospitalName'");
        target.mMedicalCardNo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_medical_card_medicalCardNo, "field 'mMedicalCardNo'"), R.id.tv_item_medical_card_medicalCardNo, "field 'mMedicalCardNo'");
        target.mPatientRoot = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.patient_root, "field 'mPatientRoot'"), R.id.patient_root, "field 'mPatientRoot'");
        target.mPullToRefreshListView = (PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'"), R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
        target.mDataInfo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'"), R.id.tv_data_info, "field 'mDataInfo'");
        target.mRoot = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.root, "field 'mRoot'"), R.id.root, "field 'mRoot'");
    }

    /**
     * Clears all seven fields, releasing the activity's references to views of its layout.
     */
    @Override public void unbind(T target) {
        target.mName = null;
        target.mHospitalName = null;
        target.mMedicalCardNo = null;
        target.mPatientRoot = null;
        target.mPullToRefreshListView = null;
        target.mDataInfo = null;
        target.mRoot = null;
    }
}
