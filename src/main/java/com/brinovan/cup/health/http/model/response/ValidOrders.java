/*
 * Flat holder for one record: a hospital id, patient and card identifiers, a plan id and two fee
 * values, with getters and setters and no logic.
 */
package com.brinovan.cup.health.http.model.response;

public class ValidOrders {

    /**
     * A long, unlike the int hospitalId in SearchDoctorBean.DataEntity, so copying a value from
     * here into that field needs an explicit narrowing cast.
     */
    private long hospitalId;
    private String patientId;
    private String idCardNo;
    private String hisPlanId;
    /**
     * fee and treatFee are Strings, so no numeric conversion or rounding happens here.
     */
    private String fee;
    private String treatFee;

    public String getFee() {
        return fee;
    }

    public String getHisPlanId() {
        return hisPlanId;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getTreatFee() {
        return treatFee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHisPlanId(String hisPlanId) {
        this.hisPlanId = hisPlanId;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setTreatFee(String treatFee) {
        this.treatFee = treatFee;
    }
}
