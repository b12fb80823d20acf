/*
 * Request body for confirming an appointment registration. It carries plan, hospital and patient
 * identifiers and two fee amounts, which Gson writes under keys matching the field names. The fees
 * are primitive ints, so an unset fee serializes as 0 rather than being left out. All six fields
 * feed equals and hashCode, so two orders match only when every identifier and both fees agree.
 */
package com.brinovan.cup.health.http.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 预约挂号确认请求信息
 * 
 */
public class OrderInfo {

    /**
     * 挂号费
     * 
     */
    @SerializedName("fee")
    @Expose
    private int fee;
    /**
     * 三级医院内部排班号
     * 
     */
    @SerializedName("hisPlanId")
    @Expose
    private String hisPlanId;
    /**
     * 医院编号
     * 
     */
    @SerializedName("hospitalId")
    @Expose
    private String hospitalId;
    /**
     * 就诊人身份证号
     * 
     */
    @SerializedName("idCardNo")
    @Expose
    private String idCardNo;
    /**
     * 就诊人ID
     * 
     */
    @SerializedName("patientId")
    @Expose
    private String patientId;
    /**
     * 诊疗费
     * 
     */
    @SerializedName("treatFee")
    @Expose
    private int treatFee;

    /**
     * 挂号费
     * 
     * @return
     *     The fee
     */
    public int getFee() {
        // Returns 0 when setFee was never called.
        return fee;
    }

    /**
     * 挂号费
     * 
     * @param fee
     *     The fee
     */
    public void setFee(int fee) {
        this.fee = fee;
    }

    /**
     * 三级医院内部排班号
     * 
     * @return
     *     The hisPlanId
     */
    public String getHisPlanId() {
        return hisPlanId;
    }

    /**
     * 三级医院内部排班号
     * 
     * @param hisPlanId
     *     The hisPlanId
     */
    public void setHisPlanId(String hisPlanId) {
        this.hisPlanId = hisPlanId;
    }

    /**
     * 医院编号
     * 
     * @return
     *     The hospitalId
     */
    public String getHospitalId() {
        return hospitalId;
    }

    /**
     * 医院编号
     * 
     * @param hospitalId
     *     The hospitalId
     */
    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * 就诊人身份证号
     * 
     * @return
     *     The idCardNo
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    /**
     * 就诊人身份证号
     * 
     * @param idCardNo
     *     The idCardNo
     */
    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * 就诊人ID
     * 
     * @return
     *     The patientId
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * 就诊人ID
     * 
     * @param patientId
     *     The patientId
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 诊疗费
     * 
     * @return
     *     The treatFee
     */
    public int getTreatFee() {
        return treatFee;
    }

    /**
     * 诊疗费
     * 
     * @param treatFee
     *     The treatFee
     */
    public void setTreatFee(int treatFee) {
        // treatFee is stored separately from fee; nothing in this class adds them together.
        this.treatFee = treatFee;
    }

    @Override
    public String toString() {
        // Reflection prints every field, including idCardNo and patientId, in the output.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Field order here matches equals; ints are hashed by value, and null strings hash without
        // error.
        return new HashCodeBuilder().append(fee).append(hisPlanId).append(hospitalId).append(idCardNo).append(patientId).append(treatFee).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // null and any other class fail instanceof, so both return false here.
        if ((other instanceof OrderInfo) == false) {
            return false;
        }
        OrderInfo rhs = ((OrderInfo) other);
        // EqualsBuilder compares the ints with == and the strings with equals, treating two nulls
        // as equal, and stops comparing once a field differs.
        return new EqualsBuilder().append(fee, rhs.fee).append(hisPlanId, rhs.hisPlanId).append(hospitalId, rhs.hospitalId).append(idCardNo, rhs.idCardNo).append(patientId, rhs.patientId).append(treatFee, rhs.treatFee).isEquals();
    }

}
