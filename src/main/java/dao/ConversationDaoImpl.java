/*
 * Maps Conversation objects to the conversation table and back through Room's statement and cursor
 * helpers. Whole-object writes go through the three entity adapters built in the constructor, and
 * two of them share bindAll, so those statements bind the twelve columns in COLUMNS order; the
 * single-column updates go through execute. Reads build a pooled RoomSQLiteQuery with query, turn
 * the cursor into objects with readAll and keep only the first row where one row is wanted.
 * One-shot reads release their statement at once, while the Flowable and LiveData reads keep
 * theirs and re-run it whenever the conversation table changes.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.group.model.Conversation;
import io.reactivex.Flowable;

/** Room-style implementation of ConversationDao (the database names it in IMDatabase_Impl). */
public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Every public method runs its statements on this database, and each write runs inside its own
     * transaction.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;
    private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;
    private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllConversation;

    /**
     * Placeholder n binds the n-th name here, so is_sticky is place 10. Adding a column means
     * changing this list, the VALUES count, the update SQL, bindAll and readAll together.
     */
    private static final String COLUMNS = "`conversation_id`,`belong_id`,`conversation_type`,`avatar`,`name`,`last_msg`,`last_msg_time`,`unread_count`,`is_invalid`,`is_sticky`,`is_mute_note`,`tip_type`";

    public ConversationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
            @Override
            public String createQuery() {
                // On a clash with an existing row the old row is replaced instead of the insert
                // failing, so insertConversation also acts as an upsert.
                return "INSERT OR REPLACE INTO `conversation` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Conversation value) {
                bindAll(stmt, value);
            }
        };
        this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
            @Override
            public String createQuery() {
                // Only the two id parts are bound, so the delete removes the row with this
                // conversation_id and belong_id whatever its other fields hold.
                return "DELETE FROM `conversation` WHERE `conversation_id` = ? AND `belong_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Conversation value) {
                bindString(stmt, 1, value.getConversationID());
                bindString(stmt, 2, value.getBelongID());
            }
        };
        this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement; when no row matches,
                // nothing is updated and nothing fails.
                return "UPDATE OR ABORT `conversation` SET `conversation_id` = ?,`belong_id` = ?,`conversation_type` = ?,`avatar` = ?,`name` = ?,`last_msg` = ?,`last_msg_time` = ?,`unread_count` = ?,`is_invalid` = ?,`is_sticky` = ?,`is_mute_note` = ?,`tip_type` = ? WHERE `conversation_id` = ? AND `belong_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Conversation value) {
                bindAll(stmt, value);
                // Places 13 and 14 fill the WHERE clause with the same ids that bindAll put in
                // places 1 and 2. The update therefore finds the row by the object's own ids and
                // writes those key columns back unchanged.
                bindString(stmt, 13, value.getConversationID());
                bindString(stmt, 14, value.getBelongID());
            }
        };
        this.__preparedStmtOfDeleteAllConversation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no belong_id filter, so it clears the rows of every belong_id, not just one.
                return "DELETE FROM conversation";
            }
        };
    }

    /**
     * A null Java string goes in as SQL NULL instead of being passed to bindString, and readAll's
     * getString then returns null for that column.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Booleans are stored as 1 or 0 and read back by readAll as value != 0. For example, a sticky,
     * muted conversation that is not invalid binds 0 at place 9 and 1 at places 10 and 11.
     */
    private static void bindAll(SupportSQLiteStatement stmt, Conversation value) {
        bindString(stmt, 1, value.getConversationID());
        bindString(stmt, 2, value.getBelongID());
        stmt.bindLong(3, value.getConversationType());
        bindString(stmt, 4, value.getAvatar());
        bindString(stmt, 5, value.getName());
        bindString(stmt, 6, value.getLastMsg());
        stmt.bindLong(7, value.getLastMsgTime());
        stmt.bindLong(8, value.getUnreadCount());
        stmt.bindLong(9, value.isInvalid() ? 1 : 0);
        stmt.bindLong(10, value.isSticky() ? 1 : 0);
        stmt.bindLong(11, value.isMuteNOTE() ? 1 : 0);
        stmt.bindLong(12, value.getTipType());
    }

    /**
     * Looks up each column by name once and throws if the query did not return it. It then builds
     * one Conversation per row in cursor order, and an empty cursor gives an empty list, never
     * null.
     */
    private static List<Conversation> readAll(Cursor _cursor) {
        final int iId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
        final int iBelong = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_id");
        final int iType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
        final int iAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int iName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int iLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg");
        final int iLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_msg_time");
        final int iUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
        final int iInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invalid");
        final int iSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sticky");
        final int iMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_note");
        final int iTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip_type");
        final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            _result.add(new Conversation(_cursor.getString(iId), _cursor.getString(iBelong), _cursor.getInt(iType),
                    _cursor.getString(iAvatar), _cursor.getString(iName), _cursor.getString(iLastMsg), _cursor.getLong(iLastTime),
                    _cursor.getInt(iUnread), _cursor.getInt(iInvalid) != 0, _cursor.getInt(iSticky) != 0,
                    _cursor.getInt(iMute) != 0, _cursor.getInt(iTip)));
        }
        return _result;
    }

    /**
     * Binds the arguments at 1-based places in the order given: null as SQL NULL, Integer as a
     * long and anything else through toString. The statement comes from Room's pool, so the caller
     * or run must release it.
     */
    private static RoomSQLiteQuery query(String sql, Object... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else if (args[i] instanceof Integer) {
                _statement.bindLong(i + 1, (Integer) args[i]);
            } else {
                _statement.bindString(i + 1, args[i].toString());
            }
        }
        return _statement;
    }

    /**
     * The cursor is closed in every case. Pass release as true for one-shot reads so the statement
     * returns to the pool at once. Pass false for observable reads, whose statement runs again on
     * each table change and is released in finalize.
     */
    private List<Conversation> run(RoomSQLiteQuery _statement, boolean release) {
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
     * Returns null when no row matched, otherwise the first row of the list.
     */
    private Conversation first(List<Conversation> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Arguments must be Integer, String or null and are bound at places 1, 2 and so on in order.
     * An Integer goes through bindLong, and any other non-null type fails the String cast with a
     * ClassCastException. The statement runs in its own transaction and is closed afterwards, and
     * an IOException on close is ignored.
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

    /**
     * The placeholders run belong_id, conversation_type, conversation_id, which is why callers
     * pass belongID, conversationType and id in that order instead of their own parameter order.
     */
    private static final String BY_KEY = "SELECT * FROM conversation WHERE belong_id =? AND conversation_type = ? AND conversation_id =? ";

    @Override
    public Conversation executeConversation(String belongID, String id, int conversationType) {
        __db.assertNotSuspendingTransaction();
        // The statement is released right after the read, and the result is null when nothing
        // matches.
        return first(run(query(BY_KEY, belongID, conversationType, id), true));
    }

    @Override
    public Conversation getSingleConversation(String belongID, String id) {
        // Same lookup with conversation_type fixed to 1.
        return executeConversation(belongID, id, 1);
    }

    @Override
    public Conversation getGroupConversation(String belongID, String id) {
        // Same lookup with conversation_type 2, so getGroupConversation(b, g) binds b, 2 and g.
        return executeConversation(belongID, id, 2);
    }

    @Override
    public Flowable<Conversation> getConversation(String belongID, String id, int conversationType) {
        // The statement is bound once here and reused for every emission, because RxRoom calls
        // call() again whenever the conversation table is invalidated. finalize returns the
        // statement to the pool when the callable is collected.
        final RoomSQLiteQuery _statement = query(BY_KEY, belongID, conversationType, id);
        return RxRoom.createFlowable(__db, false, new String[]{"conversation"}, new Callable<Conversation>() {
            @Override
            public Conversation call() {
                return first(run(_statement, false));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Conversation>> getConversations(String belongID) {
        // Emits all rows with this belong_id, in the order SQLite returns them, again after each
        // change to the table.
        final RoomSQLiteQuery _statement = query("SELECT * FROM conversation WHERE belong_id =?", belongID);
        return RxRoom.createFlowable(__db, false, new String[]{"conversation"}, new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() {
                return run(_statement, false);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Conversation>> getAllConversation(String belongID) {
        final RoomSQLiteQuery _statement = query("SELECT * FROM conversation WHERE belong_id =?", belongID);
        // Same query as getConversations, delivered as LiveData by the invalidation tracker; the
        // shared statement lives until finalize runs.
        return __db.getInvalidationTracker().createLiveData(new String[]{"conversation"}, false, new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() {
                return run(_statement, false);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<Conversation> executeConversations(String belongID) {
        __db.assertNotSuspendingTransaction();
        return run(query("SELECT * FROM conversation WHERE belong_id =?", belongID), true);
    }

    @Override
    public void updateConversation(Conversation conversation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            __updateAdapterOfConversation.handle(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertConversation(Conversation conversation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConversation.insert(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteConversation(Conversation conversation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfConversation.handle(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllConversation() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // returns to Room's pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversation.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllConversation.release(_stmt);
        }
    }

    @Override
    public void updateConversationDraft(String belongID, String id, int conversationType, String draft, int tipType) {
        // The draft text replaces last_msg and tipType replaces tip_type on the rows matched by
        // belong_id, conversation_id and type. The arguments follow the placeholder order, not the
        // parameter order.
        execute("UPDATE conversation SET last_msg =?,tip_type =? WHERE belong_id =? AND conversation_id =? AND conversation_type =?",
                draft, tipType, belongID, id, conversationType);
    }

    @Override
    public void updateConversationTipType(String belongID, String conversationID, int tipType, int conversationType) {
        // tipType is passed first because its placeholder comes first, even though it is the third
        // parameter.
        execute("UPDATE conversation SET tip_type =? WHERE belong_id =? AND conversation_id =? AND conversation_type =?",
                tipType, belongID, conversationID, conversationType);
    }

    @Override
    public void updateConversationAvatar(String belongID, String id, int conversationType, String avatar) {
        // avatar fills the SET place, then belongID, id and conversationType fill the WHERE places
        // in the SQL's order.
        execute("UPDATE conversation SET avatar =? WHERE belong_id =? AND conversation_id =? AND conversation_type =?",
                avatar, belongID, id, conversationType);
    }

    @Override
    public void updateConversationName(String belongID, String id, int conversationType, String conversationName) {
        // conversationName fills the SET place, followed by the three key values in the order the
        // WHERE clause names them.
        execute("UPDATE conversation SET name =? WHERE belong_id =? AND conversation_id =? AND conversation_type =?",
                conversationName, belongID, id, conversationType);
    }
}
