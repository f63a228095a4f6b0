/*
 * Keeps a list of user ids in one shared instance and mirrors it into the atUser table of the
 * DbOpenHelper database. setUsers replaces the in-memory list and writes each id to the table.
 * getUsers returns the in-memory list when it has entries and otherwise reads the table.
 * deletUsers empties both.
 */
package com.hyphenate.easeui.common;

import android.content.ContentValues;
import android.database.Cursor;

import com.lordefen.commonsdk.CommonApplication;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AtUser {
    public static String TABLE_NAME = "atUser";
    public static String AT_USER_NAME = "atUser";
    protected static AtUser atUser;
    private List<String> users;
    private SQLiteDatabase database;
    private DbOpenHelper helper = DbOpenHelper.getInstance(CommonApplication.getContext());

    /**
     * The instance is created on the first call and reused after that, with no locking around the
     * null check.
     */
    public static AtUser getInstance() {
        if (atUser == null) {
            atUser = new AtUser();
        }
        return atUser;
    }

    public void setUsers(List<String> u) {
        // A null or empty list is ignored, so the earlier list and the table rows stay as they
        // were.
        if (u == null || u.size() <= 0) {
            return;
        } else {
            users = u;
            saveAtUser();
        }
    }

    public void saveAtUser() {
        database = helper.getWritableDatabase();
        if (database.isOpen()) {
            // Each id becomes one row, written with replace instead of insert.
            for (String id : users){
                ContentValues values = new ContentValues();
                values.put(AT_USER_NAME, id);
                database.replace(TABLE_NAME, null, values);
            }
        }
    }

    public void deletUsers(){
        database = helper.getWritableDatabase();
        if (users != null) {
            users.clear();
        }
        if (database.isOpen()) {
            database.delete(TABLE_NAME,null,null);
        }
    }

    /**
     * Rows read from the table go into a new list and are not stored in users, so each call with
     * an empty cache queries again; null means the database was not open.
     */
    public List<String> getUsers() {
        if (users != null && users.size() > 0) {
            return users;
        } else {
            database = helper.getReadableDatabase();
            if (database.isOpen()) {
                List<String> list = new ArrayList<>();
                Cursor cursor = database.rawQuery("select * from " + TABLE_NAME, null);
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex(AT_USER_NAME)));
                }
                cursor.close();
                return list;
            } else {
                return null;
            }
        }
    }

    public boolean isExist(String userId){
        // getUsers runs twice here, so an empty cache can mean two table reads.
        return getUsers() != null && getUsers().contains(userId);
    }
}
