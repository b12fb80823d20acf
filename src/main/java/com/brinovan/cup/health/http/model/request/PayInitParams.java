/*
 * Holds the parameters used to start a payment: the business order ID, a description, and order,
 * channel and biz type strings, all plain String fields with getters and setters. Each field is
 * null until its setter runs, and the class checks no value.
 */
package com.brinovan.cup.health.http.model.request;

public class PayInitParams {

	//业务订单ID
	private String orderId;
	//描述
	private String describe;
	//订单类型
	private String orderType;
	//渠道类型
	private String channelType;
	//服务端类型
	private String bizType ;
	
	public String getBizType() {
		return bizType;
	}
	public String getChannelType() {
		return channelType;
	}
	public String getDescribe() {
		return describe;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
	
}
