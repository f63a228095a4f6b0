/*
 * Stores and reads chat message records in the SQLite table `message` through Room, mapping each
 * Message2 object to 32 columns in both directions. Writes go through two entity adapters, two
 * shared statements and one ad hoc helper, each running inside its own transaction. Reads bind
 * their arguments in placeholder order, walk a cursor and copy every column into a fresh Message2.
 * Three of the reads return a Flowable that re-runs the same bound query whenever Room reports a
 * change to the `message` table. The remaining reads and writes run once and block the calling
 * thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import app.group.model.Message2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageDao over one RoomDatabase. Every helper is built once in the constructor and
 * held in a final field, so the SQL text is fixed for the object's lifetime. Each read maps the
 * same 32 columns by name. A column added to the schema must therefore go into both binders, all
 * four row-copy loops and both write statements before it round-trips.
 */
public final class MessageDaoImpl implements MessageDao {
  /**
   * Database that every adapter, shared statement and query here runs against. Its transactions
   * commit the writes, and its change tracking is what wakes the Flowable reads.
   */
  public final RoomDatabase database;

  /**
   * Writes a whole Message2 with INSERT OR REPLACE. Only insertMessage uses it, always inside a
   * transaction.
   */
  public final EntityInsertionAdapter<Message2> insertionAdapter;

  /**
   * Rewrites every column of the row whose message_id equals the object's id. Only updateMessage
   * uses it.
   */
  public final EntityDeletionOrUpdateAdapter<Message2> updateAdapter;

  /**
   * Compiled statement reused for status-only updates. Each use must acquire it, bind, execute and
   * then release it, so the next caller can reuse the compiled form.
   */
  public final SharedSQLiteStatement updateStatusStatement;

  /**
   * Reusable delete keyed on both belong_id and conversation_id, used by deleteMessages.
   */
  public final SharedSQLiteStatement deleteStatement;

  /**
   * Only wires each helper to the same database; no SQL runs during construction, so creating this
   * object does not touch the table.
   */
  public MessageDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Message2>(database) {
      // The column list and the question marks must stay in the same order as the bind indexes in
      // bind below. There are 32 of each: index 1 is message_id and index 32 is custom_data. Under
      // SQLite's REPLACE rule, a row that collides on a unique or primary key constraint is
      // deleted and the new one written in its place. Inserting the same key twice therefore
      // leaves one row holding the later values.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`message_id`,`type`,`status`,`timestamp`,`belong_id`,`conversation_id`,`sender_id`,`receiver_id`,`content`,`image_path`,`image_format`,`image_thumb_url`,`image_thumb_width`,`image_thumb_height`,`image_large_url`,`image_origin_url`,`image_origin_size`,`video_snapshot_url`,`video_snapshot_width`,`video_snapshot_height`,`video_duration`,`video_path`,`voice_path`,`voice_duration`,`voice_size`,`voice_state`,`location_image_path`,`location_title`,`location_desc`,`location_latitude`,`location_longitude`,`custom_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 32 placeholders from the getters. Object-valued fields are tested for null and
      // bound with bindNull, because the statement has a separate call for SQL NULL. The five
      // fields that the read loops restore as primitives are bound directly with no null branch:
      // type, status, timestamp, video duration and voice read state.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message2 value) {
        // message_id comes from getId. A null id is stored as NULL rather than throwing, and such
        // a row cannot be reached later by updateMessage or updateMessageStatus, since their WHERE
        // compares with =.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Type, status and timestamp go in unconditionally. The read side restores them as int,
        // int and long.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getTimestamp());
        // belong_id and conversation_id are the keys every filtered read and delete in this class
        // matches on. A message stored with either one NULL is never returned by those queries,
        // because `column = ?` is never true when the column holds NULL.
        if (value.getBelongID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBelongID());
        }
        // Index 6 is conversation_id, the key shared by every per-conversation query and both
        // delete methods.
        if (value.getConversationID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConversationID());
        }
        // Sender and receiver ids are stored as plain text and are not used by any filter in this
        // class.
        if (value.getSenderID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderID());
        }
        if (value.getReceiverID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverID());
        }
        // getText fills the column named content, the column searchMessage matches with LIKE.
        if (value.getText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText());
        }
        // Image path and format are nullable text and are copied back without an isNull check.
        if (value.getImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImagePath());
        }
        if (value.getImageFormat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageFormat());
        }
        // Thumbnail URL at index 12; its dimensions follow at 13 and 14.
        if (value.getImageThumbUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageThumbUrl());
        }
        // Thumbnail width and height are nullable integers. A NULL stored here reads back as a
        // null field rather than a number, because the read loops test isNull first.
        if (value.getImageThumbWidth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getImageThumbWidth());
        }
        if (value.getImageThumbHeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getImageThumbHeight());
        }
        // Large and origin image URLs, indexes 15 and 16.
        if (value.getImageLargeUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageLargeUrl());
        }
        if (value.getImageOriginUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageOriginUrl());
        }
        // Origin size is a nullable long.
        if (value.getImageOriginSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getImageOriginSize());
        }
        // Video snapshot URL, index 18.
        if (value.getVideoSnapshotUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoSnapshotUrl());
        }
        // Snapshot width and height are bound as longs and read back with getLong into Long. The
        // image thumbnail dimensions at 13 and 14 are Integer, so the two pairs are not
        // interchangeable.
        if (value.getVideoSnapshotWidth() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getVideoSnapshotWidth());
        }
        if (value.getVideoSnapshotHeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVideoSnapshotHeight());
        }
        // Video duration is bound with no null branch, so the column always receives a number,
        // even for messages without video.
        stmt.bindLong(21, value.getVideoDuration());
        // Video path, index 22, followed by the voice fields from 23 to 26.
        if (value.getVideoPath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideoPath());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVoicePath());
        }
        // Voice duration and size are nullable longs.
        if (value.getVoiceDuration() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getVoiceDuration());
        }
        if (value.getVoiceSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getVoiceSize());
        }
        // getVoiceRead fills the column named voice_state. The read loops copy voice_state back
        // through setVoiceRead, so the field name and the column name differ.
        stmt.bindLong(26, value.getVoiceRead());
        // getLocationImage fills location_image_path. The location fields occupy indexes 27 to 31.
        if (value.getLocationImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocationImage());
        }
        if (value.getLocationTitle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLocationTitle());
        }
        if (value.getLocationDesc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocationDesc());
        }
        // Latitude and longitude are the only floating-point values. They are bound with
        // bindDouble and read back with getDouble.
        if (value.getLocationLatitude() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getLocationLatitude());
        }
        if (value.getLocationLongitude() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getLocationLongitude());
        }
        // custom_data is the last placeholder, index 32. A new column appended to the SQL text
        // needs index 33 here, and the update adapter's WHERE index must move to 34.
        if (value.getCustomData() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCustomData());
        }
      }
    };
    // Uses the same field-to-column mapping as the insert adapter, plus one extra placeholder for
    // the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Message2>(database) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a constraint violation undoes this statement's changes and raises an
        // error. The WHERE matches on message_id, so an id with no row changes nothing and raises
        // nothing; this path never creates a row. message_id is itself in the SET list, but it
        // receives the same id that the WHERE matched.
        return "UPDATE OR ABORT `Message` SET `message_id` = ?,`type` = ?,`status` = ?,`timestamp` = ?,`belong_id` = ?,`conversation_id` = ?,`sender_id` = ?,`receiver_id` = ?,`content` = ?,`image_path` = ?,`image_format` = ?,`image_thumb_url` = ?,`image_thumb_width` = ?,`image_thumb_height` = ?,`image_large_url` = ?,`image_origin_url` = ?,`image_origin_size` = ?,`video_snapshot_url` = ?,`video_snapshot_width` = ?,`video_snapshot_height` = ?,`video_duration` = ?,`video_path` = ?,`voice_path` = ?,`voice_duration` = ?,`voice_size` = ?,`voice_state` = ?,`location_image_path` = ?,`location_title` = ?,`location_desc` = ?,`location_latitude` = ?,`location_longitude` = ?,`custom_data` = ? WHERE `message_id` = ?";
      }

      // Binds indexes 1 to 32 exactly as the insert binder does, then index 33 for the WHERE. For
      // example, for id "m1" both index 1 and index 33 receive "m1", so the row keyed "m1" is
      // rewritten in place. A null id binds NULL at 33 and matches no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // As in the insert binder, these three primitive values need no null branch.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getStatus());
        stmt.bindLong(4, value.getTimestamp());
        // The keys are rewritten too. An update that changes belong_id or conversation_id moves
        // the message between the sets that the filtered queries return.
        if (value.getBelongID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBelongID());
        }
        if (value.getConversationID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConversationID());
        }
        if (value.getSenderID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderID());
        }
        if (value.getReceiverID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiverID());
        }
        // content at index 9 is overwritten, so a search matches the text as of the last write.
        if (value.getText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImagePath());
        }
        if (value.getImageFormat() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageFormat());
        }
        if (value.getImageThumbUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageThumbUrl());
        }
        // Thumbnail dimensions keep the Integer typing used by the insert binder.
        if (value.getImageThumbWidth() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getImageThumbWidth());
        }
        if (value.getImageThumbHeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getImageThumbHeight());
        }
        if (value.getImageLargeUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImageLargeUrl());
        }
        if (value.getImageOriginUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImageOriginUrl());
        }
        if (value.getImageOriginSize() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getImageOriginSize());
        }
        if (value.getVideoSnapshotUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVideoSnapshotUrl());
        }
        // Snapshot dimensions keep the long typing used by the insert binder.
        if (value.getVideoSnapshotWidth() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getVideoSnapshotWidth());
        }
        if (value.getVideoSnapshotHeight() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getVideoSnapshotHeight());
        }
        // Index 21 is bound unconditionally, exactly as in the insert.
        stmt.bindLong(21, value.getVideoDuration());
        if (value.getVideoPath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideoPath());
        }
        if (value.getVoicePath() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVoicePath());
        }
        if (value.getVoiceDuration() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getVoiceDuration());
        }
        if (value.getVoiceSize() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getVoiceSize());
        }
        // voice_state at index 26, filled from getVoiceRead.
        stmt.bindLong(26, value.getVoiceRead());
        if (value.getLocationImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocationImage());
        }
        if (value.getLocationTitle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLocationTitle());
        }
        if (value.getLocationDesc() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocationDesc());
        }
        // Coordinates use bindDouble here as well.
        if (value.getLocationLatitude() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getLocationLatitude());
        }
        if (value.getLocationLongitude() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getLocationLongitude());
        }
        // Index 32 is the last SET column; the WHERE value follows at 33.
        if (value.getCustomData() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCustomData());
        }
        // the id is bound again for the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
      }
    };
    // Changes only the status column of one row. It binds two values instead of 33, so concurrent
    // changes to other columns of that row are left alone.
    this.updateStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and 2 the message id. SQLite table names are
        // case-insensitive, so `message` here names the same table as `Message` in the adapters.
        final String _query = "UPDATE message SET status=? WHERE message_id=?";
        return _query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is belong_id and 2 is conversation_id; both must match for a row to go.
        final String _query = "DELETE FROM message WHERE belong_id =? AND conversation_id =?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction. If insert throws, setTransactionSuccessful is skipped,
   * and endTransaction in the finally rolls the write back, so no partial row remains. After a
   * successful commit, the Flowable reads watching the message table re-query.
   */
  @Override
  public void insertMessage(Message2 message) {
    // Room check that throws if this blocking call is made inside a suspending transaction. It
    // runs before any statement is touched.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Binds the message through the insertion adapter and executes the INSERT OR REPLACE.
      insertionAdapter.insert(message);
      // Marking success must come after the insert; anything thrown before this line leaves the
      // transaction to roll back.
      database.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, and commits only when the success flag was set.
      database.endTransaction();
    }
  }

  /**
   * Uses the same transaction shape as insertMessage. handle returns the number of rows changed,
   * but that count is not passed back, so an update whose id has no row finishes silently.
   */
  @Override
  public void updateMessage(Message2 message) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Executes the UPDATE with the 33 values bound by the update adapter.
      updateAdapter.handle(message);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Acquires the shared statement, binds the status and id, then executes inside a transaction. A
   * null id binds NULL, and because message_id = NULL is never true, nothing is updated. For
   * example, status 2 with id "m1" sets status to 2 on row "m1" only.
   */
  @Override
  public void updateMessageStatus(int status, String id) {
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be released below on every path.
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    // Binding happens before the transaction opens; only the execution runs inside it.
    _stmt.bindLong(1, status);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    database.beginTransaction();
    try {
      // Returns the changed-row count, which is unused here.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Rolls back if executeUpdateDelete threw, otherwise commits.
      database.endTransaction();
      // Releases the statement after the transaction has ended and inside the finally, so it is
      // handed back even when the update fails.
      updateStatusStatement.release(_stmt);
    }
  }

  /**
   * Removes every row with this belong_id and conversation_id pair in one transaction, using the
   * same acquire, bind, execute and release pattern as the status update. If either argument is
   * null, nothing is deleted, for the same NULL-comparison reason.
   */
  @Override
  public void deleteMessages(String belogId, String conversationId) {
    database.assertNotSuspendingTransaction();
    // The shared delete statement, returned to the pool in the finally.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    // belogId binds to placeholder 1 (belong_id) and conversationId to placeholder 2, matching the
    // WHERE order.
    if (belogId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, belogId);
    }
    if (conversationId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, conversationId);
    }
    // The transaction opens only after both values are bound.
    database.beginTransaction();
    try {
      // Removes all matching rows in one statement; the count it returns is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released even when the delete throws.
      deleteStatement.release(_stmt);
    }
  }

  /**
   * Returns one page of a conversation's messages, newest first, running once on the calling
   * thread. offset is how many of the newest rows to skip and limit is the page size. For example,
   * offset 20 with limit 10 yields the 21st to 30th most recent rows, and an offset past the row
   * count yields an empty list. Rows with equal timestamps have no defined order among themselves,
   * so they can land on either side of a page boundary.
   */
  @Override
  public List<Message2> getMessages(String belongId, String conversationId, int offset,
      int limit) {
    // The filter is conversation_id first and belong_id second, the reverse of the method's
    // parameter order.
    final String _sql = "SELECT * FROM message WHERE conversation_id=? AND belong_id=? ORDER BY timestamp DESC LIMIT ? OFFSET ?";
    // Borrows a pooled query object with room for four arguments; it is released in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments are bound in placeholder order, not parameter order: conversation_id, then
    // belong_id, then limit, then offset. Swapping the indexes would silently filter on the wrong
    // column or swap page size and skip count.
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    _argIndex = 3;
    // limit fills placeholder 3. In SQLite a negative LIMIT means no upper bound, so limit -1
    // returns every row after the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    // offset fills placeholder 4; 0 starts from the newest message.
    _statement.bindLong(_argIndex, offset);
    // The suspending-transaction check runs after binding and before any database access.
    database.assertNotSuspendingTransaction();
    // Runs the query right away; the cursor it returns is closed in the finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Looks up each column's index once by name, so the loop can read by position.
      // getColumnIndexOrThrow throws if SELECT * no longer yields one of these columns, surfacing
      // a renamed or dropped column at the first read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBelongID = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfReceiverID = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      // The content column feeds setText, mirroring how getText was stored.
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "image_format");
      final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
      final int _cursorIndexOfImageThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_width");
      final int _cursorIndexOfImageThumbHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_height");
      final int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_large_url");
      final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_url");
      final int _cursorIndexOfImageOriginSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_size");
      final int _cursorIndexOfVideoSnapshotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_url");
      final int _cursorIndexOfVideoSnapshotWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_width");
      final int _cursorIndexOfVideoSnapshotHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_height");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
      final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_duration");
      final int _cursorIndexOfVoiceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      // voice_state feeds setVoiceRead.
      final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_state");
      final int _cursorIndexOfLocationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "location_image_path");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_title");
      final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "location_desc");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_data");
      // Sized from the row count so the list does not regrow. Zero rows give an empty list, never
      // null.
      final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
      // Builds one new Message2 per row, reading each column with the getter that matches its
      // bound type and passing it to the matching setter.
      while (_cursor.moveToNext()) {
        final Message2 _item;
        _item = new Message2();
        final String _tmpId;
        // Text columns are copied without an isNull check, unlike the boxed numeric columns
        // further down.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        // type and status come back as int and timestamp as long, matching how they were bound.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpBelongID;
        _tmpBelongID = _cursor.getString(_cursorIndexOfBelongID);
        _item.setBelongID(_tmpBelongID);
        final String _tmpConversationID;
        _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
        _item.setConversationID(_tmpConversationID);
        final String _tmpSenderID;
        _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
        _item.setSenderID(_tmpSenderID);
        final String _tmpReceiverID;
        _tmpReceiverID = _cursor.getString(_cursorIndexOfReceiverID);
        _item.setReceiverID(_tmpReceiverID);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpImageFormat;
        _tmpImageFormat = _cursor.getString(_cursorIndexOfImageFormat);
        _item.setImageFormat(_tmpImageFormat);
        final String _tmpImageThumbUrl;
        _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
        _item.setImageThumbUrl(_tmpImageThumbUrl);
        final Integer _tmpImageThumbWidth;
        // Boxed numeric columns check isNull first, so a NULL cell becomes a null field instead of
        // a number. Without the check, a message without a thumbnail could not be told apart from
        // one with a recorded width.
        if (_cursor.isNull(_cursorIndexOfImageThumbWidth)) {
          _tmpImageThumbWidth = null;
        } else {
          _tmpImageThumbWidth = _cursor.getInt(_cursorIndexOfImageThumbWidth);
        }
        _item.setImageThumbWidth(_tmpImageThumbWidth);
        final Integer _tmpImageThumbHeight;
        if (_cursor.isNull(_cursorIndexOfImageThumbHeight)) {
          _tmpImageThumbHeight = null;
        } else {
          _tmpImageThumbHeight = _cursor.getInt(_cursorIndexOfImageThumbHeight);
        }
        _item.setImageThumbHeight(_tmpImageThumbHeight);
        final String _tmpImageLargeUrl;
        _tmpImageLargeUrl = _cursor.getString(_cursorIndexOfImageLargeUrl);
        _item.setImageLargeUrl(_tmpImageLargeUrl);
        final String _tmpImageOriginUrl;
        _tmpImageOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
        _item.setImageOriginUrl(_tmpImageOriginUrl);
        // The origin size uses the same null test with a Long.
        final Long _tmpImageOriginSize;
        if (_cursor.isNull(_cursorIndexOfImageOriginSize)) {
          _tmpImageOriginSize = null;
        } else {
          _tmpImageOriginSize = _cursor.getLong(_cursorIndexOfImageOriginSize);
        }
        _item.setImageOriginSize(_tmpImageOriginSize);
        final String _tmpVideoSnapshotUrl;
        _tmpVideoSnapshotUrl = _cursor.getString(_cursorIndexOfVideoSnapshotUrl);
        _item.setVideoSnapshotUrl(_tmpVideoSnapshotUrl);
        // Snapshot dimensions use getLong into Long, mirroring their long binding.
        final Long _tmpVideoSnapshotWidth;
        if (_cursor.isNull(_cursorIndexOfVideoSnapshotWidth)) {
          _tmpVideoSnapshotWidth = null;
        } else {
          _tmpVideoSnapshotWidth = _cursor.getLong(_cursorIndexOfVideoSnapshotWidth);
        }
        _item.setVideoSnapshotWidth(_tmpVideoSnapshotWidth);
        final Long _tmpVideoSnapshotHeight;
        if (_cursor.isNull(_cursorIndexOfVideoSnapshotHeight)) {
          _tmpVideoSnapshotHeight = null;
        } else {
          _tmpVideoSnapshotHeight = _cursor.getLong(_cursorIndexOfVideoSnapshotHeight);
        }
        _item.setVideoSnapshotHeight(_tmpVideoSnapshotHeight);
        // Video duration is read as a primitive long, with no null test, matching its
        // unconditional binding.
        final long _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.setVideoPath(_tmpVideoPath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        // Voice duration and size keep null distinct from zero through the isNull test.
        final Long _tmpVoiceDuration;
        if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
          _tmpVoiceDuration = null;
        } else {
          _tmpVoiceDuration = _cursor.getLong(_cursorIndexOfVoiceDuration);
        }
        _item.setVoiceDuration(_tmpVoiceDuration);
        final Long _tmpVoiceSize;
        if (_cursor.isNull(_cursorIndexOfVoiceSize)) {
          _tmpVoiceSize = null;
        } else {
          _tmpVoiceSize = _cursor.getLong(_cursorIndexOfVoiceSize);
        }
        _item.setVoiceSize(_tmpVoiceSize);
        // voice_state is read as a primitive int into the voice read field.
        final int _tmpVoiceRead;
        _tmpVoiceRead = _cursor.getInt(_cursorIndexOfVoiceRead);
        _item.setVoiceRead(_tmpVoiceRead);
        final String _tmpLocationImage;
        _tmpLocationImage = _cursor.getString(_cursorIndexOfLocationImage);
        _item.setLocationImage(_tmpLocationImage);
        final String _tmpLocationTitle;
        _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        _item.setLocationTitle(_tmpLocationTitle);
        final String _tmpLocationDesc;
        _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
        _item.setLocationDesc(_tmpLocationDesc);
        // Coordinates use getDouble, the only floating-point reads, each behind an isNull test.
        final Double _tmpLocationLatitude;
        if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
          _tmpLocationLatitude = null;
        } else {
          _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        }
        _item.setLocationLatitude(_tmpLocationLatitude);
        final Double _tmpLocationLongitude;
        if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
          _tmpLocationLongitude = null;
        } else {
          _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        }
        _item.setLocationLongitude(_tmpLocationLongitude);
        final String _tmpCustomData;
        _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        _item.setCustomData(_tmpCustomData);
        // Items are appended in cursor order, which here is timestamp descending.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both happen in the finally, so
      // they also run when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every message of the conversation for this belong_id, then emits the full list again
   * each time Room reports a change to the message table. The statement is bound once here, so
   * every re-query uses the same two arguments. There is no ORDER BY, so list order is whatever
   * SQLite returns. There is no suspending-transaction check, because the query only runs later
   * inside the callable.
   */
  @Override
  public Flowable<List<Message2>> getMessages(String belongId, String conversationId) {
    // Same filter as the paged query but without ordering or paging, so each emission carries the
    // whole conversation.
    final String _sql = "SELECT * FROM message WHERE conversation_id=? AND belong_id=?";
    // Borrowed here, held for as long as the callable lives, and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is conversation_id and 2 is belong_id, matching the WHERE text.
    int _argIndex = 1;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 2;
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    // false means the query is not wrapped in a transaction. The table array names what Room
    // watches, so a write anywhere in message, even to another conversation, triggers a re-run and
    // a new emission.
    return RxRoom.createFlowable(database, false, new String[]{"message"}, new Callable<List<Message2>>() {
      // The bound statement must survive every re-run, so it is not released after the first call.
      // Instead it goes back to the pool when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Message2> call() throws Exception {
        // Each run opens a new cursor from the same bound statement.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up again on every run, since each run has its own cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBelongID = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverID = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "image_format");
          final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
          final int _cursorIndexOfImageThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_width");
          final int _cursorIndexOfImageThumbHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_height");
          final int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_large_url");
          final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_url");
          final int _cursorIndexOfImageOriginSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_size");
          final int _cursorIndexOfVideoSnapshotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_url");
          final int _cursorIndexOfVideoSnapshotWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_width");
          final int _cursorIndexOfVideoSnapshotHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_height");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_duration");
          final int _cursorIndexOfVoiceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
          final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_state");
          final int _cursorIndexOfLocationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "location_image_path");
          final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_title");
          final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "location_desc");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_data");
          // An empty conversation emits an empty list rather than nothing.
          final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
          // Same row-to-object copy as the paged read.
          while(_cursor.moveToNext()) {
            final Message2 _item;
            _item = new Message2();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpBelongID;
            _tmpBelongID = _cursor.getString(_cursorIndexOfBelongID);
            _item.setBelongID(_tmpBelongID);
            final String _tmpConversationID;
            _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
            _item.setConversationID(_tmpConversationID);
            final String _tmpSenderID;
            _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
            _item.setSenderID(_tmpSenderID);
            final String _tmpReceiverID;
            _tmpReceiverID = _cursor.getString(_cursorIndexOfReceiverID);
            _item.setReceiverID(_tmpReceiverID);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final String _tmpImageFormat;
            _tmpImageFormat = _cursor.getString(_cursorIndexOfImageFormat);
            _item.setImageFormat(_tmpImageFormat);
            final String _tmpImageThumbUrl;
            _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
            _item.setImageThumbUrl(_tmpImageThumbUrl);
            final Integer _tmpImageThumbWidth;
            if (_cursor.isNull(_cursorIndexOfImageThumbWidth)) {
              _tmpImageThumbWidth = null;
            } else {
              _tmpImageThumbWidth = _cursor.getInt(_cursorIndexOfImageThumbWidth);
            }
            _item.setImageThumbWidth(_tmpImageThumbWidth);
            final Integer _tmpImageThumbHeight;
            if (_cursor.isNull(_cursorIndexOfImageThumbHeight)) {
              _tmpImageThumbHeight = null;
            } else {
              _tmpImageThumbHeight = _cursor.getInt(_cursorIndexOfImageThumbHeight);
            }
            _item.setImageThumbHeight(_tmpImageThumbHeight);
            final String _tmpImageLargeUrl;
            _tmpImageLargeUrl = _cursor.getString(_cursorIndexOfImageLargeUrl);
            _item.setImageLargeUrl(_tmpImageLargeUrl);
            final String _tmpImageOriginUrl;
            _tmpImageOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
            _item.setImageOriginUrl(_tmpImageOriginUrl);
            final Long _tmpImageOriginSize;
            if (_cursor.isNull(_cursorIndexOfImageOriginSize)) {
              _tmpImageOriginSize = null;
            } else {
              _tmpImageOriginSize = _cursor.getLong(_cursorIndexOfImageOriginSize);
            }
            _item.setImageOriginSize(_tmpImageOriginSize);
            final String _tmpVideoSnapshotUrl;
            _tmpVideoSnapshotUrl = _cursor.getString(_cursorIndexOfVideoSnapshotUrl);
            _item.setVideoSnapshotUrl(_tmpVideoSnapshotUrl);
            final Long _tmpVideoSnapshotWidth;
            if (_cursor.isNull(_cursorIndexOfVideoSnapshotWidth)) {
              _tmpVideoSnapshotWidth = null;
            } else {
              _tmpVideoSnapshotWidth = _cursor.getLong(_cursorIndexOfVideoSnapshotWidth);
            }
            _item.setVideoSnapshotWidth(_tmpVideoSnapshotWidth);
            final Long _tmpVideoSnapshotHeight;
            if (_cursor.isNull(_cursorIndexOfVideoSnapshotHeight)) {
              _tmpVideoSnapshotHeight = null;
            } else {
              _tmpVideoSnapshotHeight = _cursor.getLong(_cursorIndexOfVideoSnapshotHeight);
            }
            _item.setVideoSnapshotHeight(_tmpVideoSnapshotHeight);
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpVoicePath;
            _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            _item.setVoicePath(_tmpVoicePath);
            final Long _tmpVoiceDuration;
            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
              _tmpVoiceDuration = null;
            } else {
              _tmpVoiceDuration = _cursor.getLong(_cursorIndexOfVoiceDuration);
            }
            _item.setVoiceDuration(_tmpVoiceDuration);
            final Long _tmpVoiceSize;
            if (_cursor.isNull(_cursorIndexOfVoiceSize)) {
              _tmpVoiceSize = null;
            } else {
              _tmpVoiceSize = _cursor.getLong(_cursorIndexOfVoiceSize);
            }
            _item.setVoiceSize(_tmpVoiceSize);
            final int _tmpVoiceRead;
            _tmpVoiceRead = _cursor.getInt(_cursorIndexOfVoiceRead);
            _item.setVoiceRead(_tmpVoiceRead);
            final String _tmpLocationImage;
            _tmpLocationImage = _cursor.getString(_cursorIndexOfLocationImage);
            _item.setLocationImage(_tmpLocationImage);
            final String _tmpLocationTitle;
            _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
            _item.setLocationTitle(_tmpLocationTitle);
            final String _tmpLocationDesc;
            _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
            _item.setLocationDesc(_tmpLocationDesc);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            _item.setLocationLatitude(_tmpLocationLatitude);
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            _item.setLocationLongitude(_tmpLocationLongitude);
            final String _tmpCustomData;
            _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
            _item.setCustomData(_tmpCustomData);
            // Rows are appended in the order SQLite returned them.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next run.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Works like the conversation Flowable, but keeps only rows whose type lies between 5 and 6.
   * BETWEEN is inclusive at both ends, so types 5 and 6 are returned and 4 or 7 are not. Changes
   * to messages of any type still trigger a re-run, which can emit a list equal to the previous
   * one.
   */
  @Override
  public Flowable<List<Message2>> getImageMessage(String belongId, String conversationId) {
    // Here the WHERE lists belong_id before conversation_id, the reverse of getMessages, so the
    // binding order below differs too.
    final String _sql = "SELECT * FROM message WHERE belong_id=? AND conversation_id=? AND type BETWEEN 5 AND 6";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is belong_id and 2 is conversation_id.
    int _argIndex = 1;
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    // Re-runs whenever the message table changes, using the arguments bound above.
    return RxRoom.createFlowable(database, false, new String[]{"message"}, new Callable<List<Message2>>() {
      // Returns the pooled statement once the callable is finalized, after the last possible
      // re-run.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Message2> call() throws Exception {
        // A fresh cursor for each run.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Lookups by name, so column order in the table does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBelongID = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverID = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "image_format");
          final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
          final int _cursorIndexOfImageThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_width");
          final int _cursorIndexOfImageThumbHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_height");
          final int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_large_url");
          final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_url");
          final int _cursorIndexOfImageOriginSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_size");
          final int _cursorIndexOfVideoSnapshotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_url");
          final int _cursorIndexOfVideoSnapshotWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_width");
          final int _cursorIndexOfVideoSnapshotHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_height");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_duration");
          final int _cursorIndexOfVoiceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
          final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_state");
          final int _cursorIndexOfLocationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "location_image_path");
          final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_title");
          final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "location_desc");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_data");
          // No rows of type 5 or 6 yields an empty list.
          final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message2 _item;
            _item = new Message2();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            // Given the WHERE, this value is 5 or 6 for every row here.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpBelongID;
            _tmpBelongID = _cursor.getString(_cursorIndexOfBelongID);
            _item.setBelongID(_tmpBelongID);
            final String _tmpConversationID;
            _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
            _item.setConversationID(_tmpConversationID);
            final String _tmpSenderID;
            _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
            _item.setSenderID(_tmpSenderID);
            final String _tmpReceiverID;
            _tmpReceiverID = _cursor.getString(_cursorIndexOfReceiverID);
            _item.setReceiverID(_tmpReceiverID);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final String _tmpImageFormat;
            _tmpImageFormat = _cursor.getString(_cursorIndexOfImageFormat);
            _item.setImageFormat(_tmpImageFormat);
            final String _tmpImageThumbUrl;
            _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
            _item.setImageThumbUrl(_tmpImageThumbUrl);
            final Integer _tmpImageThumbWidth;
            if (_cursor.isNull(_cursorIndexOfImageThumbWidth)) {
              _tmpImageThumbWidth = null;
            } else {
              _tmpImageThumbWidth = _cursor.getInt(_cursorIndexOfImageThumbWidth);
            }
            _item.setImageThumbWidth(_tmpImageThumbWidth);
            final Integer _tmpImageThumbHeight;
            if (_cursor.isNull(_cursorIndexOfImageThumbHeight)) {
              _tmpImageThumbHeight = null;
            } else {
              _tmpImageThumbHeight = _cursor.getInt(_cursorIndexOfImageThumbHeight);
            }
            _item.setImageThumbHeight(_tmpImageThumbHeight);
            final String _tmpImageLargeUrl;
            _tmpImageLargeUrl = _cursor.getString(_cursorIndexOfImageLargeUrl);
            _item.setImageLargeUrl(_tmpImageLargeUrl);
            final String _tmpImageOriginUrl;
            _tmpImageOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
            _item.setImageOriginUrl(_tmpImageOriginUrl);
            final Long _tmpImageOriginSize;
            if (_cursor.isNull(_cursorIndexOfImageOriginSize)) {
              _tmpImageOriginSize = null;
            } else {
              _tmpImageOriginSize = _cursor.getLong(_cursorIndexOfImageOriginSize);
            }
            _item.setImageOriginSize(_tmpImageOriginSize);
            final String _tmpVideoSnapshotUrl;
            _tmpVideoSnapshotUrl = _cursor.getString(_cursorIndexOfVideoSnapshotUrl);
            _item.setVideoSnapshotUrl(_tmpVideoSnapshotUrl);
            final Long _tmpVideoSnapshotWidth;
            if (_cursor.isNull(_cursorIndexOfVideoSnapshotWidth)) {
              _tmpVideoSnapshotWidth = null;
            } else {
              _tmpVideoSnapshotWidth = _cursor.getLong(_cursorIndexOfVideoSnapshotWidth);
            }
            _item.setVideoSnapshotWidth(_tmpVideoSnapshotWidth);
            final Long _tmpVideoSnapshotHeight;
            if (_cursor.isNull(_cursorIndexOfVideoSnapshotHeight)) {
              _tmpVideoSnapshotHeight = null;
            } else {
              _tmpVideoSnapshotHeight = _cursor.getLong(_cursorIndexOfVideoSnapshotHeight);
            }
            _item.setVideoSnapshotHeight(_tmpVideoSnapshotHeight);
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpVoicePath;
            _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            _item.setVoicePath(_tmpVoicePath);
            final Long _tmpVoiceDuration;
            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
              _tmpVoiceDuration = null;
            } else {
              _tmpVoiceDuration = _cursor.getLong(_cursorIndexOfVoiceDuration);
            }
            _item.setVoiceDuration(_tmpVoiceDuration);
            final Long _tmpVoiceSize;
            if (_cursor.isNull(_cursorIndexOfVoiceSize)) {
              _tmpVoiceSize = null;
            } else {
              _tmpVoiceSize = _cursor.getLong(_cursorIndexOfVoiceSize);
            }
            _item.setVoiceSize(_tmpVoiceSize);
            final int _tmpVoiceRead;
            _tmpVoiceRead = _cursor.getInt(_cursorIndexOfVoiceRead);
            _item.setVoiceRead(_tmpVoiceRead);
            final String _tmpLocationImage;
            _tmpLocationImage = _cursor.getString(_cursorIndexOfLocationImage);
            _item.setLocationImage(_tmpLocationImage);
            final String _tmpLocationTitle;
            _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
            _item.setLocationTitle(_tmpLocationTitle);
            final String _tmpLocationDesc;
            _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
            _item.setLocationDesc(_tmpLocationDesc);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            _item.setLocationLatitude(_tmpLocationLatitude);
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            _item.setLocationLongitude(_tmpLocationLongitude);
            final String _tmpCustomData;
            _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
            _item.setCustomData(_tmpCustomData);
            _result.add(_item);
          }
          // Returned in SQLite's order, since the query has no ORDER BY.
          return _result;
        } finally {
          // The statement is kept for later runs; only the cursor closes.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Matches content with SQL LIKE, using query exactly as given. No wildcards are added, so "hi"
   * finds only content equal to "hi" (ignoring ASCII case under SQLite's default), while "%hi%"
   * finds any content containing it. A % or _ inside the query acts as a wildcard. Rows with NULL
   * content never match, and a null query matches nothing.
   */
  @Override
  public List<Message2> searchMessage(String belongId, String conversationId, String query) {
    // The search is limited to one belong_id and conversation_id pair before LIKE is applied.
    final String _sql = "SELECT * FROM message WHERE belong_id=? AND conversation_id=? AND content LIKE ?";
    // Three arguments: belong_id, conversation_id and the pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (belongId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongId);
    }
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    _argIndex = 3;
    // The pattern is bound as data, so quotes or SQL keywords in it are matched as text and never
    // run as SQL.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Blocking read, checked before the query opens.
    database.assertNotSuspendingTransaction();
    // Runs once; the result is not observed for later changes.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Resolved by name, the same as in the other reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBelongID = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
      final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
      final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfReceiverID = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "image_format");
      final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
      final int _cursorIndexOfImageThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_width");
      final int _cursorIndexOfImageThumbHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_height");
      final int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_large_url");
      final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_url");
      final int _cursorIndexOfImageOriginSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_size");
      final int _cursorIndexOfVideoSnapshotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_url");
      final int _cursorIndexOfVideoSnapshotWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_width");
      final int _cursorIndexOfVideoSnapshotHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_height");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
      final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_duration");
      final int _cursorIndexOfVoiceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
      final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_state");
      final int _cursorIndexOfLocationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "location_image_path");
      final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_title");
      final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "location_desc");
      final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
      final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_data");
      // An empty list when nothing matches.
      final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message2 _item;
        _item = new Message2();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpBelongID;
        _tmpBelongID = _cursor.getString(_cursorIndexOfBelongID);
        _item.setBelongID(_tmpBelongID);
        final String _tmpConversationID;
        _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
        _item.setConversationID(_tmpConversationID);
        final String _tmpSenderID;
        _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
        _item.setSenderID(_tmpSenderID);
        final String _tmpReceiverID;
        _tmpReceiverID = _cursor.getString(_cursorIndexOfReceiverID);
        _item.setReceiverID(_tmpReceiverID);
        final String _tmpText;
        // content is the column the LIKE was applied to.
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpImageFormat;
        _tmpImageFormat = _cursor.getString(_cursorIndexOfImageFormat);
        _item.setImageFormat(_tmpImageFormat);
        final String _tmpImageThumbUrl;
        _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
        _item.setImageThumbUrl(_tmpImageThumbUrl);
        final Integer _tmpImageThumbWidth;
        if (_cursor.isNull(_cursorIndexOfImageThumbWidth)) {
          _tmpImageThumbWidth = null;
        } else {
          _tmpImageThumbWidth = _cursor.getInt(_cursorIndexOfImageThumbWidth);
        }
        _item.setImageThumbWidth(_tmpImageThumbWidth);
        final Integer _tmpImageThumbHeight;
        if (_cursor.isNull(_cursorIndexOfImageThumbHeight)) {
          _tmpImageThumbHeight = null;
        } else {
          _tmpImageThumbHeight = _cursor.getInt(_cursorIndexOfImageThumbHeight);
        }
        _item.setImageThumbHeight(_tmpImageThumbHeight);
        final String _tmpImageLargeUrl;
        _tmpImageLargeUrl = _cursor.getString(_cursorIndexOfImageLargeUrl);
        _item.setImageLargeUrl(_tmpImageLargeUrl);
        final String _tmpImageOriginUrl;
        _tmpImageOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
        _item.setImageOriginUrl(_tmpImageOriginUrl);
        final Long _tmpImageOriginSize;
        if (_cursor.isNull(_cursorIndexOfImageOriginSize)) {
          _tmpImageOriginSize = null;
        } else {
          _tmpImageOriginSize = _cursor.getLong(_cursorIndexOfImageOriginSize);
        }
        _item.setImageOriginSize(_tmpImageOriginSize);
        final String _tmpVideoSnapshotUrl;
        _tmpVideoSnapshotUrl = _cursor.getString(_cursorIndexOfVideoSnapshotUrl);
        _item.setVideoSnapshotUrl(_tmpVideoSnapshotUrl);
        final Long _tmpVideoSnapshotWidth;
        if (_cursor.isNull(_cursorIndexOfVideoSnapshotWidth)) {
          _tmpVideoSnapshotWidth = null;
        } else {
          _tmpVideoSnapshotWidth = _cursor.getLong(_cursorIndexOfVideoSnapshotWidth);
        }
        _item.setVideoSnapshotWidth(_tmpVideoSnapshotWidth);
        final Long _tmpVideoSnapshotHeight;
        if (_cursor.isNull(_cursorIndexOfVideoSnapshotHeight)) {
          _tmpVideoSnapshotHeight = null;
        } else {
          _tmpVideoSnapshotHeight = _cursor.getLong(_cursorIndexOfVideoSnapshotHeight);
        }
        _item.setVideoSnapshotHeight(_tmpVideoSnapshotHeight);
        final long _tmpVideoDuration;
        _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        _item.setVideoDuration(_tmpVideoDuration);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.setVideoPath(_tmpVideoPath);
        final String _tmpVoicePath;
        _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
        _item.setVoicePath(_tmpVoicePath);
        final Long _tmpVoiceDuration;
        if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
          _tmpVoiceDuration = null;
        } else {
          _tmpVoiceDuration = _cursor.getLong(_cursorIndexOfVoiceDuration);
        }
        _item.setVoiceDuration(_tmpVoiceDuration);
        final Long _tmpVoiceSize;
        if (_cursor.isNull(_cursorIndexOfVoiceSize)) {
          _tmpVoiceSize = null;
        } else {
          _tmpVoiceSize = _cursor.getLong(_cursorIndexOfVoiceSize);
        }
        _item.setVoiceSize(_tmpVoiceSize);
        final int _tmpVoiceRead;
        _tmpVoiceRead = _cursor.getInt(_cursorIndexOfVoiceRead);
        _item.setVoiceRead(_tmpVoiceRead);
        final String _tmpLocationImage;
        _tmpLocationImage = _cursor.getString(_cursorIndexOfLocationImage);
        _item.setLocationImage(_tmpLocationImage);
        final String _tmpLocationTitle;
        _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
        _item.setLocationTitle(_tmpLocationTitle);
        final String _tmpLocationDesc;
        _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
        _item.setLocationDesc(_tmpLocationDesc);
        final Double _tmpLocationLatitude;
        if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
          _tmpLocationLatitude = null;
        } else {
          _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
        }
        _item.setLocationLatitude(_tmpLocationLatitude);
        final Double _tmpLocationLongitude;
        if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
          _tmpLocationLongitude = null;
        } else {
          _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
        }
        _item.setLocationLongitude(_tmpLocationLongitude);
        final String _tmpCustomData;
        _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        _item.setCustomData(_tmpCustomData);
        // Rows are appended in the order SQLite returned them, with no ordering applied.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed, even on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every message in the table across all belong_id and conversation_id values, and emits
   * again on each change to it. With no filter or ORDER BY, each emission reads and copies the
   * whole table, so the cost of each emission grows with the total number of messages.
   */
  @Override
  public Flowable<List<Message2>> getMessages() {
    final String _sql = "SELECT * FROM message ";
    // Zero arguments, yet the query still comes from the pool and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table it reads, so its own result changes trigger its next emission.
    return RxRoom.createFlowable(database, false, new String[]{"message"}, new Callable<List<Message2>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Message2> call() throws Exception {
        // The full-table cursor is reopened on every run.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBelongID = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
          final int _cursorIndexOfConversationID = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfSenderID = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfReceiverID = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfImageFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "image_format");
          final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_url");
          final int _cursorIndexOfImageThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_width");
          final int _cursorIndexOfImageThumbHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_height");
          final int _cursorIndexOfImageLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_large_url");
          final int _cursorIndexOfImageOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_url");
          final int _cursorIndexOfImageOriginSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_origin_size");
          final int _cursorIndexOfVideoSnapshotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_url");
          final int _cursorIndexOfVideoSnapshotWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_width");
          final int _cursorIndexOfVideoSnapshotHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_snapshot_height");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
          final int _cursorIndexOfVoicePath = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_path");
          final int _cursorIndexOfVoiceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_duration");
          final int _cursorIndexOfVoiceSize = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_size");
          final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_state");
          final int _cursorIndexOfLocationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "location_image_path");
          final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "location_title");
          final int _cursorIndexOfLocationDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "location_desc");
          final int _cursorIndexOfLocationLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_latitude");
          final int _cursorIndexOfLocationLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "location_longitude");
          final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_data");
          // Sized to the whole table on each run.
          final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message2 _item;
            _item = new Message2();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpBelongID;
            _tmpBelongID = _cursor.getString(_cursorIndexOfBelongID);
            _item.setBelongID(_tmpBelongID);
            final String _tmpConversationID;
            _tmpConversationID = _cursor.getString(_cursorIndexOfConversationID);
            _item.setConversationID(_tmpConversationID);
            final String _tmpSenderID;
            _tmpSenderID = _cursor.getString(_cursorIndexOfSenderID);
            _item.setSenderID(_tmpSenderID);
            final String _tmpReceiverID;
            _tmpReceiverID = _cursor.getString(_cursorIndexOfReceiverID);
            _item.setReceiverID(_tmpReceiverID);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            _item.setText(_tmpText);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.setImagePath(_tmpImagePath);
            final String _tmpImageFormat;
            _tmpImageFormat = _cursor.getString(_cursorIndexOfImageFormat);
            _item.setImageFormat(_tmpImageFormat);
            final String _tmpImageThumbUrl;
            _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
            _item.setImageThumbUrl(_tmpImageThumbUrl);
            final Integer _tmpImageThumbWidth;
            if (_cursor.isNull(_cursorIndexOfImageThumbWidth)) {
              _tmpImageThumbWidth = null;
            } else {
              _tmpImageThumbWidth = _cursor.getInt(_cursorIndexOfImageThumbWidth);
            }
            _item.setImageThumbWidth(_tmpImageThumbWidth);
            final Integer _tmpImageThumbHeight;
            if (_cursor.isNull(_cursorIndexOfImageThumbHeight)) {
              _tmpImageThumbHeight = null;
            } else {
              _tmpImageThumbHeight = _cursor.getInt(_cursorIndexOfImageThumbHeight);
            }
            _item.setImageThumbHeight(_tmpImageThumbHeight);
            final String _tmpImageLargeUrl;
            _tmpImageLargeUrl = _cursor.getString(_cursorIndexOfImageLargeUrl);
            _item.setImageLargeUrl(_tmpImageLargeUrl);
            final String _tmpImageOriginUrl;
            _tmpImageOriginUrl = _cursor.getString(_cursorIndexOfImageOriginUrl);
            _item.setImageOriginUrl(_tmpImageOriginUrl);
            final Long _tmpImageOriginSize;
            if (_cursor.isNull(_cursorIndexOfImageOriginSize)) {
              _tmpImageOriginSize = null;
            } else {
              _tmpImageOriginSize = _cursor.getLong(_cursorIndexOfImageOriginSize);
            }
            _item.setImageOriginSize(_tmpImageOriginSize);
            final String _tmpVideoSnapshotUrl;
            _tmpVideoSnapshotUrl = _cursor.getString(_cursorIndexOfVideoSnapshotUrl);
            _item.setVideoSnapshotUrl(_tmpVideoSnapshotUrl);
            final Long _tmpVideoSnapshotWidth;
            if (_cursor.isNull(_cursorIndexOfVideoSnapshotWidth)) {
              _tmpVideoSnapshotWidth = null;
            } else {
              _tmpVideoSnapshotWidth = _cursor.getLong(_cursorIndexOfVideoSnapshotWidth);
            }
            _item.setVideoSnapshotWidth(_tmpVideoSnapshotWidth);
            final Long _tmpVideoSnapshotHeight;
            if (_cursor.isNull(_cursorIndexOfVideoSnapshotHeight)) {
              _tmpVideoSnapshotHeight = null;
            } else {
              _tmpVideoSnapshotHeight = _cursor.getLong(_cursorIndexOfVideoSnapshotHeight);
            }
            _item.setVideoSnapshotHeight(_tmpVideoSnapshotHeight);
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideoPath(_tmpVideoPath);
            final String _tmpVoicePath;
            _tmpVoicePath = _cursor.getString(_cursorIndexOfVoicePath);
            _item.setVoicePath(_tmpVoicePath);
            final Long _tmpVoiceDuration;
            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
              _tmpVoiceDuration = null;
            } else {
              _tmpVoiceDuration = _cursor.getLong(_cursorIndexOfVoiceDuration);
            }
            _item.setVoiceDuration(_tmpVoiceDuration);
            final Long _tmpVoiceSize;
            if (_cursor.isNull(_cursorIndexOfVoiceSize)) {
              _tmpVoiceSize = null;
            } else {
              _tmpVoiceSize = _cursor.getLong(_cursorIndexOfVoiceSize);
            }
            _item.setVoiceSize(_tmpVoiceSize);
            final int _tmpVoiceRead;
            _tmpVoiceRead = _cursor.getInt(_cursorIndexOfVoiceRead);
            _item.setVoiceRead(_tmpVoiceRead);
            final String _tmpLocationImage;
            _tmpLocationImage = _cursor.getString(_cursorIndexOfLocationImage);
            _item.setLocationImage(_tmpLocationImage);
            final String _tmpLocationTitle;
            _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
            _item.setLocationTitle(_tmpLocationTitle);
            final String _tmpLocationDesc;
            _tmpLocationDesc = _cursor.getString(_cursorIndexOfLocationDesc);
            _item.setLocationDesc(_tmpLocationDesc);
            final Double _tmpLocationLatitude;
            if (_cursor.isNull(_cursorIndexOfLocationLatitude)) {
              _tmpLocationLatitude = null;
            } else {
              _tmpLocationLatitude = _cursor.getDouble(_cursorIndexOfLocationLatitude);
            }
            _item.setLocationLatitude(_tmpLocationLatitude);
            final Double _tmpLocationLongitude;
            if (_cursor.isNull(_cursorIndexOfLocationLongitude)) {
              _tmpLocationLongitude = null;
            } else {
              _tmpLocationLongitude = _cursor.getDouble(_cursorIndexOfLocationLongitude);
            }
            _item.setLocationLongitude(_tmpLocationLongitude);
            final String _tmpCustomData;
            _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
            _item.setCustomData(_tmpCustomData);
            _result.add(_item);
          }
          // Returns every message in SQLite's order.
          return _result;
        } finally {
          // Closes the cursor; the statement stays for reuse.
          _cursor.close();
        }
      }
    });
  }

  /** Runs one write statement in a transaction; String / Integer / Boolean arguments bind in order, null binds NULL. */
  private int executeWrite(String sql, Object... args) {
    // The same suspending-transaction check as the other writes, done before compiling.
    database.assertNotSuspendingTransaction();
    // Compiles a new statement on every call instead of using a shared one, so it must be closed
    // in the outer finally.
    final SupportSQLiteStatement _stmt = database.compileStatement(sql);
    try {
      // Bind indexes are i + 1 because SQLite numbers placeholders from 1. For example,
      // executeWrite(sql, "c7", 3, true, null) binds "c7" at 1, 3 at 2, 1 at 3 and NULL at 4.
      for (int i = 0; i < args.length; i++) {
        if (args[i] == null) {
          _stmt.bindNull(i + 1);
        } else if (args[i] instanceof Boolean) {
          // true is stored as 1 and false as 0.
          _stmt.bindLong(i + 1, ((Boolean) args[i]) ? 1 : 0);
        } else if (args[i] instanceof Integer) {
          // Integer values are widened to long for binding.
          _stmt.bindLong(i + 1, (Integer) args[i]);
        } else {
          // Any other type, Long and Double included, is bound as its toString text, and the
          // column's affinity then decides how SQLite stores it.
          _stmt.bindString(i + 1, args[i].toString());
        }
      }
      // The transaction opens only after every bind has succeeded, so a bind failure never leaves
      // a transaction open.
      database.beginTransaction();
      try {
        // The number of rows changed or deleted, handed back to the caller.
        final int _count = _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
        return _count;
      } finally {
        // Rolls back if executeUpdateDelete threw, otherwise commits.
        database.endTransaction();
      }
    } finally {
      // Closing runs after the transaction has ended, whether or not the write succeeded. An
      // IOException from close is caught so it cannot replace the returned count or an earlier
      // exception.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Deletes every message in the conversation whatever its belong_id, unlike deleteMessages, which
   * also requires belong_id to match. A null conversationID binds NULL and deletes nothing. The
   * deleted-row count from executeWrite is dropped, and like the other writes this triggers a
   * re-run of any live Flowable read.
   */
  @Override
  public void deleteMessage(String conversationID) {
    executeWrite("DELETE FROM message WHERE conversation_id =?", conversationID);
  }
}
