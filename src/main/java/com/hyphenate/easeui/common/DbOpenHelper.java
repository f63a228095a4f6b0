package com.hyphenate.easeui.common;

import android.content.Context;

import com.hyphenate.easeui.model.BlockDao;
import com.hyphenate.easeui.model.NoticeDao;
import com.hyphenate.easeui.model.OtherUserDao;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

/** The EaseUI tables (WCDB): group notices, @-users, blocked users, other users; one per process. */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "easeui.db";
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NoticeDao.TABLE_NAME + " (" + NoticeDao.NOTICE_GROUP_ID + " TEXT PRIMARY KEY, "
                + NoticeDao.NOTICE_USER_ID + " TEXT, " + NoticeDao.NOTICE_CONTENT + " TEXT, "
                + NoticeDao.NOTICE_PUBLISHED_TIME + " TEXT, " + NoticeDao.NOTICE_ACTION + " TEXT)");
        db.execSQL("CREATE TABLE " + AtUser.TABLE_NAME + " (" + AtUser.AT_USER_NAME + " TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + BlockDao.TABLE_NAME + " (" + BlockDao.USER_ID + " TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + OtherUserDao.TABLE_NAME + " (" + OtherUserDao.USER_NAME + " TEXT PRIMARY KEY, "
                + OtherUserDao.USER_NICK + " TEXT, " + OtherUserDao.AVATAR + " TEXT, " + OtherUserDao.GROUP_NICK + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
