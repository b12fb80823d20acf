/*
 * Maps RecentDoctor objects to rows of RECENT_DOCTOR for greenDAO. The static helpers make and
 * drop the table, bindValues writes an entity into an insert or update statement, and the
 * readEntity pair rebuilds an entity from a cursor. Every field is written and read at the
 * position fixed by its Property ordinal, so the column list, Properties, bindValues and
 * readEntity must change together. The key is the nullable Long id, which is filled in after an
 * insert.
 */
package com.brinovan.cup.health.extension.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RECENT_DOCTOR".
 */
public class RecentDoctorDao extends AbstractDao<RecentDoctor, Long> {

    public static final String TABLENAME = "RECENT_DOCTOR";

    /**
     * Properties of entity RecentDoctor. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal k is column k in the table, statement index k + 1 in bindValues and cursor
         * column offset + k in readEntity; only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DoctorId = new Property(1, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property HospitalId = new Property(2, String.class, "hospitalId", false, "HOSPITAL_ID");
        public final static Property DoctorName = new Property(3, String.class, "doctorName", false, "DOCTOR_NAME");
        public final static Property DoctorHospital = new Property(4, String.class, "doctorHospital", false, "DOCTOR_HOSPITAL");
        public final static Property DoctorTitle = new Property(5, String.class, "doctorTitle", false, "DOCTOR_TITLE");
        public final static Property DoctorDeptName = new Property(6, String.class, "doctorDeptName", false, "DOCTOR_DEPT_NAME");
        public final static Property DoctorPhoto = new Property(7, String.class, "doctorPhoto", false, "DOCTOR_PHOTO");
    }

    public RecentDoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of making the statement
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the rowid, so a row inserted with no id gets the next free
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_DOCTOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DOCTOR_ID\" TEXT," + // 1: doctorId
                "\"HOSPITAL_ID\" TEXT," + // 2: hospitalId
                "\"DOCTOR_NAME\" TEXT," + // 3: doctorName
                "\"DOCTOR_HOSPITAL\" TEXT," + // 4: doctorHospital
                "\"DOCTOR_TITLE\" TEXT," + // 5: doctorTitle
                "\"DOCTOR_DEPT_NAME\" TEXT," + // 6: doctorDeptName
                "\"DOCTOR_PHOTO\" TEXT);"); // 7: doctorPhoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_DOCTOR\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RecentDoctor entity) {
        // Needed because the statement is reused and null fields are skipped rather than bound;
        // clearing makes each skipped index NULL instead of leaving the previous entity's value.
        stmt.clearBindings();
        // SQLite binding indices start at 1, one above the Property ordinal.
        bindLong(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getDoctorId());
        bindString(stmt, 3, entity.getHospitalId());
        bindString(stmt, 4, entity.getDoctorName());
        bindString(stmt, 5, entity.getDoctorHospital());
        bindString(stmt, 6, entity.getDoctorTitle());
        bindString(stmt, 7, entity.getDoctorDeptName());
        bindString(stmt, 8, entity.getDoctorPhoto());
    }

    private static void bindLong(SQLiteStatement stmt, int index, Long value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null, not as 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected RecentDoctor readEntity(Cursor cursor, int offset) {
        RecentDoctor entity = new RecentDoctor();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, RecentDoctor entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDoctorId(readString(cursor, offset + 1));
        entity.setHospitalId(readString(cursor, offset + 2));
        entity.setDoctorName(readString(cursor, offset + 3));
        entity.setDoctorHospital(readString(cursor, offset + 4));
        entity.setDoctorTitle(readString(cursor, offset + 5));
        entity.setDoctorDeptName(readString(cursor, offset + 6));
        entity.setDoctorPhoto(readString(cursor, offset + 7));
    }

    private static String readString(Cursor cursor, int index) {
        // The column is checked first, so a NULL column always reads as null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected Long updateKeyAfterInsert(RecentDoctor entity, long rowId) {
        // The new rowid becomes the entity's id; for example, an insert that gets rowid 7 leaves
        // id 7 on the object.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(RecentDoctor entity) {
        // A null entity has no key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true lets greenDAO write the generated key back through updateKeyAfterInsert.
        return true;
    }
}
