/*
 * Stores group notices in the notice table, where each row holds a groupId, the publishing userId,
 * the content and a publishedTime, all through the DbOpenHelper database. saveNotice writes a row
 * with replace, and queryNotice reads a group's notice back into a NoticeBean. Each method does
 * nothing when the database handle is not open and returns 0 or null.
 */
package com.hyphenate.easeui.modelimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.hyphenate.easeui.common.DbOpenHelper;
import com.hyphenate.easeui.model.NoticeDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import bean.NoticeBean;

public class NoticeDaoImpl implements NoticeDao {


    private DbOpenHelper dbHelper;

    public NoticeDaoImpl(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    @Override
    public long saveNotice(NoticeBean notice) {
        long result = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("groupId", notice.getGroupId());
            values.put("userId", notice.getUserId());
            values.put("content", notice.getContent());
            values.put("publishedTime", notice.getPublishedTime());
            // replace returns the new row ID, or -1 on failure, and it overwrites an older notice
            // only if the schema declares a conflicting unique key.
            result = db.replace("notice", null, values);
        }
        return result;
    }

    @Override
    public NoticeBean queryNotice(String groupId) {
        // Stays null when the database is closed or the group has no notice row.
        NoticeBean notice = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from notice where groupId = ?", new String[]{groupId});
            // Each matching row replaces the previous bean, so if several rows share a groupId,
            // the one read last is returned.
            while (cursor.moveToNext()) {
                String grId = cursor.getString(cursor.getColumnIndex("groupId"));
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                String content = cursor.getString(cursor.getColumnIndex("content"));
                String publishedTime = cursor.getString(cursor.getColumnIndex("publishedTime"));
                notice = new NoticeBean(grId, userId, content, publishedTime);
            }
            cursor.close();
        }
        return notice;
    }

    @Override
    public long updateNotice(NoticeBean noticeBean) {
        long result = 0;

        return result;
    }

}
