/*
 * Shows a patient's hospital-stay details inside a HospitalServiceActivity and opens the recharge,
 * list and note screens from three tappable rows. onCreateView casts the host activity, inflates
 * the layout, binds the view fields and makes this fragment the click listener for the rows.
 * onClick then starts the matching activity through the stored host. EventBus registration lasts
 * from onCreate to onDestroy, but the view fields live only from onCreateView to onDestroyView.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.ui.HospitalMessageActivity;
import com.brinovan.cup.health.ui.HospitalServiceActivity;
import com.brinovan.cup.health.ui.InHospitalListActivity;
import com.brinovan.cup.health.ui.RechargeDepositActivity;
import com.brinovan.cup.health.ui.view.CircleImageView;

import de.greenrobot.event.EventBus;

public class InHospitalFragment extends BaseFragment implements
		View.OnClickListener {
	@Bind(R.id.iv_leave_hospital_arrow)
	ImageView mIvArrow;
	@Bind(R.id.civ_leave_hospital_patient)
	CircleImageView mCivPatient;
	@Bind(R.id.tv_leave_hospital_patientname)
	TextView mTvPatientName;
	@Bind(R.id.tv_leave_hospital_hospitalname)
	TextView mTvHospitalName;
	@Bind(R.id.tv_leave_hospital_cardNo)
	TextView mTvCardNo;
	@Bind(R.id.tv_hospital_service_admitdate)
	TextView mTvAadmitDate;
	@Bind(R.id.tv_hospital_service_deptname)
	TextView mTvDeptname;
	@Bind(R.id.tv_hospital_service_intime)
	TextView mTvIntime;
	@Bind(R.id.tv_hospital_service_patstate)
	TextView mTvPatState;
	@Bind(R.id.tv_hospital_service_totalamount)
	TextView mTvTotalAmount;
	@Bind(R.id.tv_hospital_service_totaldeposit)
	TextView mTvTotalDeposit;
	@Bind(R.id.tv_hospital_service_remain_deposit)
	TextView mTvRemainDeposit;
	@Bind(R.id.ll_hospital_service_recharge)
	LinearLayout mLlRecharge;
	@Bind(R.id.ll_hospital_service_list)
	LinearLayout mLlList;
	@Bind(R.id.ll_hospital_service_note)
	LinearLayout mLlNote;
	/**
	 * Set in onCreateView and used in onClick as both the Intent context and the launcher. Clicks
	 * can come only from views made in onCreateView, so it is set before any click arrives.
	 */
	private HospitalServiceActivity hospitalActivity;

	/**
	 * Chooses the target screen by the clicked view's id. Any id outside the three cases does
	 * nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_hospital_service_recharge:
			Intent rechargeIntent = new Intent(hospitalActivity,
					RechargeDepositActivity.class);
			this.hospitalActivity.startActivity(rechargeIntent);
			break;
		case R.id.ll_hospital_service_list:
			Intent listIntent = new Intent(hospitalActivity,
					InHospitalListActivity.class);
			this.hospitalActivity.startActivity(listIntent);
			break;
		case R.id.ll_hospital_service_note:
			Intent noteIntent = new Intent(hospitalActivity,
					HospitalMessageActivity.class);
			this.hospitalActivity.startActivity(noteIntent);
			break;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Throws ClassCastException if the fragment is hosted by any other type of activity.
		this.hospitalActivity = ((HospitalServiceActivity) getActivity());
		View view = View.inflate(this.hospitalActivity,
				R.layout.fragment_leave_hospital, null);
		ButterKnife.bind(this, view);
		// Listeners are attached only after ButterKnife.bind, because the fields are null before
		// it.
		this.mLlRecharge.setOnClickListener(this);
		this.mLlNote.setOnClickListener(this);
		this.mLlList.setOnClickListener(this);
		return view;
	}

	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * EventBus calls this on the main thread for each posted BaseEvent while the fragment is
	 * registered. That includes the gap after onDestroyView, when the view fields are null. The
	 * one key checked here leads to no action.
	 */
	public void onEventMainThread(BaseEvent baseEvent) {
		String eventKey = baseEvent.getEventKey();
		if ("getNotPayClinicListLoading".equals(eventKey))
			;
	}
}
