/*
 * Mirrors group records in the groups table, where each row holds one GroupBean and every read or
 * write goes through the DbOpenHelper database. saveGroupList rewrites the whole table from a
 * list, saveGroupBean upserts one group, and updateGroupBean and deleteGroupBean target a row by
 * group_hx_id. The readers turn rows back into beans and substitute "0" for most empty columns, so
 * callers rarely see null or empty fields. Reads return whatever the latest writes left, and every
 * save stores been_exited as "0". Each method does nothing, or returns an empty result, when the
 * database handle is not open.
 */
package com.hyphenate.easeui.modelimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.easeui.common.DbOpenHelper;
import com.hyphenate.easeui.model.GroupDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import bean.GroupBean;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class GroupDaoImpl implements GroupDao {
    private DbOpenHelper dbHelper;

    public GroupDaoImpl(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    @Override
    public void saveGroupList(List<GroupBean> groupList) {
        Log.e("group","groupImpl  saveGroupList");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if(db.isOpen()){
            // Clearing every row before inserting makes the table end up holding exactly the given
            // list, so groups missing from it disappear from local storage.
            db.delete("groups",null,null);
            // A fresh ContentValues for each group keeps columns from the previous group out of
            // this row.
            for(GroupBean qqqgroup123qwwe:groupList){
                ContentValues values = new ContentValues();
                values.put("group_hx_id", qqqgroup123qwwe.getHxid());
                values.put("group_id", qqqgroup123qwwe.getId());
                values.put("name", qqqgroup123qwwe.getName());
                values.put("group_avatar", qqqgroup123qwwe.getAvatar());
                values.put("description", qqqgroup123qwwe.getDescription());
                values.put("group_member_count", qqqgroup123qwwe.getMembers_count());
                values.put("group_member_total_limit", qqqgroup123qwwe.getMembers_total_limit());
                values.put("is_public", qqqgroup123qwwe.getIs_public());
                values.put("allow_be_friend", qqqgroup123qwwe.getAllow_be_friend());
                values.put("allow_invite", qqqgroup123qwwe.getAllow_invite());
                values.put("group_user_role", qqqgroup123qwwe.getRole());
                // Saving always marks the group as not exited, so any been_exited value stored
                // earlier for the group is reset.
                values.put("been_exited", "0");
                // replace inserts the row and overwrites an existing one only where the table
                // schema declares a conflicting unique key.
                db.replace("groups", null, values);
            }
        }

    }

    @Override
    public void saveGroupBean(GroupBean group_t) {
        Log.e("group","groupImpl  saveGroupBean");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("group_id", group_t.getId());
        values.put("group_hx_id", group_t.getHxid());
        values.put("name", group_t.getName());
        values.put("group_avatar", group_t.getAvatar());
        values.put("description", group_t.getDescription());
        values.put("group_member_count", group_t.getMembers_count());
        values.put("group_member_total_limit", group_t.getMembers_total_limit());
        values.put("is_public", group_t.getIs_public());
        values.put("allow_be_friend", group_t.getAllow_be_friend());
        values.put("allow_invite", group_t.getAllow_invite());
        values.put("been_exited", "0");
        // A null role is stored as "normal", while saveGroupList writes the role unchanged, even
        // when it is null.
        values.put("group_user_role", group_t.getRole() == null ? "normal" : group_t.getRole());
        if(db.isOpen()){
            db.replace("groups", null, values);
        }
    }

    @Override
    public void updateGroupBean(String groupHxId, ContentValues values) {
        Log.e("group","groupImpl  updateGroupBean");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(db.isOpen()) {
            db.update("groups", values, "group_hx_id = ?",new String[] { groupHxId});
        }
    }

    @Override
    public void deleteGroupBean(String groupHxId) {
        Log.e("group","groupImpl  deleteGroupBean");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //删除房间
        if(db.isOpen()) {
            db.delete("groups", "group_hx_id = ?", new String[]{groupHxId});
        }
    }

    @Override
    public GroupBean getGroupBean(String groupHxId) {
        Log.e("group","groupImpl  getGroupBean");
        // Stays null when the database is closed or no row has this group_hx_id, so callers must
        // check for null.
        GroupBean selectBean = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        if (db.isOpen()) {
            String sql = "select * from groups where group_hx_id = ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{groupHxId});
            // Only the first matching row is used; any further rows with the same group_hx_id are
            // ignored.
            if (cursor.moveToNext()) {
                // Each column is read and checked with TextUtils.isEmpty, so a null or empty value
                // such as a missing group_id becomes "0".
                String group_id = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_id"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_id"));
                String avatar = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_avatar"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_avatar"));
                String name = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("name"))) ? "0" : cursor.getString(cursor.getColumnIndex("name"));
                // Unlike the other fields, description is not defaulted here, so it can come back
                // null.
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String allow_be_friend = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_be_friend"))) ? "0" : cursor.getString(cursor.getColumnIndex("allow_be_friend"));
                String is_public = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("is_public"))) ? "0" : cursor.getString(cursor.getColumnIndex("is_public"));
                String allow_invite = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_invite"))) ? "0" : cursor.getString(cursor.getColumnIndex("allow_invite"));
                String group_member_count = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_count"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_member_count"));
                String group_member_total_limit = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_total_limit"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_member_total_limit"));
                // An empty role reads back as "0", not "normal", so a saved null role and a blank
                // one look different after loading.
                String group_user_role = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_user_role"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_user_role"));
                String been_exited = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("been_exited"))) ? "0" : cursor.getString(cursor.getColumnIndex("been_exited"));
                selectBean = new GroupBean();
                selectBean.setId(group_id);
                selectBean.setAvatar(avatar);
                selectBean.setDescription(description);
                selectBean.setAllow_be_friend(allow_be_friend);
                selectBean.setAllow_invite(allow_invite);
                // The hx ID is taken from the argument instead of the cursor, since the query
                // already matched it.
                selectBean.setHxid(groupHxId);
                selectBean.setName(name);
                selectBean.setIs_public(is_public);
                selectBean.setMembers_count(group_member_count);
                selectBean.setMembers_total_limit(group_member_total_limit);
                selectBean.setRole(group_user_role);
                selectBean.setHas_been_exited(been_exited);
            }
            cursor.close();
        }

        return selectBean;
    }

    @Override
    public Map<String, GroupBean> getGroupMap() {
        Log.e("group","groupImpl  getGroupMap");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Hashtable rejects null keys and values; group_id is defaulted to "0" and each value is a
        // new bean, so put never receives null.
        Map<String, GroupBean> groups = new Hashtable<String, GroupBean>();
        if(db.isOpen()){
            String sql = "select * from groups";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String group_id = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_id")))?"0":cursor.getString(cursor.getColumnIndex("group_id"));
                String avatar = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_avatar"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_avatar"));
                String hxId = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_hx_id"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_hx_id"));
                String name = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("name"))) ? "0" : cursor.getString(cursor.getColumnIndex("name"));
                // An empty description is replaced with the fixed text "未设置" here, while
                // getGroupBean and getGroupList leave it as stored.
                String description = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("description"))) ? "未设置" : cursor.getString(cursor.getColumnIndex("description"));
                String allow_be_friend = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_be_friend"))) ? "0" : cursor.getString(cursor.getColumnIndex("allow_be_friend"));
                String is_public = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("is_public"))) ? "0" : cursor.getString(cursor.getColumnIndex("is_public"));
                String allow_invite = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_invite"))) ? "0" : cursor.getString(cursor.getColumnIndex("allow_invite"));
                String group_member_count = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_count"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_member_count"));
                String group_member_total_limit = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_total_limit"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_member_total_limit"));
                String group_user_role = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_user_role"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_user_role"));
                String been_exited = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("been_exited"))) ? "0" : cursor.getString(cursor.getColumnIndex("been_exited"));
                GroupBean group = new GroupBean();
                group.setAvatar(avatar);
                group.setId(group_id);
                group.setDescription(description);
                group.setAllow_be_friend(allow_be_friend);
                group.setAllow_invite(allow_invite);
                group.setHxid(hxId);
                group.setName(name);
                group.setIs_public(is_public);
                group.setMembers_count(group_member_count);
                group.setMembers_total_limit(group_member_total_limit);
                group.setRole(group_user_role);
                group.setHas_been_exited(been_exited);
                // The map is keyed by group_id, not group_hx_id: two rows whose group_id is empty
                // both map to "0", and the row read later replaces the earlier one.
                groups.put(group_id, group);
            }
            cursor.close();
        }
        return groups;
    }

    @Override
    public List<GroupBean> getGroupList() {
        Log.e("group","groupImpl  getGroupList");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Returns every row in query order, duplicates included, and an empty list when the
        // database is closed or the table is empty.
        List<GroupBean> groups = new ArrayList<GroupBean>();
        if(db.isOpen()) {
            String sql = "select * from groups";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                String group_id = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_id"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_id"));
                String avatar = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_avatar"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_avatar"));
                String hxId = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_hx_id"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_hx_id"));
                String name = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("name"))) ? "0" : cursor.getString(cursor.getColumnIndex("name"));
                // description keeps null or empty values as stored, as in getGroupBean.
                String description = cursor.getString(cursor.getColumnIndex("description"));
                String allow_be_friend = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_be_friend"))) ? "0" : cursor.getString(cursor.getColumnIndex("allow_be_friend"));
                String is_public = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("is_public"))) ? "0" : cursor.getString(cursor.getColumnIndex("is_public"));
                String allow_invite = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("allow_invite"))) ? "0" : cursor.getString(cursor.getColumnIndex("allow_invite"));
                String group_member_count = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_count"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_member_count"));
                String group_member_total_limit = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_member_total_limit"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_member_total_limit"));
                String group_user_role = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_user_role"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_user_role"));
                String been_exited = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("been_exited"))) ? "0" : cursor.getString(cursor.getColumnIndex("been_exited"));
                GroupBean group = new GroupBean();
                group.setAvatar(avatar);
                group.setId(group_id);
                group.setDescription(description);
                group.setAllow_be_friend(allow_be_friend);
                group.setAllow_invite(allow_invite);
                group.setHxid(hxId);
                group.setName(name);
                group.setIs_public(is_public);
                group.setMembers_count(group_member_count);
                group.setMembers_total_limit(group_member_total_limit);
                group.setRole(group_user_role);
                group.setHas_been_exited(been_exited);
                // Each row becomes its own bean in the list, so rows that share a group_id are all
                // kept, unlike in getGroupMap.
                groups.add(group);
            }
            cursor.close();
        }
        return groups;
    }

    @Override
    public Map<String, String> getGroupAvatar() {
        Log.e("group","groupImpl  getGroupAvatar");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Every row needs a non-null group_hx_id, because Hashtable throws
        // NullPointerException on a null key; an empty avatar is stored as "0".
        Map<String, String> avatars = new Hashtable<String, String>();
        if(db.isOpen()) {
            String sql = "select * from groups";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                // group_hx_id is read without a default, so a row where it is null would reach
                // Hashtable.put as a null key.
                String hxid = cursor.getString(cursor.getColumnIndex("group_hx_id"));
                String avatar = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("group_avatar"))) ? "0" : cursor.getString(cursor.getColumnIndex("group_avatar"));
                // Keys are hx IDs, so a repeated group_hx_id keeps only the avatar read last.
                avatars.put(hxid, avatar);
            }
            cursor.close();
        }
        return avatars;
    }

    @Override
    public List<GroupBean> localSearchGroups(String keyword) {
        Log.e("group","groupImpl  localSearchGroups");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<GroupBean> groups = new ArrayList<GroupBean>();
        if(db.isOpen()) {
            String sql = "select * from groups where name like ?";
            // Binding the keyword wrapped in % matches names that contain it anywhere, so "ab"
            // matches "xabc". A % or _ inside keyword acts as a wildcard. Java concatenation turns
            // a null keyword into the text "null".
            Cursor cursor = db.rawQuery(sql, new String[]{"%" + keyword + "%"});
            while (cursor.moveToNext()) {
                GroupBean groupBean = new GroupBean();
                // Only name, group_id, hx ID, avatar and the exited flag are filled in, and none
                // but been_exited are defaulted, so the other bean fields stay at their initial
                // values.
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String group_id = cursor.getString(cursor.getColumnIndex("group_id"));
                String hxid = cursor.getString(cursor.getColumnIndex("group_hx_id"));
                String avatar = cursor.getString(cursor.getColumnIndex("group_avatar"));
                String been_exited = TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("been_exited"))) ? "0" : cursor.getString(cursor.getColumnIndex("been_exited"));
                groupBean.setId(group_id);
                groupBean.setAvatar(avatar);
                groupBean.setName(name);
                groupBean.setHxid(hxid);
                groupBean.setHas_been_exited(been_exited);

                groups.add(groupBean);
            }
            cursor.close();
        }
        return groups;
    }
}
