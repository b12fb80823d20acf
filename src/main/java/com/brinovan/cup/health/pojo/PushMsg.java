/*
 * Holds a single de-duplication id.
 */
package com.brinovan.cup.health.pojo;

/**
 * 推送消息，按去重ID判断是否已收到过。
 */
public class PushMsg {
    private String duplicateRemovalID;

    public String getDuplicateRemovalID() {
        return duplicateRemovalID;
    }

    /**
     * Returns this, so creating the object and setting the id fit in one expression.
     */
    public PushMsg setDuplicateRemovalID(String duplicateRemovalID) {
        this.duplicateRemovalID = duplicateRemovalID;
        return this;
    }
}
