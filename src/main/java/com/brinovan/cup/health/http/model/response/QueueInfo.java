package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Result of a queue lookup. success defaults to false and data stays null until setData is called,
 * so callers check both before reading entries.
 */
public class QueueInfo {

    private Object errorCode;
    private Object errorMsg;
    private Object tag;
    private boolean success;
    /**
     * May be null or empty; iterate only after a null check.
     */
    private List<QueueInfo$DataEntity> data;

    public List<QueueInfo$DataEntity> getData() {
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

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<QueueInfo$DataEntity> data) {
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
