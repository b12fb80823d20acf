/*
 * Holds a response whose payload is a list of city entries, together with a success flag and an
 * error code, error message and tag typed as Object. Each DataEntity carries a numeric city id, a
 * city name, a long id, and an apiUserId and apiUserName pair. There are only getters and setters
 * with no validation, so any field that is never set keeps its default of zero, false or null.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

public class City {
    /**
     * Null, not empty, when the field was never set, so callers that iterate it need a null check.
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

    public boolean getSuccess() {
        return success;
    }

    public Object getTag() {
        return tag;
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
        private long apiUserId;
        private String apiUserName;
        /**
         * cityId is an int while id and apiUserId are longs; the two ids are separate fields, and
         * nothing here keeps them in step.
         */
        private int cityId;
        private String cityName;
        private long id;

        public long getApiUserId() {
            return apiUserId;
        }

        public String getApiUserName() {
            return apiUserName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public long getId() {
            return id;
        }

        public void setApiUserId(long apiUserId) {
            this.apiUserId = apiUserId;
        }

        public void setApiUserName(String apiUserName) {
            this.apiUserName = apiUserName;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
