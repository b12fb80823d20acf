/*
 * Shows patient and hospital-stay fields inside a HospitalServiceActivity, using the same layout
 * as InHospitalFragment but with no tappable rows. onCreateView casts the host activity, inflates
 * the layout, asks HospitalServiceNetUtil for in-hospital orders and then binds the view fields.
 * EventBus registration lasts from onCreate to onDestroy, while the fields are valid only between
 * onCreateView and onDestroyView.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.http.request.HospitalServiceNetUtil;
import com.brinovan.cup.health.ui.HospitalServiceActivity;
import com.brinovan.cup.health.ui.view.CircleImageView;

import de.greenrobot.event.EventBus;

public class LeaveHospitalFragment extends BaseFragment {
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
	/**
	 * Set in onCreateView, where it supplies the context used to inflate the layout. Casting
	 * throws ClassCastException under any other host type.
	 */
	private HospitalServiceActivity hospitalActivity;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.hospitalActivity = ((HospitalServiceActivity) getActivity());
		View view = View.inflate(this.hospitalActivity,
				R.layout.fragment_leave_hospital, null);
		// getInHospitalOrders is called statically, and the new instance is not kept. The request
		// goes out every time the view is created, before the fields are bound.
		new HospitalServiceNetUtil();
		HospitalServiceNetUtil.getInHospitalOrders();
		ButterKnife.bind(this, view);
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
	 * EventBus invokes this on the main thread for each BaseEvent while the fragment is
	 * registered. The one key it checks leads to no action.
	 */
	public void onEventMainThread(BaseEvent baseEvent) {
		String eventKey = baseEvent.getEventKey();
		if ("getNotPayClinicListLoading".equals(eventKey))
			;
	}
}
