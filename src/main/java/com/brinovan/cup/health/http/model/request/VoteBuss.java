/*
 * Carries one votableType string through a plain getter and setter.
 */
package com.brinovan.cup.health.http.model.request;

public class VoteBuss {

	private String votableType;

	public String getVotableType() {
		return votableType;
	}

	public void setVotableType(String votableType) {
		this.votableType = votableType;
	}
	
}
