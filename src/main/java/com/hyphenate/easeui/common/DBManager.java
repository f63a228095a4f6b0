/*
 * Stores contacts, friend-invitation messages, robot users, group rows and two lists of disabled
 * ids in one SQLite database reached through a shared DbOpenHelper, and fetches friend and group
 * data from the server to refill those tables. Each database method first takes a readable or
 * writable handle and skips its work when the handle is not open, so reads then fall back to empty
 * objects, zero or null. Most database methods are synchronized on the singleton, so calls from UI
 * threads and network callback threads run one at a time. The network methods return at once, and
 * their callbacks write to the tables later through saveContactList or a GroupDao, so any
 * collection they return fills only after the response arrives. closeDB clears the singleton so
 * that the next getInstance builds a new manager with a new helper.
 */
package com.hyphenate.easeui.common;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lordefen.commonsdk.CommonApplication;
import com.hyphenate.easeui.bean.RobotUser;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.GroupDao;
import com.hyphenate.easeui.modelimpl.GroupDaoImpl;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import bean.ChatUser;
import bean.GroupBean;
import cu.NewFriendMessage;

import dq.HttpApi;
import dq.HttpClient;
import dq.HttpResponse;
import util.AppPreferences;

import de.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DBManager {

    /**
     * Taken once per instance from the application context, so every method of one manager works
     * on the same helper and its database until closeDB closes it.
     */
    private DbOpenHelper dbHelper;

    private DBManager() {
        dbHelper = DbOpenHelper.getInstance(CommonApplication.getContext());
    }

    /**
     * Created when the class loads; closeDB sets it back to null, and getInstance then creates a
     * replacement on demand.
     */
    private static DBManager dbMgr = new DBManager();

    /**
     * Synchronized on the class so that two threads calling after closeDB cannot each build their
     * own manager.
     */
    public static synchronized DBManager getInstance() {
        if (dbMgr == null) {
            dbMgr = new DBManager();
        }
        return dbMgr;
    }

    /**
     * 保存好友list
     *
     * @param contactList
     */
    public synchronized void saveContactList(List<EaseUser> contactList) {
        // The whole "uers" table is cleared before the loop, so the list replaces the stored
        // contacts rather than merging with them; an empty list leaves the table empty.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete("uers", null, null);
            for (EaseUser user : contactList) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                // Null nick, avatar, native path and id are left out of the values, so those
                // columns take their defaults on the replace; remark and favorite are also skipped
                // when they are empty strings.
                if (user.getNick() != null)
                    values.put("nick", user.getNick());
                if (user.getAvatar() != null)
                    values.put("avatar", user.getAvatar());
                if (user.getNativeString() != null)
                    values.put("nativePath", user.getNativeString());
                if (user.getId() != null)
                    values.put("user_id", user.getId());
                if (!TextUtils.isEmpty(user.getRemark())) {
                    values.put("remark", user.getRemark());
                }
                if (!TextUtils.isEmpty(user.getIsFavorite())) {
                    values.put("is_favorite", user.getIsFavorite());
                }
                // update_time is always written, so each row carries the caller's timestamp;
                // saveInfoToDB passes one shared time for a whole fetch.
                values.put("update_time", user.getUpdate_time());
                // replace acts as insert-or-replace, so a row that conflicts with an existing key
                // overwrites it instead of failing.
                db.replace("uers", null, values);
            }
        }
    }

    /**
     * 获取好友信息
     *
     * @return
     */
    public synchronized Map<String, EaseUser> getContactList() {
        // Returns an empty map, never null, when the database is not open or the table has no
        // rows; when a username appears twice, the last row read wins because it is the map key.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, EaseUser> users = new Hashtable<String, EaseUser>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from uers", null);
            while (cursor.moveToNext()) {
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String nativePath = cursor.getString(cursor.getColumnIndex("nativePath"));
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String remark = cursor.getString(cursor.getColumnIndex("remark"));
                long update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                String isFavorite = cursor.getString(cursor.getColumnIndex("is_favorite"));
                EaseUser user = new EaseUser(username);
                user.setIsFavorite(isFavorite);
                user.setId(userId);
                user.setNick(nick);
                user.setAvatar(avatar);
                user.setRemark(remark);
                user.setUpdate_time(update_time);
                user.setNativeString(nativePath);
                // These four reserved usernames get an empty initial letter; every other contact
                // keeps whatever initial letter the EaseUser has after construction.
                if (username.equals("item_new_friends") || username.equals("item_groups")
                        || username.equals("item_chatroom") || username.equals("item_robots")) {
                    user.setInitialLetter("");
                }
                users.put(username, user);
            }
            cursor.close();
        }
        return users;
    }

    /**
     * Always returns a non-null EaseUser whose username is the given id; when no row matches, only
     * that username is set, so a miss cannot be detected by a null check.
     */
    public synchronized EaseUser getEaseUser(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        EaseUser user = new EaseUser(id);
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from uers where username = ?", new String[]{id});
            // When more than one row matched, each pass overwrites the fields, so the last row's
            // values are the ones returned.
            while (cursor.moveToNext()) {
                String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String nativePath = cursor.getString(cursor.getColumnIndex("nativePath"));
                long update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                String remark = cursor.getString(cursor.getColumnIndex("remark"));
                String isFavorite = cursor.getString(cursor.getColumnIndex("is_favorite"));
                user.setIsFavorite(isFavorite);
                user.setId(userId);
                user.setNick(nick);
                user.setAvatar(avatar);
                user.setRemark(remark);
                user.setUpdate_time(update_time);
                user.setNativeString(nativePath);
                if (id.equals("item_new_friends") || id.equals("item_groups")
                        || id.equals("item_chatroom") || id.equals("item_robots")) {
                    user.setInitialLetter("");
                }
            }
            cursor.close();
        }
        return user;
    }

    /**
     * Matches on the user_id column instead of username; when nothing matches, the result is a
     * bare EaseUser from the no-argument constructor, not null.
     */
    public synchronized EaseUser getEaseUserByUserId(String userId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        EaseUser user = new EaseUser();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from uers where user_id = ?", new String[]{userId});
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("user_id"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String nativePath = cursor.getString(cursor.getColumnIndex("nativePath"));
                long update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
                String remark = cursor.getString(cursor.getColumnIndex("remark"));
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String isFavorite = cursor.getString(cursor.getColumnIndex("is_favorite"));
                user.setIsFavorite(isFavorite);
                user.setRemark(remark);
                user.setId(id);
                user.setNick(nick);
                user.setUserName(username);
                user.setAvatar(avatar);
                user.setUpdate_time(update_time);
                user.setNativeString(nativePath);
                // The reserved-name check uses the username read from the row, because only the
                // user_id was known on entry.
                if (username.equals("item_new_friends") || username.equals("item_groups")
                        || username.equals("item_chatroom") || username.equals("item_robots")) {
                    user.setInitialLetter("");
                }
            }
            cursor.close();
        }
        return user;
    }

    /**
     * 获取联系人更新时间
     *
     * @return
     */
    public synchronized long getUserUpdate(String id) {
        // Returns 0 when the contact is missing or the database is not open, so a stored contact
        // and an unknown one differ only in whether a real timestamp comes back.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        long update_time = 0L;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from uers where username = ?", new String[]{id});
            while (cursor.moveToNext()) {
                update_time = cursor.getLong(cursor.getColumnIndex("update_time"));
            }
            cursor.close();
        }
        return update_time;
    }

    /**
     * 删除一个联系人信息
     *
     * @param username
     */
    public synchronized void deleteContact(String username) {
        // Removes every row with this username; a name with no rows changes nothing.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete("uers", "username = ?", new String[]{username});
        }
    }

    /**
     * 更新联系人信息
     *
     * @param username
     * @param values
     */
    public synchronized void updateContact(String username, ContentValues values) {
        // Only the columns present in values are changed; other columns of the matching row keep
        // their stored values.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.update("uers", values, "username = ?", new String[]{username});
        }
    }

    /**
     * 保存或者更新联系人信息
     *
     * @param user
     */
    public synchronized void saveContact(EaseUser user) {
        // Builds the same column set as saveContactList for a single user but does not clear the
        // table, so one contact is inserted or overwritten and all other rows stay.
        Log.e("contact_db", "saveCon = " + user);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        if (user.getNick() != null)
            values.put("nick", user.getNick());
        if (user.getAvatar() != null)
            values.put("avatar", user.getAvatar());
        if (user.getNativeString() != null)
            values.put("nativePath", user.getNativeString());
        if (user.getId() != null)
            values.put("user_id", user.getId());
        values.put("update_time", user.getUpdate_time());
        if (!TextUtils.isEmpty(user.getRemark()))
            values.put("remark", user.getRemark());
        if (!TextUtils.isEmpty(user.getIsFavorite()))
            values.put("is_favorite", user.getIsFavorite());
        if (db.isOpen()) {
            db.replace("uers", null, values);
        }
    }

    /**
     * Disabled group and id lists are each stored as one "$"-joined string in their own column of
     * the "pref" table.
     */
    public void setDisabledGroups(List<String> groups) {
        setList("disabled_groups", groups);
    }

    public List<String> getDisabledGroups() {
        return getList("disabled_groups");
    }

    public void setDisabledIds(List<String> ids) {
        setList("disabled_ids", ids);
    }

    public List<String> getDisabledIds() {
        return getList("disabled_ids");
    }

    /**
     * Each entry is followed by "$": ["a","b"] becomes "a$b$", and an empty list writes an empty
     * string. With no where clause the update rewrites this column in every row of "pref", and if
     * "pref" has no row nothing is stored.
     */
    private synchronized void setList(String column, List<String> strList) {
        StringBuilder strBuilder = new StringBuilder();

        for (String hxid : strList) {
            strBuilder.append(hxid).append("$");
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(column, strBuilder.toString());
            db.update("pref", values, null, null);
        }
    }

    /**
     * Reads only the first row of "pref". The column name is joined into the SQL text; the only
     * callers pass the two constant names "disabled_groups" and "disabled_ids".
     */
    private synchronized List<String> getList(String column) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select " + column + " from pref", null);
        List<String> list = null;
        // No row in "pref" gives null, not an empty list.
        if (!cursor.moveToFirst()) {
            cursor.close();
        } else {
            String strVal = cursor.getString(0);
            cursor.close();
            // A stored null or empty string also gives null, so setList with an empty list reads
            // back as null.
            if (strVal != null && !strVal.equals("")) {
                // "$" is a regex metacharacter, so it has to be escaped
                String[] array = strVal.split("\\$");

                if (array != null && array.length > 0) {
                    list = new ArrayList<String>();
                    Collections.addAll(list, array);
                }
            }
        }
        return list;
    }

    /**
     * 保存好友邀请
     *
     * @param msg
     */
    public synchronized Integer saveMessage(NewFriendMessage msg) {
        // Returns the new row's id, or -1 when the database is not open. Status is stored as the
        // enum ordinal, so reordering the MessageStatus constants would change the meaning of rows
        // already saved.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int id = -1;
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("username", msg.getFrom());
            values.put("groupid", msg.getGroupId());
            values.put("groupname", msg.getGroupName());
            values.put("reason", msg.getReason());
            values.put("time", msg.getTime());
            values.put("status", msg.getStatus().ordinal());
            values.put("groupinviter", msg.getGroupInviter());
            values.put("inviteToken", msg.getInviteToken());
            values.put("sys_id", msg.getSys_id());
            db.insert("new_friends_msgs", null, values);
            // last_insert_rowid() is tracked per connection, so it reports this insert; selecting
            // it "from new_friends_msgs" gives one identical row per table row, and only the first
            // is read.
            Cursor cursor = db.rawQuery("select last_insert_rowid() from new_friends_msgs", null);
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    /**
     * 更新好友邀请
     *
     * @param msgId
     * @param values
     */
    public synchronized void updateMessage(int msgId, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Matches on the numeric row id that saveMessage returned, passed as a string bind
            // argument.
            db.update("new_friends_msgs", values, "id = ?", new String[]{String.valueOf(msgId)});
        }
    }

    /**
     * 获取好友邀请列表
     *
     * @return
     */
    public synchronized List<NewFriendMessage> getMessagesList() {
        // Returns an empty list, never null, when the database is not open or there are no rows.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<NewFriendMessage> msgs = new ArrayList<NewFriendMessage>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from new_friends_msgs desc", null);
            while (cursor.moveToNext()) {
                NewFriendMessage msg = new NewFriendMessage();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String from = cursor.getString(cursor.getColumnIndex("username"));
                String sys_id = cursor.getString(cursor.getColumnIndex("sys_id"));
                String groupid = cursor.getString(cursor.getColumnIndex("groupid"));
                String groupname = cursor.getString(cursor.getColumnIndex("groupname"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String groupInviter = cursor.getString(cursor.getColumnIndex("groupinviter"));
                String inviteToken = cursor.getString(cursor.getColumnIndex("inviteToken"));
                msg.setId(id);
                msg.setFrom(from);
                msg.setGroupId(groupid);
                msg.setGroupName(groupname);
                msg.setReason(reason);
                msg.setTime(time);
                msg.setSys_id(sys_id);
                msg.setGroupInviter(groupInviter);
                msg.setInviteToken(inviteToken);
                // The stored ordinal is checked against each constant's ordinal in turn; e.g. a
                // stored 2 matches the constant declared third. An ordinal outside these nine
                // constants leaves the status as NewFriendMessage sets it by default.
                if (status == NewFriendMessage.MessageStatus.BEINVITEED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEINVITEED);
                else if (status == NewFriendMessage.MessageStatus.BEAGREED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEAGREED);
                else if (status == NewFriendMessage.MessageStatus.BEREFUSED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEREFUSED);
                else if (status == NewFriendMessage.MessageStatus.AGREED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.AGREED);
                else if (status == NewFriendMessage.MessageStatus.REFUSED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.REFUSED);
                else if (status == NewFriendMessage.MessageStatus.BEAPPLYED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEAPPLYED);
                else if (status == NewFriendMessage.MessageStatus.GROUPINVITATION.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.GROUPINVITATION);
                else if (status == NewFriendMessage.MessageStatus.GROUPINVITATION_ACCEPTED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.GROUPINVITATION_ACCEPTED);
                else if (status == NewFriendMessage.MessageStatus.GROUPINVITATION_DECLINED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.GROUPINVITATION_DECLINED);
                // Rows are added in the order the cursor returns them.
                msgs.add(msg);
            }
            cursor.close();
        }
        return msgs;
    }

    /**
     * 获取单条好友邀请
     *
     * @param msgId
     * @return
     */
    public synchronized NewFriendMessage getMessage(int msgId) {
        // Returns a new NewFriendMessage even when no row has this id, so on a miss the caller
        // gets an object holding only default values.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        NewFriendMessage msg = new NewFriendMessage();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from new_friends_msgs where id = ?", new String[]{String.valueOf(msgId)});
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String from = cursor.getString(cursor.getColumnIndex("username"));
                String sys_id = cursor.getString(cursor.getColumnIndex("sys_id"));
                String groupid = cursor.getString(cursor.getColumnIndex("groupid"));
                String groupname = cursor.getString(cursor.getColumnIndex("groupname"));
                String reason = cursor.getString(cursor.getColumnIndex("reason"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                String groupInviter = cursor.getString(cursor.getColumnIndex("groupinviter"));
                String inviteToken = cursor.getString(cursor.getColumnIndex("inviteToken"));
                msg.setId(id);
                msg.setFrom(from);
                msg.setGroupId(groupid);
                msg.setGroupName(groupname);
                msg.setReason(reason);
                msg.setTime(time);
                msg.setSys_id(sys_id);
                msg.setGroupInviter(groupInviter);
                msg.setInviteToken(inviteToken);
                if (status == NewFriendMessage.MessageStatus.BEINVITEED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEINVITEED);
                else if (status == NewFriendMessage.MessageStatus.BEAGREED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEAGREED);
                else if (status == NewFriendMessage.MessageStatus.BEREFUSED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEREFUSED);
                else if (status == NewFriendMessage.MessageStatus.AGREED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.AGREED);
                else if (status == NewFriendMessage.MessageStatus.REFUSED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.REFUSED);
                else if (status == NewFriendMessage.MessageStatus.BEAPPLYED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.BEAPPLYED);
                else if (status == NewFriendMessage.MessageStatus.GROUPINVITATION.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.GROUPINVITATION);
                else if (status == NewFriendMessage.MessageStatus.GROUPINVITATION_ACCEPTED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.GROUPINVITATION_ACCEPTED);
                else if (status == NewFriendMessage.MessageStatus.GROUPINVITATION_DECLINED.ordinal())
                    msg.setStatus(NewFriendMessage.MessageStatus.GROUPINVITATION_DECLINED);
            }
            cursor.close();
        }
        return msg;
    }

    /**
     * 删除好友邀请
     *
     * @param username
     */
    public synchronized void deleteMessage(String username) {
        // Deletes every invitation from this username, not one message by id.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete("new_friends_msgs", "username = ?", new String[]{username});
        }
    }

    /**
     * 获取好友邀请数量
     *
     * @return
     */
    public synchronized int getUnreadNotifyCount() {
        // Reads unreadMsgCount from the first row only; with no invitation rows the count is 0.
        int count = 0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select unreadMsgCount from new_friends_msgs", null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * 设置未读好友邀请数量
     *
     * @param count
     */
    public synchronized void setUnreadNotifyCount(int count) {
        // With no where clause the count is written into every invitation row, so whichever row
        // getUnreadNotifyCount reads first holds it. When the table is empty nothing is stored and
        // the count reads back as 0.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("unreadMsgCount", count);
            db.update("new_friends_msgs", values, null, null);
        }
    }

    /**
     * Closes the helper and clears the singleton, so callers should fetch a manager through
     * getInstance again, because only that creates a new helper.
     */
    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.closeDB();
        }
        dbMgr = null;
    }

    /**
     * 保存robot列表
     *
     * @param robotList
     */
    public synchronized void saveRobotList(List<RobotUser> robotList) {
        // Clear-and-refill like saveContactList: the robots table ends up holding exactly the
        // given list.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete("robots", null, null);
            for (RobotUser robot : robotList) {
                ContentValues values = new ContentValues();
                values.put("username", robot.getUsername());
                if (robot.getNick() != null)
                    values.put("nick", robot.getNick());
                if (robot.getAvatar() != null)
                    values.put("avatar", robot.getAvatar());
                db.replace("robots", null, values);
            }
        }
    }

    /**
     * 获得robot列表
     *
     * @return
     */
    public synchronized Map<String, RobotUser> getRobotList() {
        // Unlike getContactList, returns null, not an empty map, when there are no rows or the
        // database is not open.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Map<String, RobotUser> users = null;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from robots", null);
            if (cursor.getCount() > 0)
                users = new Hashtable<String, RobotUser>();

            while (cursor.moveToNext()) {
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                RobotUser user = new RobotUser(username);
                user.setNick(nick);
                user.setAvatar(avatar);
                String headerName = null;
                // The header text is the nick when it is non-empty, otherwise the username; e.g.
                // nick "3bot" starts with a digit, so the robot gets "#" as its initial letter.
                if (!TextUtils.isEmpty(user.getNick())) {
                    headerName = user.getNick();
                } else {
                    headerName = user.getUsername();
                }
                if (Character.isDigit(headerName.charAt(0))) {
                    user.setInitialLetter("#");
                }
                // Hashtable.put throws on a null key or value; the catch prints the trace and the
                // loop carries on with the next row, so such a robot is left out.
                try {
                    users.put(username, user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return users;
    }

    /**
     * Updates the groups row whose group_hx_id matches; columns not in values stay as stored.
     */
    public synchronized void updateGroup(String hxid, ContentValues values) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            db.update("groups", values, "group_hx_id = ?", new String[]{hxid});
        }
    }

    /**
     * Reads the first matching row, or returns null when there is none or the database is not
     * open. The cursor is closed on both the found and not-found paths.
     */
    public synchronized GroupBean getGroupBean(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from groups where group_hx_id = ? ", new String[]{id});
            if (cursor.moveToNext()) {
                // Null or empty columns are replaced with the string "0"; e.g. a group whose name
                // is empty comes back named "0". The description is the one field passed through
                // as stored, and may be null.
                String group_id = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_id")))) ? cursor.getString(cursor.getColumnIndex("group_id")) : "0";
                String group_avatar = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_avatar")))) ? cursor.getString(cursor.getColumnIndex("group_avatar")) : "0";
                String group_name = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("name")))) ? cursor.getString(cursor.getColumnIndex("name")) : "0";
                String group_des = cursor.getString(cursor.getColumnIndex("description"));

                String allow_be_friend = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_be_friend")))) ? cursor.getString(cursor.getColumnIndex("allow_be_friend")) : "0";
                String is_public = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("is_public")))) ? cursor.getString(cursor.getColumnIndex("is_public")) : "0";
                String allow_invite = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_invite")))) ? cursor.getString(cursor.getColumnIndex("allow_invite")) : "0";
                String group_member_count = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_count")))) ? cursor.getString(cursor.getColumnIndex("group_member_count")) : "0";

                String group_total_count = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_total_limit")))) ? cursor.getString(cursor.getColumnIndex("group_member_total_limit")) : "0";

                String role = !(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_user_role")))) ? cursor.getString(cursor.getColumnIndex("group_user_role")) : "0";

                GroupBean group = new GroupBean();

                group.setId(group_id);
                group.setAvatar(group_avatar);
                group.setDescription(group_des);
                group.setAllow_be_friend(allow_be_friend);
                group.setAllow_invite(allow_invite);
                // The hxid comes from the parameter, not from the row.
                group.setHxid(id);
                group.setName(group_name);
                group.setIs_public(is_public);
                group.setMembers_count(group_member_count);
                group.setMembers_total_limit(group_total_count);
                group.setRole(role);
                cursor.close();
                return group;
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Substring match on nick: the key is wrapped in "%", so "%" or "_" inside the key also act as
     * wildcards. SQLite's LIKE ignores case for ASCII letters by default, and rows with a null
     * nick never match.
     */
    public synchronized List<ChatUser> searchUser(String key) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<ChatUser> msgs = new ArrayList<ChatUser>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from uers where nick like ? ", new String[]{"%" + key + "%"});
            while (cursor.moveToNext()) {
                ChatUser user = new ChatUser();
                // Both id and name are filled from the username column.
                String id = cursor.getString(cursor.getColumnIndex("username"));
                String name = cursor.getString(cursor.getColumnIndex("username"));
                String nickName = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String remark = cursor.getString(cursor.getColumnIndex("remark"));
                String is_fav = cursor.getString(cursor.getColumnIndex("is_favorite"));
                user.setIs_fav(is_fav);
                user.setId(id);
                user.setNickName(nickName);
                user.setAvatar(avatar);
                user.setName(name);
                user.setRemark(remark);
                msgs.add(user);
            }
            cursor.close();
        }
        return msgs;
    }

    /**
     * 星标好友
     */

    public synchronized List<EaseUser> favUsers() {
        // Selects rows whose is_favorite contains "true" anywhere in its text; returns an empty
        // list when none match.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<EaseUser> users = new ArrayList<EaseUser>();
        EaseUser user;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from uers where is_favorite like ? ", new String[]{"%" + "true" + "%"});
            while (cursor.moveToNext()) {
                user = new EaseUser();
                String id = cursor.getString(cursor.getColumnIndex("username"));
                String userName = cursor.getString(cursor.getColumnIndex("username"));
                String nick = cursor.getString(cursor.getColumnIndex("nick"));
                String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
                String remark = cursor.getString(cursor.getColumnIndex("remark"));
                String isFavorite = cursor.getString(cursor.getColumnIndex("is_favorite"));
                user.setIsFavorite(isFavorite);
                // id here is the username column, not user_id.
                user.setId(id);
                user.setNick(nick);
                user.setAvatar(avatar);
                user.setUserName(userName);
                user.setRemark(remark);
                // Every starred contact gets the same fixed label as its initial letter, in place
                // of a letter derived from its name.
                user.setInitialLetter("星标好友");
                users.add(user);
            }
            cursor.close();
        }
        return users;
    }


    /**
     * 网络请求数据
     */
    public Map<String, EaseUser> saveInfoToDB() {
        // The map is returned empty at once and filled later on the callback thread. Hashtable
        // locks each call, but a caller reading it too early simply sees fewer or no entries.
        final Map<String, EaseUser> mContacts = new Hashtable<>();
        HttpClient.getInstance().connectServer("https://gateway.example/api/v0100/my/friends").build()
                .execute(new StringCallback() {
            // Errors are ignored, so after a failed request the returned map stays empty and the
            // stored contacts are left as they were.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "friend = " + response);
                HttpResponse mInforesult = HttpApi.getHttpResult(response);
                // One timestamp is taken for the whole response, so all friends saved by this
                // fetch share the same update_time.
                long time = System.currentTimeMillis();
                List<HttpResponse.HttpResultData.FriendInfo> infos = mInforesult.getResult().getFriends();
                List<EaseUser> users = new ArrayList<>();
                if (infos != null) {
                    for (HttpResponse.HttpResultData.FriendInfo mInfo : infos) {
                        // Friends without a username are skipped, both in the map and in the saved
                        // list.
                        if (mInfo.getUserName() != null) {
                            // Usernames are lowercased before use as key and username, so server
                            // names that differ only in case collapse into one entry.
                            String contactuserName = mInfo.getUserName().toLowerCase();
                            String contactnick = mInfo.getNickName();
                            String contactavatar = mInfo.getAvatar();
                            String db_remark = mInfo.getRemark();
                            final EaseUser user = new EaseUser(contactuserName);
                            user.setId(mInfo.getUserId());
                            user.setNick(contactnick);
                            user.setAvatar(contactavatar);
                            user.setUpdate_time(time);
                            user.setRemark(db_remark);

                            user.setIsFavorite(mInfo.getIs_fav());
                            users.add(user);

                            mContacts.put(contactuserName, user);
                        }
                    }

                    // A fixed assistant entry with id "0" is appended to the saved list but not to
                    // the returned map. Its avatar is the literal text "R.drawable.default_img",
                    // not a resource id.
                    EaseUser mauser = new EaseUser("example_assistant");
                    mauser.setId("0");
                    mauser.setNick("平台助手");
                    mauser.setAvatar("R.drawable.default_img");
                    users.add(mauser);

                    // saveContactList clears the table first, so contacts missing from this
                    // response are removed. This only runs when the friend list is non-null; a
                    // null list leaves the table untouched.
                    saveContactList(users);
                    // users always holds at least the assistant entry at this point, so the flag
                    // is set whenever the friend list was non-null, even if it was empty.
                    if (users != null && users.size() != 0) {
                        AppPreferences.getInstance().setValueToBoolean("is_show_nick", true);
                    }
                }
            }
        });
        return mContacts;
    }

    //拉取所有群

    public List<GroupBean> getAllGroups(Context context) {
        // The returned list is empty at first; the callback fills it and saves the same groups
        // through the DAO once the response arrives.
        final GroupDao dao = new GroupDaoImpl(context);
        final List<GroupBean> groups = new ArrayList<>();
        HttpClient.getInstance().connectServer(HttpApi.ALL_GROUPS).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("gtx", e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                HttpResponse result = HttpApi.getHttpResult(response);
                // Only a result code of "1" counts as success; any other code leaves both the list
                // and the DAO untouched.
                if (result.getCode().equals("1")) {
                    List<GroupBean> gps = result.getResult().getGroups();
                    // A null or empty group list neither fills the returned list nor calls
                    // saveGroupList.
                    if (gps != null && gps.size() != 0) {
                        groups.addAll(gps);
                        dao.saveGroupList(gps);
                    }
                }
            }

        });

        return groups;
    }

    /**
     * Returns nothing; on success the fetched group is written through a GroupDao, so callers must
     * read it from there after the callback has run.
     */
    public void getGroupFromServer(final String groupId, final Context context) {
        HttpClient.getInstance().connectServer(HttpApi.GROUP_DETAIL(groupId)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("netOkHttp", "getGroupFromServer error" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                final HttpResponse result = HttpApi.getHttpResult(response);
                // Only code "1" is treated as success; errors are just logged.
                if (result.getCode().equals("1")) {
                    GroupDao dao = new GroupDaoImpl(context);
                    GroupBean bean = result.getResult().getGroup();
                    if (bean != null) {
                        // An existing entry found under groupId is deleted before saving, so the
                        // stored group is replaced rather than duplicated or left in conflict.
                        if (dao.getGroupBean(groupId) != null) {
                            dao.deleteGroupBean(groupId);
                        }
                        dao.saveGroupBean(bean);
                    }
                }
            }
        });
    }
}
