/*
 * Both values are fixed in the constructor, and there are no setters.
 */
package com.brinovan.cup.health.pojo;

/**
 * 推送通知点击后要打开的链接和通知ID。
 */
public class NotifyData {
    private String url;
    private String noticeId;

    public NotifyData(String url, String noticeId) {
        this.url = url;
        this.noticeId = noticeId;
    }

    public String getUrl() {
        return url;
    }

    public String getNoticeId() {
        return noticeId;
    }
}
