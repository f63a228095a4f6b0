/* Stand-in for WCDB's database (a native SQLite build that can't load here): hands each call to
   Android's own SQLite, which keeps the data. */
package com.tencent.wcdb.database;

import android.content.ContentValues;
import android.database.CursorWrapper;

import com.tencent.wcdb.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    private static final class WrappedCursor extends CursorWrapper implements Cursor {
        WrappedCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new WrappedCursor(db.rawQuery(sql, selectionArgs));
    }

    public Cursor rawQuery(String sql, Object[] bindArgs) {
        String[] args = null;
        if (bindArgs != null) {
            args = new String[bindArgs.length];
            // Every argument is bound as text, with null kept as null; WCDB binds each Object by
            // its own type, so a byte[] here becomes its toString text rather than a blob.
            for (int i = 0; i < bindArgs.length; i++) args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
        }
        return rawQuery(sql, args);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return db.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }
}
