/*
 * Plain holder for one row of the recent-doctor table. When reading, RecentDoctorDao builds it
 * with the no-argument constructor and fills it through the setters; when writing, it reads it
 * through the getters. GreenDAODBHelper uses doctorId together with hospitalId to find older rows
 * for the same doctor.
 */
package com.brinovan.cup.health.extension.db.dao;

/**
 * Entity mapped to table "RECENT_DOCTOR": a doctor the user recently booked with. The id is the
 * time of the booking in milliseconds, so newer entries have larger ids.
 */
public class RecentDoctor {

    /**
     * Primary key; when it is null on insert, the database picks one and RecentDoctorDao writes it
     * back here.
     */
    private Long id;
    /**
     * Together with hospitalId, identifies the doctor when older entries are removed; a null value
     * is stored as SQL NULL.
     */
    private String doctorId;
    private String hospitalId;
    private String doctorName;
    private String doctorHospital;
    private String doctorTitle;
    private String doctorDeptName;
    private String doctorPhoto;

    /**
     * Used when a row is read; every field starts as null until readEntity fills it.
     */
    public RecentDoctor() {
    }

    /**
     * The parameters follow the table's column order.
     */
    public RecentDoctor(Long id, String doctorId, String hospitalId, String doctorName, String doctorHospital,
                        String doctorTitle, String doctorDeptName, String doctorPhoto) {
        this.id = id;
        this.doctorId = doctorId;
        this.hospitalId = hospitalId;
        this.doctorName = doctorName;
        this.doctorHospital = doctorHospital;
        this.doctorTitle = doctorTitle;
        this.doctorDeptName = doctorDeptName;
        this.doctorPhoto = doctorPhoto;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorDeptName() {
        return doctorDeptName;
    }

    public void setDoctorDeptName(String doctorDeptName) {
        this.doctorDeptName = doctorDeptName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public void setDoctorPhoto(String doctorPhoto) {
        this.doctorPhoto = doctorPhoto;
    }
}
