/*
 * Maps UserInfo objects to the users table with an insert and an update adapter that share
 * bindAll, pooled read queries turned into objects by readAll, and execute for the one-column
 * updates and the deletes. Lookups, deletes and field updates by user ID match the account column,
 * which bindAll fills from getUserID. The update adapter instead finds its row by the numeric id.
 * One-shot reads release their statement at once, while the Flowable and LiveData reads keep it
 * and re-run it on each change to the users table.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.group.model.UserInfo;
import io.reactivex.Flowable;

/** Room-style implementation of UserDao (the database names it in IMDatabase_Impl). */
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUser;
    private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUser;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<UserInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a conflicting insert replace the old row, and insertUser
                // returns the row id this statement produces.
                return "INSERT OR REPLACE INTO `users` (`id`,`account`,`avatar`,`name`,`qr_code`,`signature`,`art_account`,`gender`,`is_allow_live`,`is_first_login`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserInfo value) {
                bindAll(stmt, value);
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `users` SET `id` = ?,`account` = ?,`avatar` = ?,`name` = ?,`qr_code` = ?,`signature` = ?,`art_account` = ?,`gender` = ?,`is_allow_live` = ?,`is_first_login` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserInfo value) {
                bindAll(stmt, value);
                // Place 11 is the WHERE id, taken from the same object, so the update matches on
                // the numeric id and writes that id back unchanged.
                stmt.bindLong(11, value.getId());
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * The order matches the column list in both adapters: id as a long, getUserID into account,
     * then the text columns, gender as a number and the two flags as 1 or 0. For example, a user
     * on first login who may not go live binds 0 at place 9 and 1 at place 10.
     */
    private static void bindAll(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getUserID());
        bindString(stmt, 3, value.getAvatar());
        bindString(stmt, 4, value.getName());
        bindString(stmt, 5, value.getQrCode());
        bindString(stmt, 6, value.getSignature());
        bindString(stmt, 7, value.getArtAccount());
        stmt.bindLong(8, value.getGender());
        stmt.bindLong(9, value.isAllowLive() ? 1 : 0);
        stmt.bindLong(10, value.isFirstLogin() ? 1 : 0);
    }

    /**
     * Looks up column indexes by name and throws if one is absent. Each row becomes one UserInfo
     * with both flags read back as value != 0, and a cursor with no rows gives an empty list.
     */
    private static List<UserInfo> readAll(Cursor _cursor) {
        final int iId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int iAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
        final int iAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int iName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int iQr = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
        final int iSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
        final int iArt = CursorUtil.getColumnIndexOrThrow(_cursor, "art_account");
        final int iGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int iLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_live");
        final int iFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
        final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            _result.add(new UserInfo(_cursor.getInt(iId), _cursor.getString(iAccount), _cursor.getString(iAvatar),
                    _cursor.getString(iName), _cursor.getString(iQr), _cursor.getString(iSignature), _cursor.getString(iArt),
                    _cursor.getInt(iGender), _cursor.getInt(iLive) != 0, _cursor.getInt(iFirst) != 0));
        }
        return _result;
    }

    /**
     * Takes only strings and binds null as SQL NULL; the pooled statement must be released by the
     * caller or by run.
     */
    private static RoomSQLiteQuery query(String sql, String... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, args[i]);
            }
        }
        return _statement;
    }

    /**
     * The cursor is always closed. Pass release as true for one-shot reads; observable reads pass
     * false and release their statement in finalize.
     */
    private List<UserInfo> run(RoomSQLiteQuery _statement, boolean release) {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            if (release) {
                _statement.release();
            }
        }
    }

    /**
     * Returns null when no row matched.
     */
    private static UserInfo first(List<UserInfo> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Only Integer, String or null arguments fit: an Integer is bound as a long and everything
     * else is cast to String. Each call runs in its own transaction, and the statement is closed
     * afterwards with any IOException ignored.
     */
    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) {
                _stmt.bindLong(i + 1, (Integer) args[i]);
            } else {
                bindString(_stmt, i + 1, (String) args[i]);
            }
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public long insertUser(UserInfo user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row. The id is returned
            // after the transaction is marked successful, and endTransaction in finally then
            // commits it.
            long _result = __insertionAdapterOfUser.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateUser(UserInfo user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfUser.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteUserByUserID(String userID) {
        // Removes the rows whose account equals userID; deleteUser runs the identical statement.
        execute("DELETE FROM users WHERE account =?", userID);
    }

    @Override
    public void deleteUser(String userID) {
        execute("DELETE FROM users WHERE account =?", userID);
    }

    @Override
    public void deleteAllUser() {
        // Clears every row of the users table.
        execute("DELETE FROM users");
    }

    @Override
    public Flowable<UserInfo> getUser(String userID) {
        // Bound once and re-run on each change to the users table; finalize returns the statement
        // to the pool.
        final RoomSQLiteQuery _statement = query("SELECT * FROM users WHERE account =?", userID);
        return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<UserInfo>() {
            @Override
            public UserInfo call() {
                return first(run(_statement, false));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<UserInfo>> getUsers() {
        final RoomSQLiteQuery _statement = query("SELECT * FROM users");
        return RxRoom.createFlowable(__db, false, new String[]{"users"}, new Callable<List<UserInfo>>() {
            @Override
            public List<UserInfo> call() {
                return run(_statement, false);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public UserInfo executeUserByUserID(String userID) {
        __db.assertNotSuspendingTransaction();
        // Returns null when no row has this account; the statement is released right after the
        // read.
        return first(run(query("SELECT * FROM users WHERE account =?", userID), true));
    }

    @Override
    public LiveData<UserInfo> getUserLiveDataByUserID(String userID) {
        final RoomSQLiteQuery _statement = query("SELECT * FROM users WHERE account =?", userID);
        // Same lookup delivered as LiveData by the invalidation tracker, which re-runs the shared
        // statement on each change to the users table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<UserInfo>() {
            @Override
            public UserInfo call() {
                return first(run(_statement, false));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateUserName(String name, String userID) {
        execute("UPDATE users SET name =? WHERE account =?", name, userID);
    }

    @Override
    public void updateUserGender(String userID, int gender) {
        // gender is an int, so execute binds it with bindLong. It is passed before userID to
        // follow the placeholders, which reverses the parameter order.
        execute("UPDATE users SET gender =? WHERE account =?", gender, userID);
    }

    @Override
    public void updateUserAvatar(String avatar, String userID) {
        execute("UPDATE users SET avatar =? WHERE account =?", avatar, userID);
    }

    @Override
    public void updateUserArtAccount(String artAccount, String userID) {
        execute("UPDATE users SET art_account =? WHERE account =?", artAccount, userID);
    }

    @Override
    public void updateUserSignature(String signature, String userID) {
        execute("UPDATE users SET signature =? WHERE account =?", signature, userID);
    }
}
