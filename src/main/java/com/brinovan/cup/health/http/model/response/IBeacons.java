/*
 * Holds a reply listing beacon records. The envelope has a success flag, Object-typed error
 * fields, a tag and a list of DataEntity rows. Each row ties majorId, minorId and uuId to a
 * hospital and a department. All classes are getter and setter holders with no constructor logic
 * or checks, so every field keeps its Java default until set and getters return the stored
 * reference as is. Any lookup or matching over these rows is left to callers.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class IBeacons {

    /**
     * getData returns this list itself, so changes a caller makes show in this object; it is null
     * until setData runs.
     */
    private List<DataEntity> data;
    /**
     * errorCode, errorMsg and tag are typed Object, so a caller must check the runtime type before
     * casting any of them.
     */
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
     * Returns false both for a reply marked unsuccessful and when setSuccess was never called.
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

    /**
     * Beacon row. majorId, minorId and uuId are Strings, and String equality is exact and
     * case-sensitive. Comparing them with numbers, or with text in another case, therefore needs
     * conversion by the caller.
     */
    public static class DataEntity {
        private String address;
        private String bussType;
        /**
         * createdAt and updatedAt are long values, while strCreatedAt and strUpdatedAt are
         * separate Strings. No setter updates one from the other, so the pairs can disagree.
         */
        private long createdAt;
        private String deptCode;
        private String deptId;
        private String deptName;
        private String description;
        /**
         * hisHospitalId is a String and hospitalId an int, and they are stored independently. A
         * hospitalId of 0 may simply mean it was never set.
         */
        private String hisHospitalId;
        private int hospitalId;
        private String hospitalName;
        /**
         * id here is a String, unlike the int ids in the other entry types.
         */
        private String id;
        /**
         * isDeleted and remoteIP are typed Object, so their value kind is not fixed and a caller
         * must check it before use. isDeleted is null, not false, when unset.
         */
        private Object isDeleted;
        private String majorId;
        private String managerCode;
        private String minorId;
        private Object remoteIP;
        private String strCreatedAt;
        private String strUpdatedAt;
        private long updatedAt;
        private String uuId;

        public String getAddress() {
            return address;
        }

        public String getBussType() {
            return bussType;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDescription() {
            return description;
        }

        public String getHisHospitalId() {
            return hisHospitalId;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getId() {
            return id;
        }

        public Object getIsDeleted() {
            return isDeleted;
        }

        public String getMajorId() {
            return majorId;
        }

        public String getManagerCode() {
            return managerCode;
        }

        public String getMinorId() {
            return minorId;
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

        public String getUuId() {
            return uuId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBussType(String bussType) {
            this.bussType = bussType;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHisHospitalId(String hisHospitalId) {
            this.hisHospitalId = hisHospitalId;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setMajorId(String majorId) {
            this.majorId = majorId;
        }

        public void setManagerCode(String managerCode) {
            this.managerCode = managerCode;
        }

        public void setMinorId(String minorId) {
            this.minorId = minorId;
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

        public void setUuId(String uuId) {
            this.uuId = uuId;
        }
    }
}
