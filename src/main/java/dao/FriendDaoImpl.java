/*
 * Stores and reads friend rows in a Room-backed SQLite database, with inserts, whole-row and
 * single-column updates, deletes, one-shot queries and observable queries. The constructor builds
 * an insert adapter, an update adapter and a set of shared statements, all over the one
 * RoomDatabase kept in __db. Each write takes the same steps: assert the thread is not in a
 * suspending transaction, acquire and bind a statement, run it between beginTransaction and
 * endTransaction, then release the statement in finally. Reads bind a RoomSQLiteQuery, map cursor
 * columns by name into Friend or FriendDetail, then close the cursor and release the query.
 * Flowable and LiveData methods hand a Callable to RxRoom or the invalidation tracker, which rerun
 * it whenever the listed tables change.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.group.model.Friend;
import app.group.model.UserInfo;
import io.reactivex.Flowable;
import model.FriendDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FriendDaoImpl implements FriendDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database, and each
   * write method opens, marks and ends its transaction on it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a Friend whose key clashes with a stored row overwrites that row
   * instead of failing.
   */
  public final EntityInsertionAdapter<Friend> __insertionAdapterOfFriend;

  /**
   * Finds the row to change by user_id and friend_id together. Because of OR ABORT, a constraint
   * violation fails the statement rather than skipping or replacing rows.
   */
  public final EntityDeletionOrUpdateAdapter<Friend> __updateAdapterOfFriend;

  /**
   * Each shared statement is reused across calls through acquire and release. acquire hands out
   * the cached compiled statement when it is free and compiles a new one otherwise, so every
   * acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFriendRemark;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFriendAvatar;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFriendName;

  /**
   * Changes only is_starred. The statement in __preparedStmtOfUpdateStarred also rewrites
   * friend_first_letter.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetStarFriend;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFirstLetter;

  /**
   * Rewrites name, avatar and first letter in one statement, keyed only by friend_id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFriend;

  public final SharedSQLiteStatement __preparedStmtOfUpdateStarred;

  /**
   * Matches on friend_id alone, so it removes that friend from every user_id that holds it. The
   * deleteFriend method below narrows the match to one user.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFriendByFriendID;

  /**
   * Has no WHERE clause and empties the whole table for all users.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFriend;

  /**
   * Only wraps the database here. Each createQuery is called later, when a statement is first
   * compiled, so a SQL typo fails on the first use, not in this constructor.
   */
  public FriendDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriend = new EntityInsertionAdapter<Friend>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order that bind below must follow: user_id is 1
        // and friend_first_letter is 7.
        return "INSERT OR REPLACE INTO `friend` (`user_id`,`friend_id`,`friend_avatar`,`friend_name`,`alias`,`is_starred`,`friend_first_letter`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        // A null field is bound with bindNull, because Android's bindString rejects a null value
        // with an IllegalArgumentException.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getFriendID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFriendID());
        }
        if (value.getFriendAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendAvatar());
        }
        if (value.getFriendName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. For example, isStart() true
        // binds 1, and the readers below turn any nonzero value back into true.
        _tmp = value.isStart() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getFriendFirstLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFriendFirstLetter());
        }
      }
    };
    this.__updateAdapterOfFriend = new EntityDeletionOrUpdateAdapter<Friend>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all seven columns, and placeholders 8 and 9 in the WHERE clause
        // select the row by its key pair.
        return "UPDATE OR ABORT `friend` SET `user_id` = ?,`friend_id` = ?,`friend_avatar` = ?,`friend_name` = ?,`alias` = ?,`is_starred` = ?,`friend_first_letter` = ? WHERE `user_id` = ? AND `friend_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getFriendID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFriendID());
        }
        if (value.getFriendAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendAvatar());
        }
        if (value.getFriendName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlias());
        }
        final int _tmp;
        _tmp = value.isStart() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getFriendFirstLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFriendFirstLetter());
        }
        // Placeholders 8 and 9 take the same userID and friendID that were written at 1 and 2. The
        // key columns are therefore written back unchanged, and a Friend whose key matches no row
        // updates nothing.
        if (value.getUserID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserID());
        }
        if (value.getFriendID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFriendID());
        }
      }
    };
    this.__preparedStmtOfUpdateFriendRemark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The remark is written to the alias column, together with a new first letter. The match
        // is on friend_id only, so every user's row for that friend changes.
        final String _query = "UPDATE friend SET alias =? ,friend_first_letter=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET friend_avatar=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET friend_name=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetStarFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET is_starred=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFirstLetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET friend_first_letter=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET friend_name=?,friend_avatar=?,friend_first_letter=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStarred = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE friend SET is_starred=?,friend_first_letter=? WHERE friend_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriendByFriendID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL bound, `friend_id = NULL` is never true in SQL, so nothing is deleted.
        final String _query = "DELETE FROM friend WHERE friend_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friend";
        return _query;
      }
    };
  }

  // Gives the observable queries' callables access to the database.
  public static RoomDatabase getDatabase(FriendDaoImpl dao) {
    return dao.__db;
  }

  @Override
  public long insertFriend(final Friend friend) {
    // Room throws here if the calling thread is inside a suspending (coroutine) transaction, which
    // this blocking call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written. Under REPLACE, the clashing row is deleted and a new
      // one inserted.
      long _result = __insertionAdapterOfFriend.insertAndReturnId(friend);
      // Only a transaction marked successful commits in endTransaction. If the insert throws, this
      // line is skipped and the finally block rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFriendByFriendID(final String friendID) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins. The compiled statement belongs to this call
    // until it is released below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendByFriendID.acquire();
    int _argIndex = 1;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteFriendByFriendID.release(_stmt);
    }
  }

  @Override
  public void deleteAllFriend() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFriend.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFriend.release(_stmt);
    }
  }

  @Override
  public void updateFriendRemark(final String friendID, final String remark,
      final String firstLetter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendRemark.acquire();
    // Binding follows the placeholder order in the SQL, not the parameter order. remark goes to 1,
    // firstLetter to 2 and friendID to 3.
    int _argIndex = 1;
    if (remark == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, remark);
    }
    _argIndex = 2;
    if (firstLetter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstLetter);
    }
    _argIndex = 3;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so a friendID with no row completes quietly with zero
      // changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendRemark.release(_stmt);
    }
  }

  @Override
  public void updateFriendAvatar(final String friendID, final String friendAvatar) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendAvatar.acquire();
    // The new avatar is bound at 1 and the key at 2, matching "friend_avatar=? WHERE friend_id=?".
    int _argIndex = 1;
    if (friendAvatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendAvatar);
    }
    _argIndex = 2;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendAvatar.release(_stmt);
    }
  }

  @Override
  public void updateFriendName(final String friendID, final String friendName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendName.acquire();
    // A null friendName writes NULL into friend_name rather than leaving the old value in place.
    int _argIndex = 1;
    if (friendName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendName);
    }
    _argIndex = 2;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendName.release(_stmt);
    }
  }

  @Override
  public void setStarFriend(final String friendID, final boolean isStar) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetStarFriend.acquire();
    int _argIndex = 1;
    final int _tmp;
    // For example, isStar false binds 0 into is_starred for every row with this friend_id.
    _tmp = isStar ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetStarFriend.release(_stmt);
    }
  }

  @Override
  public void updateFriend(final Friend friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE OR ABORT from the update adapter. A Friend with no matching
      // (user_id, friend_id) row changes nothing and is not inserted.
      __updateAdapterOfFriend.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFirstLetter(final String friendID, final String firstLetter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstLetter.acquire();
    // Changes only friend_first_letter. A null firstLetter clears the column, unlike
    // updateSuperStar, which keeps the old letter through IFNULL.
    int _argIndex = 1;
    if (firstLetter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstLetter);
    }
    _argIndex = 2;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFirstLetter.release(_stmt);
    }
  }

  @Override
  public void updateFriend(final String friendID, final String friendName,
      final String friendAvatar, final String friendFirstLetter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriend.acquire();
    // Placeholders run name, avatar, first letter, then key. Each null argument overwrites its
    // column with NULL, so callers must pass current values for fields they mean to keep.
    int _argIndex = 1;
    if (friendName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendName);
    }
    _argIndex = 2;
    if (friendAvatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendAvatar);
    }
    _argIndex = 3;
    if (friendFirstLetter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendFirstLetter);
    }
    _argIndex = 4;
    if (friendID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriend.release(_stmt);
    }
  }

  @Override
  public void updateStarred(final String starred, final boolean isStar,
      final String starredFirstLetter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStarred.acquire();
    // The flag goes to 1 and starredFirstLetter to 2. The parameter named starred is what gets
    // bound to friend_id at 3.
    int _argIndex = 1;
    final int _tmp;
    _tmp = isStar ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (starredFirstLetter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, starredFirstLetter);
    }
    _argIndex = 3;
    if (starred == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, starred);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStarred.release(_stmt);
    }
  }

  @Override
  public Friend executeFriend(final String friendID) {
    final String _sql = "SELECT * FROM friend WHERE friend_id=?";
    // The second argument is the number of placeholders. RoomSQLiteQuery instances are pooled,
    // which is why the finally block releases this one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (friendID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFriendID = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
      final int _cursorIndexOfFriendFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_first_letter");
      final Friend _result;
      // Only the first row is read. When several user_ids hold the same friend_id, which row comes
      // back depends on SQLite's scan order.
      if(_cursor.moveToFirst()) {
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpFriendID;
        _tmpFriendID = _cursor.getString(_cursorIndexOfFriendID);
        final String _tmpFriendAvatar;
        _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
        final String _tmpFriendName;
        _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        // Any nonzero stored value counts as starred. For example, 1 gives true and 0 gives false.
        _tmpIsStart = _tmp != 0;
        final String _tmpFriendFirstLetter;
        _tmpFriendFirstLetter = _cursor.getString(_cursorIndexOfFriendFirstLetter);
        _result = new Friend(_tmpUserID,_tmpFriendID,_tmpFriendAvatar,_tmpFriendName,_tmpAlias,_tmpIsStart,_tmpFriendFirstLetter);
      } else {
        // No row with that friend_id yields null rather than an exception, so callers must check
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Friend> executeFriends() {
    final String _sql = "SELECT * FROM friend";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFriendID = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
      final int _cursorIndexOfFriendFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_first_letter");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Friend _item;
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpFriendID;
        _tmpFriendID = _cursor.getString(_cursorIndexOfFriendID);
        final String _tmpFriendAvatar;
        _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
        final String _tmpFriendName;
        _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        final String _tmpFriendFirstLetter;
        _tmpFriendFirstLetter = _cursor.getString(_cursorIndexOfFriendFirstLetter);
        _item = new Friend(_tmpUserID,_tmpFriendID,_tmpFriendAvatar,_tmpFriendName,_tmpAlias,_tmpIsStart,_tmpFriendFirstLetter);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FriendDetail executeDetailFriend(final String account) {
    // The comma join is an inner join, so a friend row without a users row whose account equals
    // its friend_id produces no result, and the method returns null.
    final String _sql = "SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id AND friend.friend_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These ten columns come from users.* and fill a UserInfo. The account column is passed to
      // setUserID.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfArtAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "art_account");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsAllowLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_live");
      final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
      final FriendDetail _result;
      if(_cursor.moveToFirst()) {
        final UserInfo _tmpUser;
        // A row whose user columns are all null carries no user.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfArtAccount) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsAllowLive) && _cursor.isNull(_cursorIndexOfIsFirstLogin))) {
          _tmpUser = new UserInfo();
          // Each getter is called even for columns that may individually be NULL. getInt on a NULL
          // column returns 0 and getString returns null.
          _tmpUser.setId(_cursor.getInt(_cursorIndexOfId));
          _tmpUser.setUserID(_cursor.getString(_cursorIndexOfUserID));
          _tmpUser.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
          _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
          _tmpUser.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
          _tmpUser.setSignature(_cursor.getString(_cursorIndexOfSignature));
          _tmpUser.setArtAccount(_cursor.getString(_cursorIndexOfArtAccount));
          _tmpUser.setGender(_cursor.getInt(_cursorIndexOfGender));
          final boolean _tmpIsAllowLive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAllowLive);
          _tmpIsAllowLive = _tmp != 0;
          _tmpUser.setAllowLive(_tmpIsAllowLive);
          final boolean _tmpIsFirstLogin;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
          _tmpIsFirstLogin = _tmp_1 != 0;
          _tmpUser.setFirstLogin(_tmpIsFirstLogin);
        } else {
          _tmpUser = null;
        }
        // alias and is_starred come from the friend table and are set on the FriendDetail, next to
        // the nested user built above.
        _result = new FriendDetail();
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final boolean _tmpIsStart;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp_2 != 0;
        _result.setStart(_tmpIsStart);
        _result.setUser(_tmpUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FriendDetail> executeFriendDetail() {
    // The join has no friend_id filter, so each matching user-friend pair gives one entry. A
    // friend_id held by two users appears twice.
    final String _sql = "SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfArtAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "art_account");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsAllowLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_live");
      final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
      // The list is sized from the cursor count. When no pairs join, an empty list is returned.
      final List<FriendDetail> _result = new ArrayList<FriendDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FriendDetail _item;
        final UserInfo _tmpUser;
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfArtAccount) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsAllowLive) && _cursor.isNull(_cursorIndexOfIsFirstLogin))) {
          _tmpUser = new UserInfo();
          _tmpUser.setId(_cursor.getInt(_cursorIndexOfId));
          _tmpUser.setUserID(_cursor.getString(_cursorIndexOfUserID));
          _tmpUser.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
          _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
          _tmpUser.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
          _tmpUser.setSignature(_cursor.getString(_cursorIndexOfSignature));
          _tmpUser.setArtAccount(_cursor.getString(_cursorIndexOfArtAccount));
          _tmpUser.setGender(_cursor.getInt(_cursorIndexOfGender));
          final boolean _tmpIsAllowLive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAllowLive);
          _tmpIsAllowLive = _tmp != 0;
          _tmpUser.setAllowLive(_tmpIsAllowLive);
          final boolean _tmpIsFirstLogin;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
          _tmpIsFirstLogin = _tmp_1 != 0;
          _tmpUser.setFirstLogin(_tmpIsFirstLogin);
        } else {
          _tmpUser = null;
        }
        _item = new FriendDetail();
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final boolean _tmpIsStart;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp_2 != 0;
        _item.setStart(_tmpIsStart);
        _item.setUser(_tmpUser);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Friend> getSimpleFriend(final String friendID) {
    // The statement is bound once here and reused on every rerun of the callable below.
    final String _sql = "SELECT * FROM friend WHERE friend_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (friendID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendID);
    }
    // RxRoom reruns call on its own scheduler whenever the friend table is invalidated, and emits
    // each result. A null result produces no emission rather than an error.
    return RxRoom.createFlowable(__db, false, new String[]{"friend"}, new Callable<Friend>() {
      @Override
      public void finalize() {
        // Each rerun uses the same bound query, so it cannot be released after one call. It is
        // returned to the pool only when the callable itself is finalized.
        _statement.release();
      }

      @Override
      public Friend call() throws Exception {
        // Only the cursor is closed after each run. Releasing the query here would break the next
        // rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFriendID = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
          final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
          final int _cursorIndexOfFriendFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_first_letter");
          final Friend _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpFriendID;
            _tmpFriendID = _cursor.getString(_cursorIndexOfFriendID);
            final String _tmpFriendAvatar;
            _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
            final String _tmpFriendName;
            _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpIsStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStart);
            _tmpIsStart = _tmp != 0;
            final String _tmpFriendFirstLetter;
            _tmpFriendFirstLetter = _cursor.getString(_cursorIndexOfFriendFirstLetter);
            _result = new Friend(_tmpUserID,_tmpFriendID,_tmpFriendAvatar,_tmpFriendName,_tmpAlias,_tmpIsStart,_tmpFriendFirstLetter);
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

  @Override
  public LiveData<Friend> getFriend(final String friendID) {
    final String _sql = "SELECT * FROM friend WHERE friend_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (friendID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendID);
    }
    // The invalidation tracker recomputes this value while the LiveData has active observers and
    // the friend table changes. Unlike the Flowable path, a missing row sets the value to null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"friend"}, false, new Callable<Friend>() {
      @Override
      public void finalize() {
        // The query belongs to the callable for as long as the LiveData exists, so it is released
        // only on finalization.
        _statement.release();
      }

      @Override
      public Friend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFriendID = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
          final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
          final int _cursorIndexOfFriendFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_first_letter");
          final Friend _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpFriendID;
            _tmpFriendID = _cursor.getString(_cursorIndexOfFriendID);
            final String _tmpFriendAvatar;
            _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
            final String _tmpFriendName;
            _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpIsStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStart);
            _tmpIsStart = _tmp != 0;
            final String _tmpFriendFirstLetter;
            _tmpFriendFirstLetter = _cursor.getString(_cursorIndexOfFriendFirstLetter);
            _result = new Friend(_tmpUserID,_tmpFriendID,_tmpFriendAvatar,_tmpFriendName,_tmpAlias,_tmpIsStart,_tmpFriendFirstLetter);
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

  @Override
  public LiveData<FriendDetail> getDetailFriendLiveData(final String friendID) {
    final String _sql = "SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id AND friend.friend_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (friendID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendID);
    }
    // Both users and friend are observed, because the joined result changes when either table
    // does. An edit to a users row alone also triggers a recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users","friend"}, false, new Callable<FriendDetail>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public FriendDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfArtAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "art_account");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIsAllowLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_live");
          final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
          final FriendDetail _result;
          if(_cursor.moveToFirst()) {
            final UserInfo _tmpUser;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfArtAccount) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsAllowLive) && _cursor.isNull(_cursorIndexOfIsFirstLogin))) {
              _tmpUser = new UserInfo();
              _tmpUser.setId(_cursor.getInt(_cursorIndexOfId));
              _tmpUser.setUserID(_cursor.getString(_cursorIndexOfUserID));
              _tmpUser.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
              _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
              _tmpUser.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
              _tmpUser.setSignature(_cursor.getString(_cursorIndexOfSignature));
              _tmpUser.setArtAccount(_cursor.getString(_cursorIndexOfArtAccount));
              _tmpUser.setGender(_cursor.getInt(_cursorIndexOfGender));
              final boolean _tmpIsAllowLive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAllowLive);
              _tmpIsAllowLive = _tmp != 0;
              _tmpUser.setAllowLive(_tmpIsAllowLive);
              final boolean _tmpIsFirstLogin;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
              _tmpIsFirstLogin = _tmp_1 != 0;
              _tmpUser.setFirstLogin(_tmpIsFirstLogin);
            } else {
              _tmpUser = null;
            }
            // A FriendDetail is built even when the user-column check above left the user null, so
            // callers may see a detail whose user is null.
            _result = new FriendDetail();
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _result.setAlias(_tmpAlias);
            final boolean _tmpIsStart;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStart);
            _tmpIsStart = _tmp_2 != 0;
            _result.setStart(_tmpIsStart);
            _result.setUser(_tmpUser);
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

  @Override
  public Flowable<List<Friend>> getFriends() {
    final String _sql = "SELECT * FROM friend";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query has no parameters, so the statement needs no binding. Every change to the friend
    // table reruns the full scan and emits a new list, possibly empty.
    return RxRoom.createFlowable(__db, false, new String[]{"friend"}, new Callable<List<Friend>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFriendID = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
          final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
          final int _cursorIndexOfFriendFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_first_letter");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Friend _item;
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpFriendID;
            _tmpFriendID = _cursor.getString(_cursorIndexOfFriendID);
            final String _tmpFriendAvatar;
            _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
            final String _tmpFriendName;
            _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            final boolean _tmpIsStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsStart);
            _tmpIsStart = _tmp != 0;
            final String _tmpFriendFirstLetter;
            _tmpFriendFirstLetter = _cursor.getString(_cursorIndexOfFriendFirstLetter);
            _item = new Friend(_tmpUserID,_tmpFriendID,_tmpFriendAvatar,_tmpFriendName,_tmpAlias,_tmpIsStart,_tmpFriendFirstLetter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Friend> searchFriends(final String alias) {
    // The argument is bound as-is, so the caller supplies any LIKE wildcards. For example, "an"
    // matches only a whole value equal to "an" (ASCII case ignored), while "%an%" matches any
    // value containing it.
    final String _sql = "SELECT * FROM friend WHERE alias LIKE ? OR friend_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The same alias string is bound to both placeholders, so one search term is tested against
      // alias and friend_name alike.
      _statement.bindString(_argIndex, alias);
    }
    _argIndex = 2;
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFriendID = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
      final int _cursorIndexOfFriendFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_first_letter");
      // A row matching both conditions still appears once, because OR is evaluated per row.
      final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Friend _item;
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpFriendID;
        _tmpFriendID = _cursor.getString(_cursorIndexOfFriendID);
        final String _tmpFriendAvatar;
        _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
        final String _tmpFriendName;
        _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        final String _tmpFriendFirstLetter;
        _tmpFriendFirstLetter = _cursor.getString(_cursorIndexOfFriendFirstLetter);
        _item = new Friend(_tmpUserID,_tmpFriendID,_tmpFriendAvatar,_tmpFriendName,_tmpAlias,_tmpIsStart,_tmpFriendFirstLetter);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<FriendDetail> getDetailFriend(final String account) {
    // Uses the same join and filter as executeDetailFriend, but the result arrives through a
    // Flowable that reruns on changes to either table.
    final String _sql = "SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id AND friend.friend_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"users","friend"}, new Callable<FriendDetail>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public FriendDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfArtAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "art_account");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfIsAllowLive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_allow_live");
          final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_login");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_starred");
          final FriendDetail _result;
          if(_cursor.moveToFirst()) {
            final UserInfo _tmpUser;
            // Like the other detail readers, a user object is built only when at least one user
            // column is non-NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUserID) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfQrCode) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfArtAccount) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfIsAllowLive) && _cursor.isNull(_cursorIndexOfIsFirstLogin))) {
              _tmpUser = new UserInfo();
              _tmpUser.setId(_cursor.getInt(_cursorIndexOfId));
              _tmpUser.setUserID(_cursor.getString(_cursorIndexOfUserID));
              _tmpUser.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
              _tmpUser.setName(_cursor.getString(_cursorIndexOfName));
              _tmpUser.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
              _tmpUser.setSignature(_cursor.getString(_cursorIndexOfSignature));
              _tmpUser.setArtAccount(_cursor.getString(_cursorIndexOfArtAccount));
              _tmpUser.setGender(_cursor.getInt(_cursorIndexOfGender));
              final boolean _tmpIsAllowLive;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAllowLive);
              _tmpIsAllowLive = _tmp != 0;
              _tmpUser.setAllowLive(_tmpIsAllowLive);
              final boolean _tmpIsFirstLogin;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
              _tmpIsFirstLogin = _tmp_1 != 0;
              _tmpUser.setFirstLogin(_tmpIsFirstLogin);
            } else {
              _tmpUser = null;
            }
            _result = new FriendDetail();
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _result.setAlias(_tmpAlias);
            final boolean _tmpIsStart;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsStart);
            _tmpIsStart = _tmp_2 != 0;
            _result.setStart(_tmpIsStart);
            _result.setUser(_tmpUser);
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

  /** Runs one write statement in a transaction; String / Integer / Boolean arguments bind in order, null binds NULL. */
  private int executeWrite(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    // Unlike the shared statements above, each call compiles a fresh statement and closes it in
    // finally, so nothing needs to be released.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _stmt.bindNull(i + 1);
      } else if (args[i] instanceof Boolean) {
        // Booleans bind as 1 or 0 and Integers as longs. Any other type binds its toString() text.
        // For example, a Long 5 becomes the text "5".
        _stmt.bindLong(i + 1, ((Boolean) args[i]) ? 1 : 0);
      } else if (args[i] instanceof Integer) {
        _stmt.bindLong(i + 1, (Integer) args[i]);
      } else {
        _stmt.bindString(i + 1, args[i].toString());
      }
    }
    __db.beginTransaction();
    try {
      // The number of rows the statement changed is returned. The callers below ignore it.
      final int _count = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _count;
    } finally {
      __db.endTransaction();
      // An IOException from close is swallowed, so a failed close cannot replace the outcome of a
      // write that already committed or rolled back.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void updateFiendRemarkAndLetter(final String friendID, final String remark, final String name,
      final String firstLetter) {
    // The arguments are passed in placeholder order: remark to alias, name to friend_name,
    // firstLetter to friend_first_letter, and friendID last for the WHERE clause.
    executeWrite("UPDATE friend SET alias =?, friend_name=?, friend_first_letter=? WHERE friend_id=?", remark, name, firstLetter, friendID);
  }

  @Override
  public int friendCount(final String friendID) {
    // COUNT(*) returns exactly one row even when nothing matches. For example, two users who both
    // hold friend X give 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM friend WHERE friend_id=?", 1);
    if (friendID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, friendID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The only column is the count at index 0. The 0 fallback covers a cursor with no first row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteFriend(final String userID, final String friendID) {
    // Matches on both keys, so only one user's link to the friend is removed. A null for either
    // key matches no row.
    executeWrite("DELETE FROM friend WHERE user_id=? AND friend_id=?", userID, friendID);
  }

  @Override
  public void updateSuperStar(final String friendID, final boolean isStart, final String firstLetter) {
    // The boolean is autoboxed and bound as 1 or 0. IFNULL keeps the stored letter when
    // firstLetter is null. For example, (id, true, null) sets is_starred to 1 and leaves
    // friend_first_letter untouched.
    executeWrite("UPDATE friend SET is_starred=?, friend_first_letter=IFNULL(?, friend_first_letter) WHERE friend_id=?", isStart, firstLetter, friendID);
  }
}
