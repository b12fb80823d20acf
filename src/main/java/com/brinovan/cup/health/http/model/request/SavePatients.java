/*
 * Request parameters for saving a patient: a hospital ID, a medical card number, a custom person
 * type and a name, each mapped by Gson to a key of the same name. All four fields drive equals and
 * hashCode through the commons-lang builders, and toString prints them by reflection.
 */
package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 就诊人参数
 * 
 */
public class SavePatients {

	/**
	 * 医院id
	 * 
	 */
	@SerializedName("hospitalId")
	@Expose
	private Object hospitalId;
	/**
	 * 就诊人卡号
	 * 
	 */
	@SerializedName("medicalCardNo")
	@Expose
	private String medicalCardNo;
	/**
	 * 就诊人自定义属性
	 * 
	 */
	@SerializedName("medicalPersonType")
	@Expose
	private String medicalPersonType;
	/**
	 * 就诊人名字
	 * 
	 */
	@SerializedName("name")
	@Expose
	private String name;

	/**
	 * 医院id
	 * 
	 * @return The hospitalId
	 */
	public Object getHospitalId() {
		// hospitalId is typed Object, so this returns whatever object was set, and callers may
		// need to cast it.
		return hospitalId;
	}

	/**
	 * 医院id
	 * 
	 * @param hospitalId
	 *            The hospitalId
	 */
	public void setHospitalId(Object hospitalId) {
		this.hospitalId = hospitalId;
	}

	/**
	 * 就诊人卡号
	 * 
	 * @return The medicalCardNo
	 */
	public String getMedicalCardNo() {
		return medicalCardNo;
	}

	/**
	 * 就诊人卡号
	 * 
	 * @param medicalCardNo
	 *            The medicalCardNo
	 */
	public void setMedicalCardNo(String medicalCardNo) {
		this.medicalCardNo = medicalCardNo;
	}

	/**
	 * 就诊人自定义属性
	 * 
	 * @return The medicalPersonType
	 */
	public String getMedicalPersonType() {
		return medicalPersonType;
	}

	/**
	 * 就诊人自定义属性
	 * 
	 * @param medicalPersonType
	 *            The medicalPersonType
	 */
	public void setMedicalPersonType(String medicalPersonType) {
		this.medicalPersonType = medicalPersonType;
	}

	/**
	 * 就诊人名字
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 就诊人名字
	 * 
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
	public int hashCode() {
		// Appends the fields in the same order that equals compares them, so equal instances hash
		// alike; null fields are allowed.
		return new HashCodeBuilder().append(hospitalId)
				.append(medicalCardNo).append(medicalPersonType).append(name)
				.toHashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// null fails instanceof, so equals(null) returns false.
		if ((other instanceof SavePatients) == false) {
			return false;
		}
		SavePatients rhs = ((SavePatients) other);
		// hospitalId is compared through its own equals, so a String and an Integer holding the
		// same digits are not equal.
		return new EqualsBuilder().append(hospitalId, rhs.hospitalId)
				.append(medicalCardNo, rhs.medicalCardNo)
				.append(medicalPersonType, rhs.medicalPersonType)
				.append(name, rhs.name).isEquals();
	}

}
