/*
 * Request body for changing the payment password; both fields are set through setters and have no
 * getters.
 */
package com.brinovan.cup.health.http.model.request;

/**
 * 医保卡支付密码请求参数：password 为旧密码，newPassword 为新密码。
 */
public class PayCardPwd {

	private String password;
	private String newPassword;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
