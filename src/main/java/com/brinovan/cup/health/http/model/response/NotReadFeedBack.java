/*
 * Holds a response whose payload is a single int, next to a success flag, an error code and
 * message typed Object, and a tag; plain getters and setters store and return each field without
 * checks.
 */
package com.brinovan.cup.health.http.model.response;

public class NotReadFeedBack {
    /**
     * Primitive int, so a payload that was never set reads as 0, the same as a reported zero.
     */
    private int data;
    private Object errorCode;
    private Object errorMsg;
    private boolean success;
    private Object tag;

    public int getData() {
        return this.data;
    }

    public Object getErrorCode() {
        return this.errorCode;
    }

    public Object getErrorMsg() {
        return this.errorMsg;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * Uses the is prefix for the flag, where the sibling response classes use get.
     */
    public boolean isSuccess() {
        return this.success;
    }

    public void setData(int data) {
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
