// Stand-in for the Xiaomi MiPush SDK's MiPushMessage (com.xiaomi.mipush.sdk), which no registry
// serves: a pushed message as its receiver reads it.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
    /**
     * No field is set here, so the getters give null or 0 and an empty extra map; the SDK's
     * messages carry the pushed values.
     */
    private String messageId;
    private int messageType;
    private String content;
    private String alias;
    private String topic;
    private String userAccount;
    private String title;
    private String description;
    private String category;
    private int notifyType;
    private Map<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title + ", content=" + content
                + ", extra=" + extra + "}";
    }
}
