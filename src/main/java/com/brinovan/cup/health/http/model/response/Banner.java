/*
 * Holds a response made of a success flag, an error code, an error message, a tag flag and a list
 * of banner entries, and lets it travel inside an Android Parcel. writeToParcel writes the five
 * fields in a fixed order, and the protected constructor reads them back in that same order. Each
 * entry is handled by the nested DataEntity through its own creator. BannerCreator and
 * BannerDataEntityCreator, stored in the CREATOR fields, call those protected constructors when
 * Android rebuilds the objects.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Banner implements Parcelable {
    private boolean success;
    private int errorCode;
    private String errorMsg;
    private boolean tag;
    private List<DataEntity> data;

    public Banner() {
    }

    /**
     * Rebuilds a Banner from a parcel. The reads must follow the exact order and types written by
     * writeToParcel, or every later field is read from the wrong bytes.
     */
    protected Banner(Parcel in) {
        // Booleans travel as one byte: any nonzero value reads as true, which matches the 1 or 0
        // written in writeToParcel.
        success = in.readByte() != 0;
        errorCode = in.readInt();
        errorMsg = in.readString();
        tag = in.readByte() != 0;

        // Reads the count and then each entry through the entry creator; a list that was written
        // as null comes back null, not empty.
        data = in.createTypedArrayList(DataEntity.CREATOR);

    }

    /**
     * Android looks this public static field up by the exact name CREATOR when unparceling, so
     * renaming it breaks rebuilding Banner from a parcel.
     */
    public static final Creator<Banner> CREATOR = new BannerCreator();

    public List<DataEntity> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean getTag() {
        return tag;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeByte((byte) (tag ? 1 : 0));

        // Writes the entry count and then each entry through DataEntity.writeToParcel; a null list
        // is written as a count of -1.
        dest.writeTypedList(data);

    }

    /**
     * One banner entry, parceled field by field as seven strings followed by one long.
     */
    public static class DataEntity implements Parcelable {

        private String id;
        private String name;
        private String imageUrl;
        private String openWay;
        private String openUrl;
        private String sortBy;
        private String apiUserName;
        private long apiUserId;

        public DataEntity() {
        }

        /**
         * Reads in the same order that writeToParcel writes. Adding a field means inserting it at
         * the same position in both methods, or apiUserId and the strings after the insertion
         * point are misread.
         */
        protected DataEntity(Parcel in) {

            this.id = in.readString();
            this.name = in.readString();
            this.imageUrl = in.readString();
            this.openWay = in.readString();
            this.openUrl = in.readString();
            this.sortBy = in.readString();
            this.apiUserName = in.readString();
            this.apiUserId = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Banner's constructor through createTypedArrayList, so the list and its entries
         * rebuild together.
         */
        public static final Creator<DataEntity> CREATOR = new BannerDataEntityCreator();

        public long getApiUserId() {
            return apiUserId;
        }

        public String getApiUserName() {
            return apiUserName;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public String getOpenWay() {
            return openWay;
        }

        public String getSortBy() {
            return sortBy;
        }

        public void setApiUserId(long apiUserId) {
            this.apiUserId = apiUserId;
        }

        public void setApiUserName(String apiUserName) {
            this.apiUserName = apiUserName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public void setOpenWay(String openWay) {
            this.openWay = openWay;
        }

        public void setSortBy(String sortBy) {
            this.sortBy = sortBy;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.imageUrl);
            dest.writeString(this.openWay);
            dest.writeString(this.openUrl);
            dest.writeString(this.sortBy);
            dest.writeString(this.apiUserName);
            dest.writeLong(this.apiUserId);
        }
    }
}
