/*
 * Stores group records in the SQLite table `group` and reads them back as Group2 objects, using
 * Room's RoomDatabase, pooled queries, shared statements and cursor helpers. Each write runs in
 * its own transaction: inserts go through one insertion adapter, and each update or delete reuses
 * a compiled statement that the constructor builds once. Reads come in two forms: blocking methods
 * that query once and close their cursor, and Flowable methods that run again whenever RxRoom
 * reports a change to `group`. Every lookup, update and single-row delete matches on the account
 * column, which Group2 exposes as its group ID. The five flags are stored as 1 or 0 and read back
 * as true for any nonzero value.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import app.group.model.Group2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GroupDao over one RoomDatabase. Every field below is set once in the constructor and
 * shared by all calls on this instance, so no statement holder or insertion adapter is rebuilt per
 * call.
 */
@SuppressWarnings("unchecked")
public final class GroupDaoImpl implements GroupDao {
    /**
     * Database that every query, transaction and statement in this class runs against. The
     * Flowable readers also hand it to RxRoom, which watches it for changes to the `group` table.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole Group2 rows with INSERT OR REPLACE. Only insertGroup uses it, and always inside
     * a transaction opened by that method.
     */
    public final EntityInsertionAdapter<Group2> __insertionAdapterOfGroup;

    /**
     * Each SharedSQLiteStatement field holds one UPDATE or DELETE whose SQL is fixed by its
     * createQuery. A method takes the compiled statement with acquire, binds fresh arguments, runs
     * it, and gives it back with release so the next call can reuse it.
     */
    public final SharedSQLiteStatement __updateNameStatement;

    public final SharedSQLiteStatement __updateNoticeStatement;

    public final SharedSQLiteStatement __updateShowNickStatement;

    /**
     * Same kind of holder as the other update fields, used only by updateGroupIntro, even though
     * its name lacks the Statement suffix.
     */
    public final SharedSQLiteStatement __updateIntro;

    public final SharedSQLiteStatement __updateAllowJoinStatement;

    public final SharedSQLiteStatement __updateAllowInviteStatement;

    public final SharedSQLiteStatement __updateAllowFriendStatement;

    /**
     * Removes rows whose account equals the bound value. A null argument is bound as SQL NULL, and
     * because `= NULL` is never true in SQL, nothing is deleted in that case.
     */
    public final SharedSQLiteStatement __deleteByGroupID;

    /**
     * Empties the whole table. It has no placeholders, so deleteAllGroup binds nothing before
     * running it.
     */
    public final SharedSQLiteStatement __deleteAll;

    /**
     * Builds every statement holder up front. A holder asks its createQuery for the SQL only when
     * it needs to compile it. The table name `group` is quoted with backticks in every query
     * because GROUP is an SQL keyword, and an unquoted name would be a syntax error.
     */
    public GroupDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies two things: the INSERT text through createQuery, and the
        // mapping from a Group2 onto the twelve placeholders through bind. The adapter's insert
        // calls bind once per object.
        this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group2>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing row on the primary key
                // or on a unique constraint makes SQLite delete the old row and then insert the
                // new one. The insert does not fail in that case. The twelve placeholders are
                // filled in column-list order by bind below.
                return "INSERT OR REPLACE INTO `group` (`id`,`account`,`avatar`,`name`,`qr_code`,`intro`,`notice`,`is_allow_join`,`is_allow_friend`,`is_allow_invite`,`is_mute_note`,`is_on_screen_names`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement pstmt, Group2 value) {
                // Placeholder numbers start at 1 and must follow the column list above: 1 id, 2
                // account, 3 avatar, 4 name, 5 qr_code, 6 intro, 7 notice, then the five flags at
                // 8 to 12. Reordering the columns without renumbering these binds would store
                // values in the wrong columns.
                pstmt.bindLong(1, value.getId());
                // The group ID is written to the account column, which is the column every lookup,
                // update and single-row delete in this class filters on. Null strings are bound as
                // SQL NULL through a separate call, because bindString does not accept null.
                if (value.getGroupID() == null) {
                    pstmt.bindNull(2);
                } else {
                    pstmt.bindString(2, value.getGroupID());
                }
                if (value.getAvatar() == null) {
                    pstmt.bindNull(3);
                } else {
                    pstmt.bindString(3, value.getAvatar());
                }
                if (value.getName() == null) {
                    pstmt.bindNull(4);
                } else {
                    pstmt.bindString(4, value.getName());
                }
                if (value.getQrCode() == null) {
                    pstmt.bindNull(5);
                } else {
                    pstmt.bindString(5, value.getQrCode());
                }
                if (value.getIntro() == null) {
                    pstmt.bindNull(6);
                } else {
                    pstmt.bindString(6, value.getIntro());
                }
                if (value.getNotice() == null) {
                    pstmt.bindNull(7);
                } else {
                    pstmt.bindString(7, value.getNotice());
                }
                // SQLite has no boolean column type, so each flag is bound as 1 for true and 0 for
                // false. Every reader below turns any nonzero value back into true.
                final int _tmp;
                _tmp = value.isAllowJoin() ? 1 : 0;
                pstmt.bindLong(8, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isAllowFriend() ? 1 : 0;
                pstmt.bindLong(9, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isAllowInvite() ? 1 : 0;
                pstmt.bindLong(10, _tmp_2);
                final int _tmp_3;
                // The muteNOTE flag goes to is_mute_note at placeholder 11. It is the only flag
                // with no single-column update method in this class, so only a full insert changes
                // it.
                _tmp_3 = value.isMuteNOTE() ? 1 : 0;
                pstmt.bindLong(11, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isOnScreenNames() ? 1 : 0;
                pstmt.bindLong(12, _tmp_4);
            }
        };
        // Each update statement below takes the new value at placeholder 1 and the account to
        // match at placeholder 2. The update methods bind in that same order.
        this.__updateNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET name=? WHERE account=?";
                return _query;
            }
        };
        this.__updateNoticeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET notice=? WHERE account=?";
                return _query;
            }
        };
        this.__updateShowNickStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET is_on_screen_names=? WHERE account=?";
                return _query;
            }
        };
        this.__updateIntro = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET intro=? WHERE account=?";
                return _query;
            }
        };
        this.__updateAllowJoinStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET is_allow_join=? WHERE account=?";
                return _query;
            }
        };
        this.__updateAllowInviteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET is_allow_invite=? WHERE account=?";
                return _query;
            }
        };
        this.__updateAllowFriendStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET is_allow_friend=? WHERE account=?";
                return _query;
            }
        };
        // Used by deleteGroupByGroupID, with the account value as its only placeholder.
        this.__deleteByGroupID = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `group` WHERE account =?";
                return _query;
            }
        };
        // No WHERE clause, so running this clears every row at once.
        this.__deleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `group`";
                return _query;
            }
        };
    }

    /**
     * Inserts all the given groups in one transaction. Either all of them are written or, if any
     * insert throws, none are. With no arguments, the transaction opens and commits without
     * changing anything.
     */
    @Override
    public void insertGroup(Group2... datas2) {
        // Before any blocking work starts, this checks that no suspending transaction is in
        // progress on this database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and runs its insert once for each element of the array, in array
            // order, reusing one compiled statement. Later elements with a clashing key replace
            // earlier ones.
            __insertionAdapterOfGroup.insert(datas2);
            // Marks the work for commit. If insert throws first, this line is skipped, and
            // endTransaction then rolls back every row written so far.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even on failure, so the connection is never left inside an open transaction.
            __db.endTransaction();
        }
    }

    /**
     * Blocking lookup by account. It returns the first matching row as a Group2, or null when no
     * row matches. If several rows share an account, which one comes first is not fixed, because
     * the query has no ORDER BY.
     */
    @Override
    public Group2 executeGroupByGroupID(String groupID) {
        final String _sql = "SELECT * FROM `group` WHERE account =?";
        // Takes a query object with one argument slot from Room's shared pool. It must be given
        // back with release, which the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ID is bound as SQL NULL. Since `account = NULL` matches no row, the method then
        // returns null.
        if (groupID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupID);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query at once on the calling thread and returns a cursor over the matching
        // rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // code below indexes directly. If a column is missing, this throws at once instead of
            // producing a half-filled object.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            final int _cursorIndexOfAllowJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_join");
            final int _cursorIndexOfAllowFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_friend");
            final int _cursorIndexOfAllowInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_invite");
            final int _cursorIndexOfMuteNOTE = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
            final int _cursorIndexOfOnScreenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_screen_names");
            // Declared final and assigned in exactly one branch, so the compiler checks that both
            // the found case and the not-found case set it.
            final Group2 _result;
            // Only the first row is read. On an empty cursor, moveToFirst returns false and the
            // method returns null.
            if (_cursor.moveToFirst()) {
                _result = new Group2();
                final int _tmpId;
                // The id column is read as an int and passed to setId.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpGroupID;
                // A text column that holds SQL NULL comes back as null, so optional fields such as
                // avatar or qr_code may be null on the returned object.
                _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
                _result.setGroupID(_tmpGroupID);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _result.setAvatar(_tmpAvatar);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpQrCode;
                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                _result.setQrCode(_tmpQrCode);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _result.setIntro(_tmpIntro);
                final String _tmpNotice;
                _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                _result.setNotice(_tmpNotice);
                final boolean _tmpAllowJoin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowJoin);
                // Any nonzero stored value counts as true. For example, 1 gives true and 0 gives
                // false, and a NULL value reads as 0 and so gives false.
                _tmpAllowJoin = _tmp != 0;
                _result.setAllowJoin(_tmpAllowJoin);
                final boolean _tmpAllowFriend;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFriend);
                _tmpAllowFriend = _tmp_1 != 0;
                _result.setAllowFriend(_tmpAllowFriend);
                final boolean _tmpAllowInvite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAllowInvite);
                _tmpAllowInvite = _tmp_2 != 0;
                _result.setAllowInvite(_tmpAllowInvite);
                final boolean _tmpMuteNOTE;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMuteNOTE);
                _tmpMuteNOTE = _tmp_3 != 0;
                _result.setMuteNOTE(_tmpMuteNOTE);
                final boolean _tmpOnScreenNames;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOnScreenNames);
                _tmpOnScreenNames = _tmp_4 != 0;
                _result.setOnScreenNames(_tmpOnScreenNames);
            } else {
                // No matching row. Callers of this blocking method must therefore handle a null
                // Group2.
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanups run even if a column lookup or a read throws. The cursor is closed
            // first, then the query object goes back to the pool, where it must no longer be used.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of every row, in whatever order SQLite returns them, since there is no ORDER
     * BY. An empty table gives an empty list, never null.
     */
    @Override
    public List<Group2> executeGroups() {
        final String _sql = "SELECT * FROM `group`";
        // Zero argument slots, because this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            final int _cursorIndexOfAllowJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_join");
            final int _cursorIndexOfAllowFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_friend");
            final int _cursorIndexOfAllowInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_invite");
            final int _cursorIndexOfMuteNOTE = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
            final int _cursorIndexOfOnScreenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_screen_names");
            // The list is presized from the cursor's row count, so adding each row never needs the
            // list to grow.
            final List<Group2> _result = new ArrayList<Group2>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row. Each pass builds a separate Group2, so no objects
            // are shared between list entries.
            while (_cursor.moveToNext()) {
                final Group2 _item;
                _item = new Group2();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpGroupID;
                _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
                _item.setGroupID(_tmpGroupID);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpQrCode;
                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                _item.setQrCode(_tmpQrCode);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _item.setIntro(_tmpIntro);
                final String _tmpNotice;
                _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                _item.setNotice(_tmpNotice);
                final boolean _tmpAllowJoin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowJoin);
                _tmpAllowJoin = _tmp != 0;
                _item.setAllowJoin(_tmpAllowJoin);
                final boolean _tmpAllowFriend;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFriend);
                _tmpAllowFriend = _tmp_1 != 0;
                _item.setAllowFriend(_tmpAllowFriend);
                final boolean _tmpAllowInvite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAllowInvite);
                _tmpAllowInvite = _tmp_2 != 0;
                _item.setAllowInvite(_tmpAllowInvite);
                final boolean _tmpMuteNOTE;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMuteNOTE);
                _tmpMuteNOTE = _tmp_3 != 0;
                _item.setMuteNOTE(_tmpMuteNOTE);
                final boolean _tmpOnScreenNames;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOnScreenNames);
                _tmpOnScreenNames = _tmp_4 != 0;
                _item.setOnScreenNames(_tmpOnScreenNames);
                // Rows are added in cursor order, so list index 0 is the first row SQLite
                // returned.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a stream of the row whose account matches groupID. RxRoom runs call once when the
     * stream is subscribed and again each time it sees the `group` table change, so every insert,
     * update or delete made through this class leads to a fresh read.
     */
    @Override
    public Flowable<Group2> getGroup(String groupID) {
        final String _sql = "SELECT * FROM `group` WHERE account =?";
        // Unlike the blocking readers, this query is bound once here and kept for the whole life
        // of the stream, because every later run reuses the same bound argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupID);
        }
        // The table-name array tells RxRoom which table to watch for changes. The false argument
        // means each run is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"group"}, new Callable<Group2>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Group2 call() throws Exception {
                // Each run opens a new cursor over the same bound query, so it reads the table as
                // it is at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                    final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
                    final int _cursorIndexOfAllowJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_join");
                    final int _cursorIndexOfAllowFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_friend");
                    final int _cursorIndexOfAllowInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_invite");
                    final int _cursorIndexOfMuteNOTE = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
                    final int _cursorIndexOfOnScreenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_screen_names");
                    final Group2 _result;
                    // As in executeGroupByGroupID, only the first matching row becomes the value,
                    // and an empty result yields null.
                    if (_cursor.moveToFirst()) {
                        _result = new Group2();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpGroupID;
                        _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
                        _result.setGroupID(_tmpGroupID);
                        final String _tmpAvatar;
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        _result.setAvatar(_tmpAvatar);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpQrCode;
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                        _result.setQrCode(_tmpQrCode);
                        final String _tmpIntro;
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                        _result.setIntro(_tmpIntro);
                        final String _tmpNotice;
                        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                        _result.setNotice(_tmpNotice);
                        final boolean _tmpAllowJoin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAllowJoin);
                        _tmpAllowJoin = _tmp != 0;
                        _result.setAllowJoin(_tmpAllowJoin);
                        final boolean _tmpAllowFriend;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFriend);
                        _tmpAllowFriend = _tmp_1 != 0;
                        _result.setAllowFriend(_tmpAllowFriend);
                        final boolean _tmpAllowInvite;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowInvite);
                        _tmpAllowInvite = _tmp_2 != 0;
                        _result.setAllowInvite(_tmpAllowInvite);
                        final boolean _tmpMuteNOTE;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMuteNOTE);
                        _tmpMuteNOTE = _tmp_3 != 0;
                        _result.setMuteNOTE(_tmpMuteNOTE);
                        final boolean _tmpOnScreenNames;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfOnScreenNames);
                        _tmpOnScreenNames = _tmp_4 != 0;
                        _result.setOnScreenNames(_tmpOnScreenNames);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query stays bound and held for the next
                    // run until finalize releases it.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Stream version of executeGroups. It emits the full table as a list on subscription and again
     * after each change to `group` that RxRoom reports. An empty table is emitted as an empty
     * list.
     */
    @Override
    public Flowable<List<Group2>> getGroups() {
        final String _sql = "SELECT * FROM `group`";
        // No placeholders, so nothing is bound. The same query object is still reused across every
        // run until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"group"}, new Callable<List<Group2>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Group2> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                    final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
                    final int _cursorIndexOfAllowJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_join");
                    final int _cursorIndexOfAllowFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_friend");
                    final int _cursorIndexOfAllowInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_invite");
                    final int _cursorIndexOfMuteNOTE = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
                    final int _cursorIndexOfOnScreenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_screen_names");
                    // Presized from the row count of this run, so the list built on each emission
                    // matches that run's rows.
                    final List<Group2> _result = new ArrayList<Group2>(_cursor.getCount());
                    // Each emission is a new list of new Group2 objects, so a subscriber holding
                    // an earlier list does not see it change.
                    while (_cursor.moveToNext()) {
                        final Group2 _item;
                        _item = new Group2();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpGroupID;
                        _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
                        _item.setGroupID(_tmpGroupID);
                        final String _tmpAvatar;
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        _item.setAvatar(_tmpAvatar);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpQrCode;
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                        _item.setQrCode(_tmpQrCode);
                        final String _tmpIntro;
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                        _item.setIntro(_tmpIntro);
                        final String _tmpNotice;
                        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                        _item.setNotice(_tmpNotice);
                        final boolean _tmpAllowJoin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAllowJoin);
                        _tmpAllowJoin = _tmp != 0;
                        _item.setAllowJoin(_tmpAllowJoin);
                        final boolean _tmpAllowFriend;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFriend);
                        _tmpAllowFriend = _tmp_1 != 0;
                        _item.setAllowFriend(_tmpAllowFriend);
                        final boolean _tmpAllowInvite;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowInvite);
                        _tmpAllowInvite = _tmp_2 != 0;
                        _item.setAllowInvite(_tmpAllowInvite);
                        final boolean _tmpMuteNOTE;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMuteNOTE);
                        _tmpMuteNOTE = _tmp_3 != 0;
                        _item.setMuteNOTE(_tmpMuteNOTE);
                        final boolean _tmpOnScreenNames;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfOnScreenNames);
                        _tmpOnScreenNames = _tmp_4 != 0;
                        _item.setOnScreenNames(_tmpOnScreenNames);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, even one that throws while mapping
                    // rows.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Sets the name on rows whose account equals groupID. The row count returned by
     * executeUpdateDelete is discarded, so a call that matches no row, for example with an unknown
     * or null groupID, finishes without any sign of it.
     */
    @Override
    public void updateGroupName(String groupID, String name) {
        // Runs before the shared statement is acquired, so a call made inside a suspending
        // transaction fails before touching the statement.
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The bind calls below overwrite any
        // arguments left from an earlier call before it runs.
        final SupportSQLiteStatement _stmt = __updateNameStatement.acquire();
        // Placeholder 1 is the new value in SET and placeholder 2 is the account in WHERE. Binding
        // them the other way round would write the ID into the name column of rows whose account
        // equals the new name.
        int _argIndex = 1;
        // A null name is bound as SQL NULL, which clears the column on the matched rows.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        // Binding happens before the transaction opens. The try block covers only the execution
        // and the commit mark.
        __db.beginTransaction();
        try {
            // Runs the UPDATE. Without the setTransactionSuccessful call that follows,
            // endTransaction would roll this change back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to its holder after the transaction has ended, including
            // when the update threw, so the next updateGroupName can reuse it.
            __updateNameStatement.release(_stmt);
        }
    }

    /**
     * Same steps as updateGroupName, writing the notice column instead. A null notice clears the
     * stored notice on the matched rows.
     */
    @Override
    public void updateGroupNotice(String groupID, String notice) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateNoticeStatement.acquire();
        int _argIndex = 1;
        if (notice == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, notice);
        }
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateNoticeStatement.release(_stmt);
        }
    }

    /**
     * Stores the showNick flag in is_on_screen_names for the matching account, as 1 or 0. For
     * example, true binds 1, and the readers turn 1 back into true through their nonzero check.
     */
    @Override
    public void updateGroupShowNick(String groupID, boolean showNick) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateShowNickStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = showNick ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateShowNickStatement.release(_stmt);
        }
    }

    /**
     * Writes the intro column through the statement held in __updateIntro. It binds the new text
     * at placeholder 1 and the account at placeholder 2, like the other updates. A null intro
     * clears the column.
     */
    @Override
    public void updateGroupIntro(String groupID, String intro) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateIntro.acquire();
        int _argIndex = 1;
        if (intro == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, intro);
        }
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateIntro.release(_stmt);
        }
    }

    /**
     * Sets is_allow_join to 1 or 0 on rows with the given account. A null account matches nothing
     * and changes no row.
     */
    @Override
    public void updateGroupAllowJoin(String groupID, boolean allowJoin) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateAllowJoinStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = allowJoin ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAllowJoinStatement.release(_stmt);
        }
    }

    /**
     * Same steps as updateGroupAllowJoin, writing is_allow_invite from the allowInvite flag.
     */
    @Override
    public void updateGroupAllowInvite(String groupID, boolean allowInvite) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateAllowInviteStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = allowInvite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAllowInviteStatement.release(_stmt);
        }
    }

    /**
     * Same steps as updateGroupAllowJoin, writing is_allow_friend from the allowFriend flag.
     */
    @Override
    public void updateGroupAllowFriend(String groupID, boolean allowFriend) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __updateAllowFriendStatement.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = allowFriend ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __updateAllowFriendStatement.release(_stmt);
        }
    }

    /**
     * Deletes the rows whose account equals groupID inside a transaction. An unknown or null ID
     * deletes nothing and raises no error.
     */
    @Override
    public void deleteGroupByGroupID(String groupID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteByGroupID.acquire();
        int _argIndex = 1;
        if (groupID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteByGroupID.release(_stmt);
        }
    }

    /**
     * Removes every row of the table in one transaction. Any open stream from getGroup, getGroups
     * or getGroupByGroupID then runs again and sees the empty table.
     */
    @Override
    public void deleteAllGroup() {
        __db.assertNotSuspendingTransaction();
        // The statement has no placeholders, so it runs straight after acquire with nothing bound.
        final SupportSQLiteStatement _stmt = __deleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAll.release(_stmt);
        }
    }

    /**
     * Uses the same SQL, column mapping and lifetime handling as getGroup, binding id as the
     * account to match. Both methods therefore give equivalent streams for the same string.
     */
    @Override
    public Flowable<Group2> getGroupByGroupID(String id) {
        final String _sql = "SELECT * FROM `group` WHERE account =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Watches the same `group` table as the other streams, so any write made through this
        // class triggers a new read.
        return RxRoom.createFlowable(__db, false, new String[]{"group"}, new Callable<Group2>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Group2 call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
                    final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                    final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
                    final int _cursorIndexOfAllowJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_join");
                    final int _cursorIndexOfAllowFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_friend");
                    final int _cursorIndexOfAllowInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_invite");
                    final int _cursorIndexOfMuteNOTE = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
                    final int _cursorIndexOfOnScreenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_screen_names");
                    final Group2 _result;
                    if (_cursor.moveToFirst()) {
                        _result = new Group2();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpGroupID;
                        _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
                        _result.setGroupID(_tmpGroupID);
                        final String _tmpAvatar;
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        _result.setAvatar(_tmpAvatar);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpQrCode;
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                        _result.setQrCode(_tmpQrCode);
                        final String _tmpIntro;
                        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                        _result.setIntro(_tmpIntro);
                        final String _tmpNotice;
                        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                        _result.setNotice(_tmpNotice);
                        final boolean _tmpAllowJoin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfAllowJoin);
                        _tmpAllowJoin = _tmp != 0;
                        _result.setAllowJoin(_tmpAllowJoin);
                        final boolean _tmpAllowFriend;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFriend);
                        _tmpAllowFriend = _tmp_1 != 0;
                        _result.setAllowFriend(_tmpAllowFriend);
                        final boolean _tmpAllowInvite;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowInvite);
                        _tmpAllowInvite = _tmp_2 != 0;
                        _result.setAllowInvite(_tmpAllowInvite);
                        final boolean _tmpMuteNOTE;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfMuteNOTE);
                        _tmpMuteNOTE = _tmp_3 != 0;
                        _result.setMuteNOTE(_tmpMuteNOTE);
                        final boolean _tmpOnScreenNames;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfOnScreenNames);
                        _tmpOnScreenNames = _tmp_4 != 0;
                        _result.setOnScreenNames(_tmpOnScreenNames);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking search on the name column. The argument is used as the LIKE pattern exactly as
     * given, with no wildcards added, so callers must supply them. For example, "%chat%" matches a
     * name "Team chat", while "chat" matches only a name equal to "chat", with ASCII letters
     * compared case-insensitively by SQLite's LIKE.
     */
    @Override
    public List<Group2> searchGroup(String name) {
        // Any % or _ in the bound string acts as a wildcard. For example, a pattern "a_b" also
        // matches the name "axb".
        final String _sql = "SELECT * FROM `group` WHERE name LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern makes LIKE evaluate to NULL for every row, so the result is an empty
        // list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
            final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            final int _cursorIndexOfAllowJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_join");
            final int _cursorIndexOfAllowFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_friend");
            final int _cursorIndexOfAllowInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_invite");
            final int _cursorIndexOfMuteNOTE = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
            final int _cursorIndexOfOnScreenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "is_on_screen_names");
            // Empty when nothing matches, never null. Rows come in whatever order SQLite returns
            // them, since there is no ORDER BY.
            final List<Group2> _result = new ArrayList<Group2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Group2 _item;
                _item = new Group2();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpGroupID;
                _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
                _item.setGroupID(_tmpGroupID);
                final String _tmpAvatar;
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                _item.setAvatar(_tmpAvatar);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpQrCode;
                _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                _item.setQrCode(_tmpQrCode);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _item.setIntro(_tmpIntro);
                final String _tmpNotice;
                _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
                _item.setNotice(_tmpNotice);
                final boolean _tmpAllowJoin;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowJoin);
                _tmpAllowJoin = _tmp != 0;
                _item.setAllowJoin(_tmpAllowJoin);
                final boolean _tmpAllowFriend;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFriend);
                _tmpAllowFriend = _tmp_1 != 0;
                _item.setAllowFriend(_tmpAllowFriend);
                final boolean _tmpAllowInvite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAllowInvite);
                _tmpAllowInvite = _tmp_2 != 0;
                _item.setAllowInvite(_tmpAllowInvite);
                final boolean _tmpMuteNOTE;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMuteNOTE);
                _tmpMuteNOTE = _tmp_3 != 0;
                _item.setMuteNOTE(_tmpMuteNOTE);
                final boolean _tmpOnScreenNames;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfOnScreenNames);
                _tmpOnScreenNames = _tmp_4 != 0;
                _item.setOnScreenNames(_tmpOnScreenNames);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The query object returns to the pool only after the cursor is closed, and it must
            // not be used after this point.
            _statement.release();
        }
    }
}
