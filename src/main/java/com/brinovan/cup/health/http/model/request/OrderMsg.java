/*
 * Carries one business order ID, bussOrderId, through a plain getter and setter.
 */
package com.brinovan.cup.health.http.model.request;

public class OrderMsg {

	/**
	 * 订单ID
	 */
	private String bussOrderId;
	
	
	public String getBussOrderId() {
		return bussOrderId;
	}
	public void setBussOrderId(String bussOrderId) {
		this.bussOrderId = bussOrderId;
	}

}
