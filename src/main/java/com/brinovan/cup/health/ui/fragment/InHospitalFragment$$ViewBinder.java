/*
 * Connects the view fields of an InHospitalFragment to views in a layout tree, and clears them
 * again afterwards. bind looks up fifteen views by resource id through the Finder, casts each one
 * to its field's declared type and stores it on the target. unbind sets the same fifteen fields
 * back to null. ButterKnife.bind and ButterKnife.unbind in the fragment trigger these two calls,
 * so the fields can be used only after bind runs and until unbind runs.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

/**
 * The type parameter lets this binder serve InHospitalFragment and any subclass, because every
 * field is reached through target.
 */
public class InHospitalFragment$$ViewBinder<T extends InHospitalFragment>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * source is the root view handed to ButterKnife.bind, and every lookup here is required. If
	 * the layout lacks one of these ids, findRequiredView fails with an error that quotes the
	 * field description. If the view has the wrong class, castView fails the same way. The id and
	 * description are passed to both calls so that either failure can name the field.
	 */
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.mIvArrow = ((ImageView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.iv_leave_hospital_arrow, "field 'mIvArrow'"),
				R.id.iv_leave_hospital_arrow, "field 'mIvArrow'"));
		target.mCivPatient = ((CircleImageView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.civ_leave_hospital_patient, "field 'mCivPatient'"),
				R.id.civ_leave_hospital_patient, "field 'mCivPatient'"));
		target.mTvPatientName = ((TextView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_leave_hospital_patientname,
						"field 'mTvPatientName'"),
				R.id.tv_leave_hospital_patientname, "field 'mTvPatientName'"));
		target.mTvHospitalName = ((TextView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_leave_hospital_hospitalname,
						"field 'mTvHospitalName'"),
				R.id.tv_leave_hospital_hospitalname, "field 'mTvHospitalName'"));
		target.mTvCardNo = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_leave_hospital_cardNo,
						"field 'mTvCardNo'"), R.id.tv_leave_hospital_cardNo,
				"field 'mTvCardNo'"));
		target.mTvAadmitDate = ((TextView) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.tv_hospital_service_admitdate,
						"field 'mTvAadmitDate'"),
				R.id.tv_hospital_service_admitdate, "field 'mTvAadmitDate'"));
		target.mTvDeptname = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_hospital_service_deptname,
						"field 'mTvDeptname'"),
				R.id.tv_hospital_service_deptname, "field 'mTvDeptname'"));
		target.mTvIntime = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_hospital_service_intime,
						"field 'mTvIntime'"),
				R.id.tv_hospital_service_intime, "field 'mTvIntime'"));
		target.mTvPatState = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_hospital_service_patstate,
						"field 'mTvPatState'"),
				R.id.tv_hospital_service_patstate, "field 'mTvPatState'"));
		target.mTvTotalAmount = ((TextView) finder.castView((View) finder
				.findRequiredView(source, R.id.tv_hospital_service_totalamount,
						"field 'mTvTotalAmount'"),
				R.id.tv_hospital_service_totalamount, "field 'mTvTotalAmount'"));
		target.mTvTotalDeposit = ((TextView) finder.castView((View) finder
				.findRequiredView(source,
						R.id.tv_hospital_service_totaldeposit,
						"field 'mTvTotalDeposit'"),
				R.id.tv_hospital_service_totaldeposit, "field 'mTvTotalDeposit'"));
		target.mTvRemainDeposit = ((TextView) finder.castView((View) finder
				.findRequiredView(source,
						R.id.tv_hospital_service_remain_deposit,
						"field 'mTvRemainDeposit'"),
				R.id.tv_hospital_service_remain_deposit,
				"field 'mTvRemainDeposit'"));
		// The three LinearLayout fields bound from here on appear only in this binder, not in the
		// one for LeaveHospitalFragment. The fragment attaches its click listener to them once
		// binding is done.
		target.mLlRecharge = ((LinearLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.ll_hospital_service_recharge,
						"field 'mLlRecharge'"),
				R.id.ll_hospital_service_recharge, "field 'mLlRecharge'"));
		target.mLlList = ((LinearLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.ll_hospital_service_list, "field 'mLlList'"),
				R.id.ll_hospital_service_list, "field 'mLlList'"));
		target.mLlNote = ((LinearLayout) finder.castView(
				(View) finder.findRequiredView(source,
						R.id.ll_hospital_service_note, "field 'mLlNote'"),
				R.id.ll_hospital_service_note, "field 'mLlNote'"));
	}

	/**
	 * Drops every view reference that bind set, so the fragment holds no views once its view
	 * hierarchy is torn down. Reading any of these fields after this gives null.
	 */
	public void unbind(T target) {
		target.mIvArrow = null;
		target.mCivPatient = null;
		target.mTvPatientName = null;
		target.mTvHospitalName = null;
		target.mTvCardNo = null;
		target.mTvAadmitDate = null;
		target.mTvDeptname = null;
		target.mTvIntime = null;
		target.mTvPatState = null;
		target.mTvTotalAmount = null;
		target.mTvTotalDeposit = null;
		target.mTvRemainDeposit = null;
		target.mLlRecharge = null;
		target.mLlList = null;
		target.mLlNote = null;
	}
}
