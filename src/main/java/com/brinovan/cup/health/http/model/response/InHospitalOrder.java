/*
 * Carries an in-hospital order reply that can be passed between Android components through a
 * Parcel. The envelope has success, an int error code, a message, a boolean tag and a list of
 * DataEntity records. Each record holds patient, stay and amount fields plus a list of ItemsEntity
 * category lines. Each class writes its fields in writeToParcel and reads them back in a protected
 * Parcel constructor reached through its static CREATOR, and nested lists use the child CREATOR,
 * so flattening recurses down to items. A Parcel carries no field names, so each constructor must
 * read in exactly the order its writeToParcel writes.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike the other reply types, errorCode is an int and errorMsg a String here, and tag is a
 * boolean read through getTag.
 */
public class InHospitalOrder implements Parcelable {

    private boolean success;
    private int errorCode;
    private String errorMsg;
    private boolean tag;

    private List<DataEntity> data;

    /**
     * The no-arg constructor leaves every field at its default. This is the path used when an
     * object is built through setters rather than from a Parcel.
     */
    public InHospitalOrder() {
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. If either side reorders, adds or
     * drops a field, later reads pull the wrong data, for example a string read where an int was
     * written.
     */
    protected InHospitalOrder(Parcel in) {
        // Booleans travel as one byte: true was written as 1 and false as 0. On reading, any
        // nonzero byte comes back as true.
        this.success = in.readByte() != 0;
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
        this.tag = in.readByte() != 0;
        // createTypedArrayList rebuilds each element through DataEntity.CREATOR. A list that was
        // written as null comes back null, not empty.
        data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild these objects, so renaming
     * it or making it non-static stops unparcelling.
     */
    public static final Creator<InHospitalOrder> CREATOR = new Creator<InHospitalOrder>() {
        @Override
        public InHospitalOrder createFromParcel(Parcel in) {
            return new InHospitalOrder(in);
        }

        @Override
        public InHospitalOrder[] newArray(int size) {
            return new InHospitalOrder[size];
        }
    };

    public List<DataEntity> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean getTag() {
        return tag;
    }

    public boolean isSuccess() {
        return success;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeByte(this.tag ? (byte) 1 : (byte) 0);
        // Each DataEntity in the list is flattened by its own writeToParcel. A null list is
        // written as a marker that reads back as null.
        dest.writeTypedList(this.data);
    }

    /**
     * Record of one stay. Amounts are double, so any sums a caller forms may show binary rounding;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DataEntity implements Parcelable {

        /**
         * createdAt and updatedAt are Strings here, while strCreatedAt and strUpdatedAt are
         * separate Strings. Nothing keeps the pairs in step.
         */
        private String createdAt;
        private String updatedAt;
        private String remoteIP;
        /**
         * isDeleted is a primitive boolean, read through isIsDeleted, and is false when never set.
         */
        private boolean isDeleted;
        private int hospitalId;
        private String id;
        private String visitId;
        private String cardNo;
        private String patientId;
        /**
         * patName and patientName are separate fields, each with its own Parcel slot; setting one
         * leaves the other unchanged.
         */
        private String patName;
        private String patientName;
        private String ipPatNo;
        private String admitDate;
        private String leaveDate;
        private String deptName;
        private String patState;
        private int inTimes;
        /**
         * The six amounts travel as doubles in the order totalDeposit, closedAmount, totalAmount,
         * uncoveredDeposit, recommendPayAmount, minimumPayAmount. All share one type, so swapping
         * two reads would silently exchange their values without any error.
         */
        private double totalDeposit;
        private double closedAmount;
        private double totalAmount;
        private double uncoveredDeposit;
        private double recommendPayAmount;
        private double minimumPayAmount;
        private String dataMsg;
        private String strCreatedAt;
        private String strUpdatedAt;
        private List<ItemsEntity> items;

        public DataEntity() {
        }

        /**
         * Mirrors writeToParcel field by field. There are 26 scalar fields before items, so one
         * missed or extra read shifts every later value.
         */
        protected DataEntity(Parcel in) {
            this.createdAt = in.readString();
            this.updatedAt = in.readString();
            this.remoteIP = in.readString();
            this.isDeleted = in.readByte() != 0;
            this.hospitalId = in.readInt();
            this.id = in.readString();
            this.visitId = in.readString();
            this.cardNo = in.readString();
            this.patientId = in.readString();
            this.patName = in.readString();
            this.patientName = in.readString();
            this.ipPatNo = in.readString();
            this.admitDate = in.readString();
            this.leaveDate = in.readString();
            this.deptName = in.readString();
            this.patState = in.readString();
            this.inTimes = in.readInt();
            this.totalDeposit = in.readDouble();
            this.closedAmount = in.readDouble();
            this.totalAmount = in.readDouble();
            this.uncoveredDeposit = in.readDouble();
            this.recommendPayAmount = in.readDouble();
            this.minimumPayAmount = in.readDouble();
            this.dataMsg = in.readString();
            this.strCreatedAt = in.readString();
            this.strUpdatedAt = in.readString();
            // items is rebuilt through ItemsEntity.CREATOR and is null if a null list was written.
            this.items = in.createTypedArrayList(ItemsEntity.CREATOR);
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        public String getAdmitDate() {
            return admitDate;
        }

        public String getCardNo() {
            return cardNo;
        }

        public double getClosedAmount() {
            return closedAmount;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public String getDeptName() {
            return deptName;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public String getId() {
            return id;
        }

        public int getInTimes() {
            return inTimes;
        }

        public String getIpPatNo() {
            return ipPatNo;
        }

        /**
         * getItems returns the stored list itself, so caller changes alter this record and what a
         * later writeToParcel sends.
         */
        public List<ItemsEntity> getItems() {
            return items;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public double getMinimumPayAmount() {
            return minimumPayAmount;
        }

        public String getPatName() {
            return patName;
        }

        public String getPatState() {
            return patState;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public double getRecommendPayAmount() {
            return recommendPayAmount;
        }

        public String getRemoteIP() {
            return remoteIP;
        }

        public String getStrCreatedAt() {
            return strCreatedAt;
        }

        public String getStrUpdatedAt() {
            return strUpdatedAt;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getTotalDeposit() {
            return totalDeposit;
        }

        public double getUncoveredDeposit() {
            return uncoveredDeposit;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getVisitId() {
            return visitId;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setAdmitDate(String admitDate) {
            this.admitDate = admitDate;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setClosedAmount(double closedAmount) {
            this.closedAmount = closedAmount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setHospitalId(int hospitalId) {
            this.hospitalId = hospitalId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInTimes(int inTimes) {
            this.inTimes = inTimes;
        }

        public void setIpPatNo(String ipPatNo) {
            this.ipPatNo = ipPatNo;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public void setLeaveDate(String leaveDate) {
            this.leaveDate = leaveDate;
        }

        public void setMinimumPayAmount(double minimumPayAmount) {
            this.minimumPayAmount = minimumPayAmount;
        }

        public void setPatName(String patName) {
            this.patName = patName;
        }

        public void setPatState(String patState) {
            this.patState = patState;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setRecommendPayAmount(double recommendPayAmount) {
            this.recommendPayAmount = recommendPayAmount;
        }

        public void setRemoteIP(String remoteIP) {
            this.remoteIP = remoteIP;
        }

        public void setStrCreatedAt(String strCreatedAt) {
            this.strCreatedAt = strCreatedAt;
        }

        public void setStrUpdatedAt(String strUpdatedAt) {
            this.strUpdatedAt = strUpdatedAt;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalDeposit(double totalDeposit) {
            this.totalDeposit = totalDeposit;
        }

        public void setUncoveredDeposit(double uncoveredDeposit) {
            this.uncoveredDeposit = uncoveredDeposit;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVisitId(String visitId) {
            this.visitId = visitId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createdAt);
            dest.writeString(this.updatedAt);
            dest.writeString(this.remoteIP);
            dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
            dest.writeInt(this.hospitalId);
            dest.writeString(this.id);
            dest.writeString(this.visitId);
            dest.writeString(this.cardNo);
            dest.writeString(this.patientId);
            dest.writeString(this.patName);
            dest.writeString(this.patientName);
            dest.writeString(this.ipPatNo);
            dest.writeString(this.admitDate);
            dest.writeString(this.leaveDate);
            dest.writeString(this.deptName);
            dest.writeString(this.patState);
            dest.writeInt(this.inTimes);
            dest.writeDouble(this.totalDeposit);
            dest.writeDouble(this.closedAmount);
            dest.writeDouble(this.totalAmount);
            dest.writeDouble(this.uncoveredDeposit);
            dest.writeDouble(this.recommendPayAmount);
            dest.writeDouble(this.minimumPayAmount);
            dest.writeString(this.dataMsg);
            dest.writeString(this.strCreatedAt);
            dest.writeString(this.strUpdatedAt);
            // Recurses into each ItemsEntity's writeToParcel for the category lines.
            dest.writeTypedList(this.items);
        }

        /**
         * One category line of an order. categoryAmount is an int, unlike the double amounts in
         * DataEntity, so a caller that casts a double into it loses the fraction; for example,
         * (int) 12.5 gives 12.
         */
        public static class ItemsEntity implements Parcelable {

            private String categoryId;
            private String categoryName;
            private int categoryAmount;
            private String dataMsg;

            public ItemsEntity() {
            }

            /**
             * Reads categoryId, categoryName, categoryAmount and dataMsg in that order, matching
             * writeToParcel below.
             */
            protected ItemsEntity(Parcel in) {
                this.categoryId = in.readString();
                this.categoryName = in.readString();
                this.categoryAmount = in.readInt();
                this.dataMsg = in.readString();
            }

            public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
                @Override
                public ItemsEntity createFromParcel(Parcel in) {
                    return new ItemsEntity(in);
                }

                @Override
                public ItemsEntity[] newArray(int size) {
                    return new ItemsEntity[size];
                }
            };

            public int getCategoryAmount() {
                return categoryAmount;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getDataMsg() {
                return dataMsg;
            }

            public void setCategoryAmount(int categoryAmount) {
                this.categoryAmount = categoryAmount;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setDataMsg(String dataMsg) {
                this.dataMsg = dataMsg;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.categoryId);
                dest.writeString(this.categoryName);
                dest.writeInt(this.categoryAmount);
                dest.writeString(this.dataMsg);
            }
        }
    }
}
