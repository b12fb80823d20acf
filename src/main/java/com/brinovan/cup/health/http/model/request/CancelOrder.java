/*
 * Request body for cancelling an order; its only field, orderId, can be set but not read back.
 */
package com.brinovan.cup.health.http.model.request;

/**
 * 取消订单请求参数。
 */
public class CancelOrder {

	/**
	 * 订单ID
	 */
	private String orderId;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
