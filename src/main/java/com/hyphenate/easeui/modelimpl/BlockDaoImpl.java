/*
 * Stores blocked user IDs in the Block table, one userId per row, through the database handed out
 * by DbOpenHelper. getBlockList reads every row into a map keyed by userId. saveBlock and
 * saveBlockList add rows with replace, and deleteBlock removes rows that match a userId. Each
 * method checks that the handle is open and otherwise returns null, false or 0.
 */
package com.hyphenate.easeui.modelimpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.hyphenate.easeui.common.DbOpenHelper;
import com.hyphenate.easeui.model.BlockDao;
import com.tencent.wcdb.database.SQLiteDatabase;

import bean.BlockBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockDaoImpl implements BlockDao {

    private DbOpenHelper dbHelper;

    public BlockDaoImpl(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    @Override
    public Map<String, BlockBean> getBlockList() {
        Map<String, BlockBean> users = new HashMap<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from Block", null);
            while (cursor.moveToNext()) {
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                BlockBean user = new BlockBean();
                user.setUserId(userId);
                users.put(userId, user);
            }
            cursor.close();
        } else {
            // A closed database gives null rather than an empty map, so callers must handle both
            // null and "no blocked users".
            users = null;
        }
        return users;
    }


    @Override
    public boolean saveBlockList(List<BlockBean> blockLists) {
        boolean isOk;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            for (BlockBean block : blockLists) {
                // The one ContentValues is reused, and each put overwrites its single userId key,
                // so every replace writes only the current block's ID.
                values.put("userId", block.getUserId());
                db.replace("Block", null, values);
            }
            isOk = true;
        } else {
            isOk = false;
        }
        return isOk;
    }

    @Override
    public long saveBlock(BlockBean block) {
        long result = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("userId", block.getUserId());
            // replace yields the new row ID, or -1 when the write fails, so 0 here can only mean
            // the database was not open.
            result = db.replace("Block", null, values);
        }
        return result;
    }

    @Override
    public long deleteBlock(String userId) {
        long result = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            result = db.delete("Block", "userId = ?", new String[]{userId});
        }
        return result;
    }


}
