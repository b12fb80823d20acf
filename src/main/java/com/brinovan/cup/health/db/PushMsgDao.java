/*
 * Keeps a rolling list of push-message dedupe IDs in the helper's second table and reports whether
 * an incoming message was already seen. One shared instance holds the helper and a single writable
 * database in static fields, opened on first construction. insertIfNotDuplicate looks the ID up,
 * stores it when it is absent, then trims one row once the table reaches 200, all under the
 * instance lock.
 */
package com.brinovan.cup.health.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brinovan.cup.health.pojo.PushMsg;
import com.brinovan.cup.health.utils.MyLog;

public class PushMsgDao {

    /**
     * 用一个表存储推送的去重ID，如果表中已存在该ID，则视为重复，如果不存在该ID，则存入，达到200条时，删除最早的一条记录
     */

    private volatile static SunshineDBOpenHelper openHelper;
    private static volatile PushMsgDao instance;
    private static volatile SQLiteDatabase database;

    //单例模式
    private PushMsgDao(Context context){
    if (openHelper == null) {
        openHelper = SunshineDBOpenHelper.getInstance(context.getApplicationContext());
    }
    if (database == null) {
        database = openHelper.getWritableDatabase();
    }
}

    /**
     * Double-checked locking: the volatile field publishes the finished instance to other threads.
     * Passing the application context keeps the singleton from holding an Activity.
     */
    public static PushMsgDao getInstance(Context context) {

        if (instance == null) {
            synchronized (PushMsgDao.class) {
                if (instance == null) {
                    instance = new PushMsgDao(context.getApplicationContext());
                }
            }
        }

        return instance;
    }


    /**
     * Description:判断消息是否重复，若不重复，将消息ID存储到数据库
     *
     * @param pushMsg 接收到的推送消息
     * @return 是否重复
     */
    public synchronized boolean insertIfNotDuplicate(PushMsg pushMsg) {
        boolean duplicate = false;
        MyLog.d("推送去重判断 duplicateRemovalID："+pushMsg.getDuplicateRemovalID());
        //查询数据库中是否已有该条消息ID存在
        Cursor nowCursor = database.rawQuery("select * from " + openHelper.duplicateRemovalTable + " where duplicateRemovalID = ?", new String[]{pushMsg.getDuplicateRemovalID()});
        // Any matching row marks the message as a duplicate, even if several rows match.
        if (nowCursor.moveToNext()) {
            duplicate = true;
        }
        //关闭，释放游标所占的资源
        nowCursor.close();
        if (!duplicate) {
            //将消息ID存到数据库表中
            ContentValues cv = new ContentValues();
            cv.put("duplicateRemovalID", pushMsg.getDuplicateRemovalID());
            database.insert(openHelper.duplicateRemovalTable, null, cv);
        }

        //数据库中最多保存200条消息，若多于200条，删除最早的记录
        Cursor allCursor = database.rawQuery("select * from " + openHelper.duplicateRemovalTable, null);
        // The count is taken after the insert, so a new ID that brings the table to 200 rows
        // causes one delete and leaves 199. A duplicate call can also trim a table that already
        // holds 200 rows. The query has no ORDER BY, so the row removed is whichever row SQLite
        // returns first.
        if (allCursor.getCount() > 199) {
            if (allCursor.moveToFirst()) {
                String duplicateRemovalID = allCursor.getString(allCursor.getColumnIndex("duplicateRemovalID"));
                if (duplicateRemovalID != null) {
                    database.delete(openHelper.duplicateRemovalTable, "duplicateRemovalID = ?", new String[]{duplicateRemovalID});
                }
            }
        }
        allCursor.close();
        // true means the ID was already stored and nothing was inserted.
        return duplicate;
    }

}
