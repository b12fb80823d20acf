/*
 * Holds one parsed page of messages: totalPage plus a list of entries. Only the entry class is
 * Parcelable, so a single message can be passed on by itself. It parcels as one JSON string
 * through GsonParcelCreator and comes back as a new object.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the user's messages. createdAt is in milliseconds; msgContent separates lines with "|".
 */
public class Message {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int totalPage;
        private List<PageListEntity> pageList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PageListEntity> getPageList() {
            return pageList;
        }

        public static class PageListEntity implements Parcelable {
            /**
             * Android finds this field by name when unparcelling; it reads the single string
             * writeToParcel wrote.
             */
            public static final Creator<PageListEntity> CREATOR = new GsonParcelCreator<>(PageListEntity.class);
            private String id;
            private String orderId;
            private String title;
            private String msgContent;
            /**
             * A long, so a missing value reads as 0.
             */
            private long createdAt;
            private String bussType;
            /**
             * The JSON key must be isRead to match this field; the getter's name, isIsRead, does
             * not affect parsing.
             */
            private boolean isRead;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getTitle() {
                return title;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public String getBussType() {
                return bussType;
            }

            public boolean isIsRead() {
                return isRead;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                GsonParcelCreator.write(dest, this);
            }
        }
    }
}
