/*
 * Holds one parsed page of feedback: totalPage for paging and a list of entries, each with an id,
 * its text and a reply status, all as raw strings.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * One page of the user's feedback.
 */
public class FeedbackHistory {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * An int, so a missing value reads as 0, while a missing pageList stays null.
         */
        private int totalPage;
        private List<PageListEntity> pageList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity {
            private String id;
            private String content;
            private String replyStatus;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getReplyStatus() {
                return replyStatus;
            }
        }
    }
}
