/*
 * Reads and writes the conversations table through the shared DbOpenHelper. addConversation copies
 * an MBCConversation into column values and replaces the row by id. getAllConversations reads
 * every row back into new objects, ordered by time. IMHelper.getCurrentConversation scans that
 * list to find the conversation on screen, and each instance holds nothing but the helper.
 */
package com.hyphenate.easeui.modelimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.hyphenate.easeui.bean.MBCConversation;
import com.hyphenate.easeui.common.DbOpenHelper;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** The older IM screens' conversations in the EaseUI store (table conversations, one row per conversation id). */
public class ConversationDaoIMPL {
    private final DbOpenHelper dbHelper;

    public ConversationDaoIMPL(Context context) {
        // getInstance switches to the application context, so passing an Activity here does not
        // keep that Activity alive.
        dbHelper = DbOpenHelper.getInstance(context);
    }

    /** A conversation whose id is stored already replaces that row. */
    public long addConversation(MBCConversation c) {
        ContentValues values = new ContentValues();
        values.put("conversation_id", c.getConversationId());
        values.put("name", c.getConversationName());
        values.put("avatar", c.getAvatarUrlString());
        values.put("last_message", c.getLastMessage());
        values.put("draft", c.getConversationDraft());
        values.put("last_message_time", c.getLastMessageTime());
        values.put("unread", c.getUnreadMessageNumber());
        values.put("do_not_disturb", c.getDoNotDisturb());
        values.put("is_group", c.getGroup());
        values.put("send_failure", c.getSendMessageFailure());
        values.put("someone_at_me", c.getSomeoneAtMe());
        // replace deletes any row with the same conversation_id and then inserts this one. It
        // returns the new row id, or -1 when the write fails.
        return dbHelper.getWritableDatabase().replace("conversations", null, values);
    }

    /** Newest last message first. */
    public List<MBCConversation> getAllConversations() {
        List<MBCConversation> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Sorting happens in SQL. With times 2000 and 1000, the 2000 row comes first; rows with
        // equal times come back in no set order.
        Cursor cursor = db.rawQuery("select * from conversations order by last_message_time desc", null);
        // The cursor starts before the first row, so an empty table leaves the loop at once and
        // returns an empty list.
        while (cursor.moveToNext()) {
            MBCConversation c = new MBCConversation();
            // Columns are looked up by name, so the select * column order does not matter, but
            // each name must exist in the table.
            c.setConversationId(cursor.getString(cursor.getColumnIndex("conversation_id")));
            c.setConversationName(cursor.getString(cursor.getColumnIndex("name")));
            c.setAvatarUrlString(cursor.getString(cursor.getColumnIndex("avatar")));
            c.setLastMessage(cursor.getString(cursor.getColumnIndex("last_message")));
            c.setConversationDraft(cursor.getString(cursor.getColumnIndex("draft")));
            // Read with getLong because millisecond times exceed the int range.
            c.setLastMessageTime(cursor.getLong(cursor.getColumnIndex("last_message_time")));
            c.setUnreadMessageNumber(cursor.getInt(cursor.getColumnIndex("unread")));
            c.setDoNotDisturb(cursor.getInt(cursor.getColumnIndex("do_not_disturb")));
            c.setGroup(cursor.getInt(cursor.getColumnIndex("is_group")));
            c.setSendMessageFailure(cursor.getInt(cursor.getColumnIndex("send_failure")));
            c.setSomeoneAtMe(cursor.getInt(cursor.getColumnIndex("someone_at_me")));
            list.add(c);
        }
        // Closed before returning; the list holds plain objects that no longer depend on the
        // cursor.
        cursor.close();
        return list;
    }
}
