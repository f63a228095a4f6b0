/*
 * One helper for easeui.db per process, at schema version 1. getInstance creates it lazily from
 * the application context, and onCreate makes every table the first time the file is opened.
 * closeDB closes the helper and clears the instance, so the next getInstance builds a new one.
 * MyHelper.init and ConversationDaoIMPL reach the database only through getInstance.
 */
package com.hyphenate.easeui.common;

import android.content.Context;

import com.hyphenate.easeui.model.BlockDao;
import com.hyphenate.easeui.model.NoticeDao;
import com.hyphenate.easeui.model.OtherUserDao;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

/** The EaseUI tables (WCDB): group notices, @-users, blocked users, other users, conversations; one per process. */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "easeui.db";
    /**
     * Read and written only inside the synchronized getInstance and closeDB, so two threads cannot
     * both create a helper.
     */
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        // Passes a null cursor factory and version 1. SQLiteOpenHelper calls onUpgrade only when
        // this number is higher than the version stored in the file.
        super(context, DB_NAME, null, 1);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Takes the application context, so this helper, which lives as long as the process,
            // holds no Activity.
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created, so a column change here
        // reaches new installs only. Column names come from the DAO constants, and the notice
        // table allows one row per group id.
        db.execSQL("CREATE TABLE " + NoticeDao.TABLE_NAME + " (" + NoticeDao.NOTICE_GROUP_ID + " TEXT PRIMARY KEY, "
                + NoticeDao.NOTICE_USER_ID + " TEXT, " + NoticeDao.NOTICE_CONTENT + " TEXT, "
                + NoticeDao.NOTICE_PUBLISHED_TIME + " TEXT, " + NoticeDao.NOTICE_ACTION + " TEXT)");
        // One row per user name; the primary key rejects a duplicate name.
        db.execSQL("CREATE TABLE " + AtUser.TABLE_NAME + " (" + AtUser.AT_USER_NAME + " TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + BlockDao.TABLE_NAME + " (" + BlockDao.USER_ID + " TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + OtherUserDao.TABLE_NAME + " (" + OtherUserDao.USER_NAME + " TEXT PRIMARY KEY, "
                + OtherUserDao.USER_NICK + " TEXT, " + OtherUserDao.AVATAR + " TEXT, " + OtherUserDao.GROUP_NICK + " TEXT)");
        // DBManager's tables: contacts, invitations, robots, preferences, groups.
        db.execSQL("CREATE TABLE uers (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT, nativePath TEXT, user_id TEXT, remark TEXT, update_time INTEGER, is_favorite TEXT)");
        // AUTOINCREMENT gives each invitation its own id, so the same username or groupid can
        // appear in many rows.
        db.execSQL("CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, time INTEGER, status INTEGER, groupinviter TEXT, inviteToken TEXT, sys_id TEXT, unreadMsgCount INTEGER)");
        db.execSQL("CREATE TABLE robots (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        // This table has no key column, so nothing stops it from holding several rows.
        db.execSQL("CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT)");
        db.execSQL("CREATE TABLE groups (group_hx_id TEXT PRIMARY KEY, group_id TEXT, group_avatar TEXT, name TEXT, description TEXT, allow_be_friend TEXT, is_public TEXT, allow_invite TEXT, group_member_count TEXT, group_member_total_limit TEXT, group_user_role TEXT, been_exited TEXT)");
        // The column names must match the keys that ConversationDaoIMPL writes and reads. The
        // primary key on conversation_id is what lets its replace() overwrite a stored
        // conversation.
        db.execSQL("CREATE TABLE conversations (conversation_id TEXT PRIMARY KEY, name TEXT, avatar TEXT, last_message TEXT, draft TEXT, last_message_time INTEGER, unread INTEGER, do_not_disturb INTEGER, is_group INTEGER, send_failure INTEGER, someone_at_me INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void closeDB() {
        close();
        // Cleared after close, so the next getInstance creates a fresh helper. A
        // ConversationDaoIMPL built earlier keeps its own reference to this one.
        instance = null;
    }
}
