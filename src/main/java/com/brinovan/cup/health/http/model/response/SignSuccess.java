/*
 * Holds a status wrapper and a list of records with patient, exam, department, schedule and queue
 * details, and makes both Parcelable so they can be written into and rebuilt from an Android
 * Parcel. Each class writes its fields in writeToParcel and reads them back in its protected
 * Parcel constructor, which its CREATOR calls. Parcel stores values by position with no names, so
 * the write and read sequences must stay in identical order and type. The outer writeTypedList and
 * createTypedArrayList pair hands each list element to DataEntity's own writeToParcel and CREATOR.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignSuccess implements Parcelable {

    /**
     * Android requires a public static field named CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array whose slots are
     * all null.
     */
    public static final Creator<SignSuccess> CREATOR = new Creator<SignSuccess>() {
        @Override
        public SignSuccess createFromParcel(Parcel in) {
            return new SignSuccess(in);
        }

        @Override
        public SignSuccess[] newArray(int size) {
            return new SignSuccess[size];
        }
    };
    /**
     * Parceled in the order success, errorCode, errorMsg, tag, data. Any new field needs a write
     * and a read at the same position in both sequences.
     */
    private boolean success;
    private int errorCode;
    private String errorMsg;
    private boolean tag;
    private List<DataEntity> data;

    /**
     * Leaves every field at its Java default: false, 0 and null, including a null data list.
     */
    public SignSuccess() {

    }

    /**
     * Reads must mirror writeToParcel exactly. Reading in any other order would assign values to
     * the wrong fields or fail partway through.
     */
    protected SignSuccess(Parcel in) {
        // A boolean travels as one byte. Any nonzero value reads back as true, which matches the 1
        // or 0 written in writeToParcel.
        success = in.readByte() != 0;
        errorCode = in.readInt();
        errorMsg = in.readString();
        tag = in.readByte() != 0;
        // Each element is rebuilt through DataEntity.CREATOR. A list written as null comes back as
        // null, not as an empty list.
        data = in.createTypedArrayList(DataEntity.CREATOR);
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeByte((byte) (tag ? 1 : 0));
        // writeTypedList stores the element count followed by each element's own writeToParcel
        // output, and the constructor reads this back with createTypedArrayList.
        dest.writeTypedList(data);
    }

    /**
     * One record in data, also Parcelable. All 22 fields are Strings, including numeric-looking
     * ones such as age, queueNo and waitCount. No number parsing happens here, so callers must
     * parse the values and handle null themselves.
     */
    public static class DataEntity implements Parcelable {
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

        private String id;

        private String applyNo;

        private String name;
        private String sex;
        private String age;
        private String birthDate;//生日
        private String examClass;//检查类型
        private String icCard;//卡号

        private String patientSource;//患者类型

        private String reqDept;
        private String performDept;
        private String performDeptName;
        private String queueName;
        private String scheduleDate;
        private String scheduleApm;
        private String scheduleTime;
        private String hospitalCode;
        private String waitCount;//排队数量
        private String queueNo;
        private String notice;
        private String printMsg;
        private String dataMsg;

        /**
         * Leaves all 22 fields null.
         */
        public DataEntity() {

        }

        /**
         * Reads the 22 strings in the same order writeToParcel writes them. Because every value is
         * a String, swapping two lines here or there raises no error; the two fields would
         * silently exchange contents after a round trip.
         */
        protected DataEntity(Parcel in) {
            id = in.readString();
            applyNo = in.readString();
            name = in.readString();
            sex = in.readString();
            age = in.readString();
            birthDate = in.readString();
            examClass = in.readString();
            icCard = in.readString();
            patientSource = in.readString();
            reqDept = in.readString();
            performDept = in.readString();
            performDeptName = in.readString();
            queueName = in.readString();
            scheduleDate = in.readString();
            scheduleApm = in.readString();
            scheduleTime = in.readString();
            hospitalCode = in.readString();
            waitCount = in.readString();
            queueNo = in.readString();
            notice = in.readString();
            printMsg = in.readString();
            dataMsg = in.readString();
        }

        public String getAge() {
            return age;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public String getExamClass() {
            return examClass;
        }

        public String getHospitalCode() {
            return hospitalCode;
        }

        public String getIcCard() {
            return icCard;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }

        public String getPatientSource() {
            return patientSource;
        }

        public String getPerformDept() {
            return performDept;
        }

        public String getPerformDeptName() {
            return performDeptName;
        }

        public String getPrintMsg() {
            return printMsg;
        }

        public String getQueueName() {
            return queueName;
        }

        public String getQueueNo() {
            return queueNo;
        }

        public String getReqDept() {
            return reqDept;
        }

        public String getScheduleApm() {
            return scheduleApm;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }

        public String getSex() {
            return sex;
        }

        public String getWaitCount() {
            return waitCount;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public void setExamClass(String examClass) {
            this.examClass = examClass;
        }

        public void setHospitalCode(String hospitalCode) {
            this.hospitalCode = hospitalCode;
        }

        public void setIcCard(String icCard) {
            this.icCard = icCard;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setPatientSource(String patientSource) {
            this.patientSource = patientSource;
        }

        public void setPerformDept(String performDept) {
            this.performDept = performDept;
        }

        public void setPerformDeptName(String performDeptName) {
            this.performDeptName = performDeptName;
        }

        public void setPrintMsg(String printMsg) {
            this.printMsg = printMsg;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }

        public void setQueueNo(String queueNo) {
            this.queueNo = queueNo;
        }

        public void setReqDept(String reqDept) {
            this.reqDept = reqDept;
        }

        public void setScheduleApm(String scheduleApm) {
            this.scheduleApm = scheduleApm;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }

        public void setScheduleTime(String scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setWaitCount(String waitCount) {
            this.waitCount = waitCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.applyNo);
            dest.writeString(this.name);
            dest.writeString(this.sex);
            dest.writeString(this.age);
            dest.writeString(this.birthDate);
            dest.writeString(this.examClass);
            dest.writeString(this.icCard);
            dest.writeString(this.patientSource);
            dest.writeString(this.reqDept);
            dest.writeString(this.performDept);
            dest.writeString(this.performDeptName);
            dest.writeString(this.queueName);
            dest.writeString(this.scheduleDate);
            dest.writeString(this.scheduleApm);
            dest.writeString(this.scheduleTime);
            dest.writeString(this.hospitalCode);
            dest.writeString(this.waitCount);
            dest.writeString(this.queueNo);
            dest.writeString(this.notice);
            dest.writeString(this.printMsg);
            dest.writeString(this.dataMsg);
        }
    }
}
