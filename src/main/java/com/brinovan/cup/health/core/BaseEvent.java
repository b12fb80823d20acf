/*
 * Carries an event key fixed at construction plus an optional payload object, which stays null
 * until setEventData is called.
 */
package com.brinovan.cup.health.core;

/**
 * 所有服务事件基类。
 */
public class BaseEvent {
    private String mEventKey;
    private Object mEventData;

    public BaseEvent(String mEventKey) {
        this.mEventKey = mEventKey;
    }

    public Object getEventData() {
        return mEventData;
    }

    public String getEventKey() {
        return mEventKey;
    }

    public void setEventData(Object eventData) {
        mEventData = eventData;
    }
}
