/*
 * Caches other users' user name, nickname, avatar and group nickname in the other_user table,
 * using the database from the shared DbOpenHelper instance. Reads build a map keyed by user name,
 * saves insert or replace a row, and deletes match on user name. Each method first checks that the
 * database is open and otherwise returns an empty map or 0.
 */
package com.hyphenate.easeui.modelimpl;

import android.content.ContentValues;
import android.database.Cursor;

import com.lordefen.commonsdk.CommonApplication;
import com.hyphenate.easeui.common.DbOpenHelper;
import com.hyphenate.easeui.model.OtherUserDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import bean.OtherUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * other user dao Implementation
 */
public class OtherUserDaoImpl implements OtherUserDao {
    private DbOpenHelper helper;

    public OtherUserDaoImpl() {
        helper = DbOpenHelper.getInstance(CommonApplication.getContext());
    }

    /**
     * get other user data, keyed by user name
     */
    @Override
    public Map<String, OtherUserInfo> getOtherUsers() {
        SQLiteDatabase writableDatabase = helper.getReadableDatabase();
        Map<String, OtherUserInfo> mHashMapOtherUserInfo = new HashMap<>();
        // A closed database yields an empty map, never null.
        if(writableDatabase.isOpen()){
            Cursor cursor = writableDatabase.rawQuery("select * from other_user",null);
            while (cursor.moveToNext()) {
                String userName = cursor.getString(cursor.getColumnIndex("user_name"));
                String userNick = cursor.getString(cursor.getColumnIndex("user_nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String group_nick = cursor.getString(cursor.getColumnIndex("group_nick"));
                OtherUserInfo otherUserInfo = new OtherUserInfo(userName, userNick, avatar, group_nick);
                // If several rows share a user name, the row read last wins in the map.
                mHashMapOtherUserInfo.put(userName,otherUserInfo);
            }
            cursor.close();
        }
        return mHashMapOtherUserInfo;
    }

    @Override
    public long saveOtherUser(OtherUserInfo otherUserInfo) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // 0 means the database was not open, which differs from the -1 that replace returns on an
        // error.
        long result = 0;
        if(writableDatabase.isOpen()){
            ContentValues contentValues = new ContentValues();
            contentValues.put("user_name", otherUserInfo.getUserName());
            contentValues.put("user_nick", otherUserInfo.getUserNick());
            contentValues.put("avatar", otherUserInfo.getAvatar());
            contentValues.put("group_nick", otherUserInfo.getGroupNick());
            // replace runs INSERT OR REPLACE, so a row that conflicts on a unique constraint is
            // replaced. It returns the new row id.
            result = writableDatabase.replace("other_user", null, contentValues);
        }
        return result;
    }

    @Override
    public long deleteOtherUser(String userName) {
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        if(writableDatabase.isOpen()){
            // Returns the number of rows removed, so 0 also covers a user name with no stored row.
            return writableDatabase.delete("other_user", "user_name = ?", new String[]{userName});
        }
        return 0;
    }
}
