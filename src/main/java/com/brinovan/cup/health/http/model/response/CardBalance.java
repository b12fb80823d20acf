/*
 * Holds a response with a success flag and a single string payload, plus an error code, an error
 * message and a tag, all three typed as Object.
 */
package com.brinovan.cup.health.http.model.response;

public class CardBalance {
    private boolean success;
    /**
     * The payload is one string rather than a list, unlike the other responses in this package.
     */
    private String data;
    /**
     * Typed Object, so a caller must check the runtime type before casting.
     */
    private Object errorCode;
    private Object errorMsg;
    private Object tag;

    public String getData() {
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

    public void setData(String data) {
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
