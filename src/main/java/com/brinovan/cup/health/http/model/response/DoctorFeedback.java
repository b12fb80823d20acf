/*
 * Holds a response whose payload is a list of feedback records, each tying a patient, a medical
 * card number and a visit id to a doctor, a department and a hospital. Records carry numeric
 * timestamps (createdAt, updatedAt, regTime) and separate string forms (strCreatedAt,
 * strUpdatedAt), plus a voted flag and Object-typed isDeleted and remoteIP fields. The outer
 * holder pairs the list with a success flag and Object-typed error code, error message and tag.
 * Every member is a plain getter or setter, so no value is derived from another.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class DoctorFeedback {

    /**
     * Null when never set; callers that iterate it need a null check.
     */
    private List<DataEntity> data;
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    private Object tag;

    public List<DataEntity> getData() {
        return data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Reads success through isSuccess, whereas City and CollectionDoctors use getSuccess for the
     * same kind of field.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public static class DataEntity {
        /**
         * createdAt, updatedAt and regTime are longs, while strCreatedAt and strUpdatedAt are
         * strings. The class does not keep the numeric and string forms in step, so setting one
         * leaves its counterpart unchanged.
         */
        private long createdAt;
        private String deptId;
        private String deptName;
        private String doctorId;
        private String doctorName;
        private String hisDoctorId;
        /**
         * hospitalId is a string here, while CollectionDoctors.DataEntity keeps it as an int.
         */
        private String hospitalId;
        private String hospitalName;
        private String hospitalPid;
        private String id;
        /**
         * isDeleted and remoteIP are typed Object, so a caller must check the runtime type before
         * casting.
         */
        private Object isDeleted;
        /**
         * medicalCardNo, patientId and visitId are plain strings with no format check, so an empty
         * or null value passes through unchanged.
         */
        private String medicalCardNo;
        private String patientId;
        private String patientName;
        private long regTime;
        private Object remoteIP;
        private String strCreatedAt;
        private String strUpdatedAt;
        private long updatedAt;
        private String visitId;
        /**
         * voted is false until set and is read through isVoted.
         */
        private boolean voted;

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getHisDoctorId() {
            return hisDoctorId;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalPid() {
            return hospitalPid;
        }

        public String getId() {
            return id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public String getMedicalCardNo() {
            return medicalCardNo;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public long getRegTime() {
            return regTime;
        }

        public Object getRemoteIP() {
            return remoteIP;
        }

        public String getStrCreatedAt() {
            return strCreatedAt;
        }

        public String getStrUpdatedAt() {
            return strUpdatedAt;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public String getVisitId() {
            return visitId;
        }

        public boolean isVoted() {
            return voted;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setHisDoctorId(String hisDoctorId) {
            this.hisDoctorId = hisDoctorId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHospitalPid(String hospitalPid) {
            this.hospitalPid = hospitalPid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setMedicalCardNo(String medicalCardNo) {
            this.medicalCardNo = medicalCardNo;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setRegTime(long regTime) {
            this.regTime = regTime;
        }

        public void setRemoteIP(Object remoteIP) {
            this.remoteIP = remoteIP;
        }

        public void setStrCreatedAt(String strCreatedAt) {
            this.strCreatedAt = strCreatedAt;
        }

        public void setStrUpdatedAt(String strUpdatedAt) {
            this.strUpdatedAt = strUpdatedAt;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        public void setVoted(boolean voted) {
            this.voted = voted;
        }
    }
}
