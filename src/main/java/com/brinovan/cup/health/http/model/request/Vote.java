/*
 * Collects a patient ID, an order ID, a mobile number and a list of DoctorVote entries for
 * submitting ratings.
 */
package com.brinovan.cup.health.http.model.request;

import java.util.List;

/**
 * 类说明：提交评价的医院信息
 */
public class Vote{
	private String patientId;
	private String hisOrderId;
	private String mobile;
	private List<DoctorVote> voteBaseList;
	
	public String getHisOrderId() {
		return hisOrderId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPatientId() {
		return patientId;
	}
	/**
	 * getVotes and setVotes access the voteBaseList field; the list is kept as passed, not copied.
	 */
	public List<DoctorVote> getVotes() {
		return voteBaseList;
	}
	public void setHisOrderId(String hisOrderId) {
		this.hisOrderId = hisOrderId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public void setVotes(List<DoctorVote> votes) {
		this.voteBaseList = votes;
	}
	
	
}
