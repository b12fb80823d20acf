/*
 * Holds a shorter hospital-list reply. It has the same envelope as Hospitals (success flag,
 * Object-typed error fields, tag and entry list), but each entry carries only an address, an image
 * URL, a name and two int ids. Fields start at Java defaults, and getters return the stored
 * references unchanged.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class HospitalsV2 {

    /**
     * getData returns this list itself, so caller changes show in this object; it is null until
     * setData runs.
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
     * The outcome is read through isSuccess here, and it is false until setSuccess(true) runs.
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
     * Each entry has two separate int ids, id and hospitalId. Nothing links or compares them, and
     * both read 0 when unset.
     */
    public static class DataEntity {
        private String address;
        private String appImageUrl;
        private int hospitalId;
        private String hospitalName;
        private int id;

        public String getAddress() {
            return address;
        }

        public String getAppImageUrl() {
            return appImageUrl;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public int getId() {
            return id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppImageUrl(String appImageUrl) {
            this.appImageUrl = appImageUrl;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
