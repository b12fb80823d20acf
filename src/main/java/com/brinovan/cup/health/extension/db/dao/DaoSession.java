/*
 * Builds one RecentDoctorDao from the master's config map and registers it for RecentDoctor.
 * Session-level calls on that entity type then go to this DAO.
 */
package com.brinovan.cup.health.extension.db.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds the DAO of each entity for one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final RecentDoctorDao recentDoctorDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloned so that this session's identity scope, set on the next line, is not shared with
        // other sessions.
        DaoConfig recentDoctorDaoConfig = daoConfigMap.get(RecentDoctorDao.class).clone();
        recentDoctorDaoConfig.initIdentityScope(type);
        recentDoctorDao = new RecentDoctorDao(recentDoctorDaoConfig, this);
        registerDao(RecentDoctor.class, recentDoctorDao);
    }

    public RecentDoctorDao getRecentDoctorDao() {
        return recentDoctorDao;
    }
}
