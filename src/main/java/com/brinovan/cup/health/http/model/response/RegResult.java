package com.brinovan.cup.health.http.model.response;

/**
 * Result of a registration call. Unlike QueueInfo, data is a single object, not a list, and it is
 * null until set.
 */
public class RegResult {

    private Object errorCode;
    private Object errorMsg;
    private Object tag;
    private boolean success;
    private RegResult$DataEntity data;

    public RegResult$DataEntity getData() {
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
     * Defaults to false when never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setData(RegResult$DataEntity data) {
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
}
