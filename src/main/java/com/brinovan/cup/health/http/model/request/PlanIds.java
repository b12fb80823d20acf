/*
 * Pairs one hospital ID with a list of plan IDs for that hospital; the list is stored and returned
 * as given, not copied.
 */
package com.brinovan.cup.health.http.model.request;

import java.util.List;

/**
 * 医院单期排班的planIDs及医院ID
 * 
 *
 */
public class PlanIds {
	private String hospitalId;
	private List<String> planIds;
	
	public String getHospitalId() {
		return hospitalId;
	}
	public List<String> getPlanIds() {
		return planIds;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setPlanIds(List<String> planIds) {
		this.planIds = planIds;
	}
	
	
}
