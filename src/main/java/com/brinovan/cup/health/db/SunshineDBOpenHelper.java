/*
 * Opens sunshine.db at schema version 3 through one shared helper and defines two tables: full
 * push messages, and the bare list of dedupe IDs used by PushMsgDao. Columns are declared without
 * types, so SQLite stores whatever values are bound.
 */
package com.brinovan.cup.health.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SunshineDBOpenHelper extends SQLiteOpenHelper {

    public final String pushMsgTable = "pushmsg";
    //存储推送消息ID用于去重，最多保存200条消息
    public final String duplicateRemovalTable = "pushmsg2";


    private volatile static SunshineDBOpenHelper instance;

    /**
     * Same double-checked singleton as the DAO. The context from the first call is kept for the
     * helper's whole lifetime.
     */
    public static SunshineDBOpenHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SunshineDBOpenHelper.class) {
                if (instance == null) {
                    instance = new SunshineDBOpenHelper(context);
                }
            }
        }
        return instance;
    }

    private SunshineDBOpenHelper(Context context) {
        super(context, "sunshine.db", null, 3);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table " + pushMsgTable + " (title,content,description,subtitle,duplicateRemovalID)");
        sqLiteDatabase.execSQL("create table " + duplicateRemovalTable+" (duplicateRemovalID)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // i is the old version. Case 1 has no break, so a version-1 database gets both new columns
        // and then the dedupe table. A version-2 database gets only the table.
        switch (i) {
            case 1:
                sqLiteDatabase.execSQL("alter table " + pushMsgTable + " add column duplicateRemovalID");
                sqLiteDatabase.execSQL("alter table " + pushMsgTable + " add column subtitle");
            case 2:
                //从版本2升级：增加推送去重表
                sqLiteDatabase.execSQL("create table " + duplicateRemovalTable+" (duplicateRemovalID)");
                break;

        }
    }

}
