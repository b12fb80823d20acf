package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 返回信息分为：success, data, errorCode, errorMsg与tag。
 * 
 */
public class Response {

	/**
	 * 是否成功
	 * 
	 */
	@SerializedName("success")
	@Expose
	private String success;
	/**
	 * 错误码
	 * 
	 */
	@SerializedName("errorCode")
	@Expose
	private String errorCode;
	/**
	 * 错误描述
	 * 
	 */
	@SerializedName("errorMsg")
	@Expose
	private String errorMsg;
	/**
	 * 标记
	 * 
	 */
	@SerializedName("tag")
	@Expose
	private String tag;

	/**
	 * 
	 * @return The success
	 */
	public String getSuccess() {
		// Returns the raw string, which stays null when no success value was set.
		return success;
	}

	/**
	 * 
	 * @return The success
	 */
	public boolean isSuccess() {
		// Only the exact lowercase string "true" counts as success. "TRUE", "1" and null all give
		// false.
		return "true".equals(success);
	}

	/**
	 * 
	 * @param success
	 *            The success
	 */
	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * 错误码
	 * 
	 * @return The errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * 错误码
	 * 
	 * @param errorCode
	 *            The errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 错误描述
	 * 
	 * @return The errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * 错误描述
	 * 
	 * @param errorMsg
	 *            The errorMsg
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * 标记
	 * 
	 * @return The tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * 标记
	 * 
	 * @param tag
	 *            The tag
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Hash and equality cover all four fields in the same order, so two responses that differ
		// only in tag are not equal.
		return new HashCodeBuilder().append(success).append(errorCode)
				.append(errorMsg).append(tag).toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if ((other instanceof Response) == false) {
			return false;
		}
		Response rhs = ((Response) other);
		return new EqualsBuilder().append(success, rhs.success)
				.append(errorCode, rhs.errorCode)
				.append(errorMsg, rhs.errorMsg).append(tag, rhs.tag).isEquals();
	}

}
