/*
 * Holds one parsed feedback entry: its text, its creation time as sent, and the replies under it,
 * all filled by reflection from JSON.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * One feedback with its replies.
 */
public class FeedbackDetail {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String content;
        /**
         * The time stays as the server's text; nothing here parses or formats it.
         */
        private String strCreatedAt;
        /**
         * Null when the JSON has no replyList, so callers must check it before iterating.
         */
        private List<ReplyListEntity> replyList;

        public String getContent() {
            return content;
        }

        public String getStrCreatedAt() {
            return strCreatedAt;
        }

        public List<ReplyListEntity> getReplyList() {
            return replyList;
        }

        /**
         * userType is "STAFF" for the service desk, else the user.
         */
        public static class ReplyListEntity {
            private String userType;
            private String content;
            private String strCreatedAt;

            public String getUserType() {
                return userType;
            }

            public String getContent() {
                return content;
            }

            public String getStrCreatedAt() {
                return strCreatedAt;
            }
        }
    }
}
