/*
 * Wraps the RecentDoctorDao of the app's greenDAO session in a lazily built singleton. It offers a
 * newest-first listing and a save that keeps one row per doctor and hospital.
 */
package com.brinovan.cup.health.extension.db;

import android.content.Context;

import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.extension.db.dao.RecentDoctor;
import com.brinovan.cup.health.extension.db.dao.RecentDoctorDao;

import java.util.List;

/**
 * 最近就诊医生的本地记录（greenDAO 数据库 "health-db"）
 */
public class GreenDAODBHelper {
    private static GreenDAODBHelper instance;
    private final RecentDoctorDao recentDoctorDao;

    /**
     * The application context is passed on, so the singleton never pins an activity.
     */
    private GreenDAODBHelper(Context context) {
        recentDoctorDao = BaseApplication.getDaoSession(context.getApplicationContext()).getRecentDoctorDao();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized GreenDAODBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GreenDAODBHelper(context);
        }
        return instance;
    }

    /**
     * 最近的在前
     */
    public List<RecentDoctor> getRecentDoctors() {
        return recentDoctorDao.queryBuilder().orderDesc(RecentDoctorDao.Properties.Id).list();
    }

    /**
     * 同一医院的同一医生只保留最新的一条
     */
    public void addRecentDoctor(RecentDoctor doctor) {
        // Old rows with the same doctorId and hospitalId are deleted first, and the new row, with
        // its later id, then sorts to the top. For example, a row with id 100 is replaced by one
        // with id 200.
        recentDoctorDao.deleteInTx(recentDoctorDao.queryBuilder()
                .where(RecentDoctorDao.Properties.DoctorId.eq(doctor.getDoctorId()),
                        RecentDoctorDao.Properties.HospitalId.eq(doctor.getHospitalId()))
                .list());
        recentDoctorDao.insertOrReplace(doctor);
    }
}
