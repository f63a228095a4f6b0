/*
 * Stores and reads group membership rows in the group_member table through a Room database. Each
 * write runs in its own transaction. Inserts go through one insertion adapter that maps a
 * GroupMember onto seven columns. The alias update and the three deletes each reuse one shared
 * statement that is acquired, bound, executed and then released. Blocking reads bind their
 * arguments, map each cursor row back into a GroupMember, and close the cursor and release the
 * query before returning. The two Flowable reads keep their bound query alive and re-run it
 * whenever group_member changes.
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

import app.group.model.GroupMember;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is built once in the constructor against the same database, so all methods share
 * these statement objects instead of creating new ones on each call.
 */
public final class GroupMemberDaoImpl implements GroupMemberDao {
  public final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE, so a member that clashes with an existing row on a unique or
   * primary key removes the old row and keeps the new one instead of failing.
   */
  public final EntityInsertionAdapter<GroupMember> memberInsertionAdapter;

  public final SharedSQLiteStatement updateAliasStatement;

  public final SharedSQLiteStatement deleteMemberStatement;

  public final SharedSQLiteStatement deleteGroupMembersStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public GroupMemberDaoImpl(RoomDatabase database) {
    this.database = database;
    this.memberInsertionAdapter = new EntityInsertionAdapter<GroupMember>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_member` (`group_id`,`user_id`,`is_hold`,`user_avatar`,`alias`,`user_name`,`friend_alias`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the seven placeholders in the same order as the column list in createQuery, and a
      // null string field becomes SQL NULL. isHold is stored as an integer, 1 for true and 0 for
      // false.
      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMember value) {
        if (value.getGroupID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupID());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserID());
        }
        final int _tmp;
        _tmp = value.isHold() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getUserAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserAvatar());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        if (value.getFriendAlias() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFriendAlias());
        }
      }
    };
    // The alias goes in placeholder 1 and the keys in 2 and 3, following their order in the SQL,
    // which is the order updateGroupMemberAlias binds them.
    this.updateAliasStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_member SET alias =? WHERE group_id =? AND user_id =?";
        return _query;
      }
    };
    this.deleteMemberStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_member WHERE group_id =? AND user_id =?";
        return _query;
      }
    };
    this.deleteGroupMembersStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_member WHERE group_id =?";
        return _query;
      }
    };
    // Removes every row of group_member, whatever its group.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_member";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
   * back.
   */
  @Override
  public void insertMember(GroupMember member) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      memberInsertionAdapter.insert(member);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * All members are written inside one transaction, so a failure on any of them rolls back the
   * ones already inserted in this call; an empty array writes nothing.
   */
  @Override
  public void insertMembers(GroupMember... members) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      memberInsertionAdapter.insert(members);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The shared statement is bound before the transaction starts and is released in finally, so it
   * returns for reuse even when the update throws. A null groupID or userID is bound as NULL, and
   * because NULL never equals anything in SQL, no row is updated.
   */
  @Override
  public void updateGroupMemberAlias(String groupID, String userID, String alias) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAliasStatement.acquire();
    if (alias == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, alias);
    }
    if (groupID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, groupID);
    }
    if (userID == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userID);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateAliasStatement.release(_stmt);
    }
  }

  /**
   * Deletes only rows matching both keys; an unknown pair or a null key deletes nothing.
   */
  @Override
  public void deleteGroupMemberByID(String groupID, String userID) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteMemberStatement.acquire();
    if (groupID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupID);
    }
    if (userID == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userID);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteMemberStatement.release(_stmt);
    }
  }

  /**
   * Deletes every member of one group in a single statement; a null groupID matches no row.
   */
  @Override
  public void deleteAllGroupMemberByGroupID(String groupID) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteGroupMembersStatement.acquire();
    if (groupID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupID);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteGroupMembersStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllGroupMember() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * The SQL lists user_id before group_id, so userID is bound to placeholder 1 and groupID to 2;
   * swapping them would look up the wrong pair. Only the first cursor row is read, and null is
   * returned when no row matches.
   */
  @Override
  public GroupMember executeGroupMember(String groupID, String userID) {
    final String _sql = "SELECT * FROM group_member WHERE group_member.user_id =? AND group_member.group_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    _argIndex = 2;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and
      // getColumnIndexOrThrow fails at once if the result lacks any of the seven columns.
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsHold = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hold");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfFriendAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_alias");
      final GroupMember _result;
      if(_cursor.moveToFirst()) {
        final String _tmpGroupID;
        _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final boolean _tmpIsHold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHold);
        // Any nonzero stored value reads as true: 1 or 2 gives true, 0 gives false.
        _tmpIsHold = _tmp != 0;
        final String _tmpUserAvatar;
        _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpFriendAlias;
        _tmpFriendAlias = _cursor.getString(_cursorIndexOfFriendAlias);
        _result = new GroupMember(_tmpGroupID,_tmpUserID,_tmpIsHold,_tmpUserAvatar,_tmpAlias,_tmpUserName,_tmpFriendAlias);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, not null, when the group has no rows; the list is sized up front to the
   * cursor's row count.
   */
  @Override
  public List<GroupMember> executeGroupMembers(String groupID) {
    final String _sql = "SELECT * FROM group_member WHERE group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfIsHold = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hold");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfFriendAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_alias");
      final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupMember _item;
        final String _tmpGroupID;
        _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final boolean _tmpIsHold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsHold);
        _tmpIsHold = _tmp != 0;
        final String _tmpUserAvatar;
        _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpFriendAlias;
        _tmpFriendAlias = _cursor.getString(_cursorIndexOfFriendAlias);
        _item = new GroupMember(_tmpGroupID,_tmpUserID,_tmpIsHold,_tmpUserAvatar,_tmpAlias,_tmpUserName,_tmpFriendAlias);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query is bound once here, so groupID stays fixed for the life of the returned Flowable.
   * RxRoom re-runs call on each change to group_member, which is why the statement is released in
   * finalize rather than after each run, and why call closes only the cursor.
   */
  @Override
  public Flowable<List<GroupMember>> getGroupMembers(String groupID) {
    final String _sql = "SELECT * FROM group_member WHERE group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    return RxRoom.createFlowable(database, false, new String[]{"group_member"}, new Callable<List<GroupMember>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<GroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsHold = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hold");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfFriendAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_alias");
          final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMember _item;
            final String _tmpGroupID;
            _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final boolean _tmpIsHold;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHold);
            _tmpIsHold = _tmp != 0;
            final String _tmpUserAvatar;
            _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpFriendAlias;
            _tmpFriendAlias = _cursor.getString(_cursorIndexOfFriendAlias);
            _item = new GroupMember(_tmpGroupID,_tmpUserID,_tmpIsHold,_tmpUserAvatar,_tmpAlias,_tmpUserName,_tmpFriendAlias);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * The limit goes into placeholder 2 as a long and the offset is fixed at 0. A limit of 5 yields
   * at most five rows, and in SQLite a negative limit removes the bound. With no ORDER BY, SQLite
   * decides which rows fall inside the limit.
   */
  @Override
  public Flowable<List<GroupMember>> getGroupLimitMembers(String groupID, int limit) {
    final String _sql = "SELECT * FROM group_member WHERE group_id=? LIMIT ? OFFSET 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(database, false, new String[]{"group_member"}, new Callable<List<GroupMember>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<GroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsHold = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hold");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfFriendAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_alias");
          final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupMember _item;
            final String _tmpGroupID;
            _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final boolean _tmpIsHold;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHold);
            _tmpIsHold = _tmp != 0;
            final String _tmpUserAvatar;
            _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpFriendAlias;
            _tmpFriendAlias = _cursor.getString(_cursorIndexOfFriendAlias);
            _item = new GroupMember(_tmpGroupID,_tmpUserID,_tmpIsHold,_tmpUserAvatar,_tmpAlias,_tmpUserName,_tmpFriendAlias);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * COUNT(*) returns one row even when nothing matches, so an empty group or a null groupID gives
   * 0; the else branch only covers a cursor with no rows.
   */
  @Override
  public int executeGroupCount(String groupID) {
    final String _sql = "SELECT COUNT(*) FROM group_member WHERE group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
