/*
 * Registration request holding username, password, mobile and rCode, each mapped by Gson to a JSON
 * key of the same name, plus a validateCode field kept alongside them. equals, hashCode and
 * toString are built from the fields through the commons-lang builders.
 */
package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 用户注册信息
 * 
 */
public class Newuser {

    /**
     * 唯一的用户名，且在注册时不能与管理系统中已有用户重复。
     * 
     */
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * 密码
     * 
     */
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * 手机号
     * 
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("rCode")
    @Expose
    private String rCode;
    private String validateCode; //验证码

    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * 
     * @param password
     *     The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    
    public String getMobile() {
        return mobile;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

   
	/**
	 * Gson reads the field rather than this accessor, so the JSON key stays rCode whatever the
	 * getter is called.
	 */
	public String getRCode() {
        return rCode;
    }

    /**
     * 
     * @param rCode
     *     The rCode
     */
    public void setRCode(String rCode) {
        this.rCode = rCode;
    }

    @Override
    public String toString() {
        // Reflection prints every field, validateCode included, even though equals ignores it.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Appends the same four fields that equals compares, in the same order, so equal instances
        // hash alike.
        return new HashCodeBuilder().append(username).append(password).append(mobile).append(rCode).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Newuser) == false) {
            return false;
        }
        Newuser rhs = ((Newuser) other);
        return new EqualsBuilder().append(username, rhs.username).append(password, rhs.password).append(mobile, rhs.mobile).append(rCode, rhs.rCode).isEquals();
    }

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

}
