/*
 * Connects the twelve view fields of a LeaveHospitalFragment to views found by id in a layout
 * tree, and nulls them again afterwards. bind runs each lookup through the Finder, casts the
 * result to the field's declared type and assigns it on the target. unbind clears the same twelve
 * fields. These ids match the first twelve bound for InHospitalFragment, without the three
 * LinearLayout rows. ButterKnife.bind and unbind in the fragment trigger these calls.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

/**
 * Bounded on LeaveHospitalFragment, so subclasses reuse this binder and its package-private fields
 * can be reached from the same package.
 */
public class LeaveHospitalFragment$$ViewBinder<T extends LeaveHospitalFragment>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Every view is required. A missing id makes findRequiredView fail with the quoted field
	 * description, and a view of another class makes castView fail. Either failure stops binding
	 * partway, and the fields assigned before it stay set.
	 */
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Fields are bound in the order they are declared in the fragment. The order only decides
		// which missing view is reported first.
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
	}

	/**
	 * Sets each field that bind assigned back to null, so these references keep no view alive past
	 * the fragment's view hierarchy.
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
	}
}
