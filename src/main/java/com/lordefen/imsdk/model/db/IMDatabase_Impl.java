/*
 * Room database implementation behind IMDatabase, covering six tables: conversation, group,
 * group_member, friend, users and Message. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates those tables, and createInvalidationTracker registers the same
 * table names for change observation. clearAllTables wipes their rows in one transaction. The six
 * getters each build one DAO on first use, passing this database into it. Room calls the two
 * create methods during setup, before any DAO runs a query, and all six getters use the database
 * object as their shared lock.
 */
package com.lordefen.imsdk.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ConversationDao;
import dao.ConversationDaoImpl;
import dao.FriendDao;
import dao.FriendDaoImpl;
import dao.GroupDao;
import dao.GroupDaoImpl;
import dao.GroupMemberDao;
import dao.GroupMemberDaoImpl;
import dao.MessageDao;
import dao.MessageDaoImpl;
import dao.UserDao;
import dao.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database that Room instantiates for IMDatabase. App code reaches tables only through
 * the DAO getters at the bottom.
 */
public final class IMDatabase_Impl extends IMDatabase {
   /**
    * Cached DAO instances, one field per getter, each null until first requested. They are
    * volatile so that a reference written inside a synchronized block is seen fully by threads
    * reading it on the unlocked fast path.
    */
   public volatile ConversationDao conversationDao;
   public volatile GroupDao groupDao;
   public volatile GroupMemberDao groupMemberDao;
   public volatile FriendDao friendDao;
   public volatile UserDao userDao;
   public volatile MessageDao messageDao;

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Schema version 1 goes to the delegate. On open, RoomOpenHelper compares the hash stored in
      // room_master_table with the first hash string passed below, and also accepts the second as
      // a legacy value. If neither matches, the open fails, which catches a schema change made
      // without a version bump.
      SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         // Runs when RoomOpenHelper creates a fresh file or rebuilds after dropAllTables. IF NOT
         // EXISTS keeps it harmless for tables already present.
         public void createAllTables(SupportSQLiteDatabase _db) {
            // A conversation row is keyed by the pair (conversation_id, belong_id). The same
            // conversation_id can therefore appear once per belong_id value, and inserting an
            // existing pair again is a primary key conflict.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`conversation_id` TEXT NOT NULL, `belong_id` TEXT NOT NULL, `conversation_type` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `last_msg` TEXT NOT NULL, `last_msg_time` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `is_invalid` INTEGER NOT NULL, `is_sticky` INTEGER NOT NULL, `is_mute_note` INTEGER NOT NULL, `tip_type` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`, `belong_id`))");
            // group is an SQL keyword, so the name has to stay backquoted in every statement that
            // names this table, as it is in the drop, delete and create statements here.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`id` INTEGER NOT NULL, `account` TEXT NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `qr_code` TEXT NOT NULL, `intro` TEXT NOT NULL, `notice` TEXT, `is_allow_join` INTEGER NOT NULL, `is_allow_friend` INTEGER NOT NULL, `is_allow_invite` INTEGER NOT NULL, `is_mute_note` INTEGER NOT NULL, `is_on_screen_names` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `group_member` (`group_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `is_hold` INTEGER NOT NULL, `user_avatar` TEXT NOT NULL, `alias` TEXT, `user_name` TEXT, `friend_alias` TEXT, PRIMARY KEY(`group_id`, `user_id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `friend` (`user_id` TEXT NOT NULL, `friend_id` TEXT NOT NULL, `friend_avatar` TEXT NOT NULL, `friend_name` TEXT NOT NULL, `alias` TEXT, `is_starred` INTEGER NOT NULL, `friend_first_letter` TEXT NOT NULL, PRIMARY KEY(`user_id`, `friend_id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `account` TEXT NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `qr_code` TEXT, `signature` TEXT, `art_account` TEXT, `gender` INTEGER NOT NULL, `is_allow_live` INTEGER NOT NULL, `is_first_login` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // One table holds every message kind. The image, video, voice and location columns are
            // mostly nullable, so a row fills only the ones it uses. video_duration and
            // voice_state are NOT NULL, however, and need a value on every row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`message_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `receiver_id` TEXT NOT NULL, `content` TEXT, `image_path` TEXT, `image_format` TEXT, `image_thumb_url` TEXT, `image_thumb_width` INTEGER, `image_thumb_height` INTEGER, `image_large_url` TEXT, `image_origin_url` TEXT, `image_origin_size` INTEGER, `video_snapshot_url` TEXT, `video_snapshot_width` INTEGER, `video_snapshot_height` INTEGER, `video_duration` INTEGER NOT NULL, `video_path` TEXT, `voice_path` TEXT, `voice_duration` INTEGER, `voice_size` INTEGER, `voice_state` INTEGER NOT NULL, `location_image_path` TEXT, `location_title` TEXT, `location_desc` TEXT, `location_latitude` REAL, `location_longitude` REAL, `custom_data` TEXT, PRIMARY KEY(`message_id`))");
            // room_master_table keeps a single fixed row whose identity_hash is what the open-time
            // identity check reads. INSERT OR REPLACE overwrites that row whenever the tables are
            // recreated.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '514827105a9cc290fbbb715d09ee8ce0')");
         }

         // Drops the six entity tables but not room_master_table, then tells each registered
         // callback that a destructive migration happened. Data is lost here, and createAllTables
         // rebuilds the empty tables and rewrites the hash row.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `conversation`");
            _db.execSQL("DROP TABLE IF EXISTS `group`");
            _db.execSQL("DROP TABLE IF EXISTS `group_member`");
            _db.execSQL("DROP TABLE IF EXISTS `friend`");
            _db.execSQL("DROP TABLE IF EXISTS `users`");
            _db.execSQL("DROP TABLE IF EXISTS `Message`");
            // The callback list may be null, so each callback loop in this delegate is guarded,
            // and each reads the size once before looping.
            if(IMDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = IMDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  ((Callback)IMDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         // Runs after createAllTables on a newly created file and only forwards to the registered
         // callbacks.
         public void onCreate(SupportSQLiteDatabase _db) {
            if(IMDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = IMDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  ((Callback)IMDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         public void onOpen(SupportSQLiteDatabase _db) {
            // Stores the open connection on the database first, so the database counts as open and
            // later operations use this connection.
            IMDatabase_Impl.this.mDatabase = _db;
            // Sets up the invalidation tracker on this connection before user onOpen callbacks
            // run, so it is ready before they touch the database.
            IMDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if(IMDatabase_Impl.this.mCallbacks != null) {
               int _i = 0;

               for(int _size = IMDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  ((Callback)IMDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes any FTS content-sync triggers before migrations run. This schema declares no
            // FTS tables, so nothing needs rebuilding afterwards.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         // Builds the expected TableInfo for each table, reads the live one from the file and
         // stops at the first mismatch. RoomOpenHelper turns a false result into an exception, so
         // a migration that leaves any table different from what createAllTables would produce
         // fails the open.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The map capacity equals the column count. Column arguments are name, type affinity,
            // NOT NULL flag, position in the primary key (0 when not part of it), default value
            // (none expected) and origin. Here conversation_id is 1 and belong_id is 2, the two
            // parts of the composite key.
            HashMap _columnsConversation = new HashMap(12);
            _columnsConversation.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, 1));
            _columnsConversation.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 2, null, 1));
            _columnsConversation.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
            _columnsConversation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsConversation.put("last_msg", new TableInfo.Column("last_msg", "TEXT", true, 0, null, 1));
            _columnsConversation.put("last_msg_time", new TableInfo.Column("last_msg_time", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("is_invalid", new TableInfo.Column("is_invalid", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("is_sticky", new TableInfo.Column("is_sticky", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("is_mute_note", new TableInfo.Column("is_mute_note", "INTEGER", true, 0, null, 1));
            _columnsConversation.put("tip_type", new TableInfo.Column("tip_type", "INTEGER", true, 0, null, 1));
            // The empty sets mean the file must have no foreign keys or indices on this table. An
            // index added by a migration would make the comparison unequal and fail validation,
            // and this holds for every table below.
            HashSet _foreignKeysConversation = new HashSet(0);
            HashSet _indicesConversation = new HashSet(0);
            TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
            // TableInfo.read inspects the live table through SQLite. A table missing from the file
            // reads back with no columns, so it can never equal the expected info.
            TableInfo _existingConversation = TableInfo.read(_db, "conversation");
            // Equality covers the table name, every column's name, affinity, NOT NULL flag, key
            // membership and default, plus foreign keys and indices. For example, a file lacking
            // tip_type has 11 columns and fails here.
            if(!_infoConversation.equals(_existingConversation)) {
               // The failure message names the table and its entity class, then prints the
               // expected and found descriptions, so the differing column can be spotted in the
               // exception text.
               return new RoomOpenHelper.ValidationResult(false, "conversation(com.lordefen.imsdk.model.entity.Conversation).\n Expected:\n" + _infoConversation + "\n" + " Found:\n" + _existingConversation);
            } else {
               // Each later table is checked only after the previous one matched, in the order
               // conversation, group, group_member, friend, users, Message.
               HashMap _columnsGroup = new HashMap(12);
               _columnsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
               _columnsGroup.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
               _columnsGroup.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
               _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
               _columnsGroup.put("qr_code", new TableInfo.Column("qr_code", "TEXT", true, 0, null, 1));
               _columnsGroup.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, 1));
               // notice is the one nullable column in group. Its false NOT NULL flag must agree
               // with the missing NOT NULL in the CREATE TABLE statement above.
               _columnsGroup.put("notice", new TableInfo.Column("notice", "TEXT", false, 0, null, 1));
               _columnsGroup.put("is_allow_join", new TableInfo.Column("is_allow_join", "INTEGER", true, 0, null, 1));
               _columnsGroup.put("is_allow_friend", new TableInfo.Column("is_allow_friend", "INTEGER", true, 0, null, 1));
               _columnsGroup.put("is_allow_invite", new TableInfo.Column("is_allow_invite", "INTEGER", true, 0, null, 1));
               _columnsGroup.put("is_mute_note", new TableInfo.Column("is_mute_note", "INTEGER", true, 0, null, 1));
               _columnsGroup.put("is_on_screen_names", new TableInfo.Column("is_on_screen_names", "INTEGER", true, 0, null, 1));
               HashSet _foreignKeysGroup = new HashSet(0);
               HashSet _indicesGroup = new HashSet(0);
               TableInfo _infoGroup = new TableInfo("group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
               TableInfo _existingGroup = TableInfo.read(_db, "group");
               if(!_infoGroup.equals(_existingGroup)) {
                  return new RoomOpenHelper.ValidationResult(false, "group(com.lordefen.imsdk.model.entity.Group).\n Expected:\n" + _infoGroup + "\n" + " Found:\n" + _existingGroup);
               } else {
                  // group_member, like conversation and friend, has a two-column key. group_id is
                  // position 1 and user_id is position 2, matching PRIMARY KEY(`group_id`,
                  // `user_id`).
                  HashMap _columnsGroupMember = new HashMap(7);
                  _columnsGroupMember.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, 1));
                  _columnsGroupMember.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, 1));
                  _columnsGroupMember.put("is_hold", new TableInfo.Column("is_hold", "INTEGER", true, 0, null, 1));
                  _columnsGroupMember.put("user_avatar", new TableInfo.Column("user_avatar", "TEXT", true, 0, null, 1));
                  _columnsGroupMember.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                  _columnsGroupMember.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                  _columnsGroupMember.put("friend_alias", new TableInfo.Column("friend_alias", "TEXT", false, 0, null, 1));
                  HashSet _foreignKeysGroupMember = new HashSet(0);
                  HashSet _indicesGroupMember = new HashSet(0);
                  TableInfo _infoGroupMember = new TableInfo("group_member", _columnsGroupMember, _foreignKeysGroupMember, _indicesGroupMember);
                  TableInfo _existingGroupMember = TableInfo.read(_db, "group_member");
                  if(!_infoGroupMember.equals(_existingGroupMember)) {
                     return new RoomOpenHelper.ValidationResult(false, "group_member(com.lordefen.imsdk.model.entity.GroupMember).\n Expected:\n" + _infoGroupMember + "\n" + " Found:\n" + _existingGroupMember);
                  } else {

                     // friend is keyed by (user_id, friend_id), so each user can hold one row per
                     // friend id. alias is the only nullable column.
                     HashMap _columnsFriend = new HashMap(7);
                     _columnsFriend.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
                     _columnsFriend.put("friend_id", new TableInfo.Column("friend_id", "TEXT", true, 2, null, 1));
                     _columnsFriend.put("friend_avatar", new TableInfo.Column("friend_avatar", "TEXT", true, 0, null, 1));
                     _columnsFriend.put("friend_name", new TableInfo.Column("friend_name", "TEXT", true, 0, null, 1));
                     _columnsFriend.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                     _columnsFriend.put("is_starred", new TableInfo.Column("is_starred", "INTEGER", true, 0, null, 1));
                     _columnsFriend.put("friend_first_letter", new TableInfo.Column("friend_first_letter", "TEXT", true, 0, null, 1));
                     HashSet _foreignKeysFriend = new HashSet(0);
                     HashSet _indicesFriend = new HashSet(0);
                     TableInfo _infoFriend = new TableInfo("friend", _columnsFriend, _foreignKeysFriend, _indicesFriend);
                     TableInfo _existingFriend = TableInfo.read(_db, "friend");
                     if(!_infoFriend.equals(_existingFriend)) {
                        return new RoomOpenHelper.ValidationResult(false, "friend(com.lordefen.imsdk.model.entity.Friend).\n Expected:\n" + _infoFriend + "\n" + " Found:\n" + _existingFriend);
                     } else {

                        // users has a single INTEGER key, id. qr_code, signature and art_account
                        // are nullable, while the remaining columns must be filled.
                        HashMap _columnsUsers = new HashMap(10);
                        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsUsers.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
                        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        _columnsUsers.put("qr_code", new TableInfo.Column("qr_code", "TEXT", false, 0, null, 1));
                        _columnsUsers.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, 1));
                        _columnsUsers.put("art_account", new TableInfo.Column("art_account", "TEXT", false, 0, null, 1));
                        _columnsUsers.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                        _columnsUsers.put("is_allow_live", new TableInfo.Column("is_allow_live", "INTEGER", true, 0, null, 1));
                        _columnsUsers.put("is_first_login", new TableInfo.Column("is_first_login","INTEGER", true,0, null, 1));
                        HashSet _foreignKeysUsers = new HashSet(0);
                        HashSet _indicesUsers = new HashSet(0);
                        TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                        TableInfo _existingUsers = TableInfo.read(_db, "users");
                        if(!_infoUsers.equals(_existingUsers)) {
                           return new RoomOpenHelper.ValidationResult(false, "users(com.lordefen.imsdk.model.entity.User).\n Expected:\n" + _infoUsers + "\n" + " Found:\n" + _existingUsers);
                        } else {
                           // The capacity of 32 equals the number of Message columns listed below.
                           HashMap _columnsMessage = new HashMap(32);
                           _columnsMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                           _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                           _columnsMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                           _columnsMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                           _columnsMessage.put("belong_id", new TableInfo.Column("belong_id", "TEXT", true, 0, null, 1));
                           _columnsMessage.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
                           _columnsMessage.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 0, null, 1));
                           _columnsMessage.put("receiver_id", new TableInfo.Column("receiver_id", "TEXT", true, 0, null, 1));
                           _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("image_format", new TableInfo.Column("image_format", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("image_thumb_url", new TableInfo.Column("image_thumb_url", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("image_thumb_width", new TableInfo.Column("image_thumb_width", "INTEGER", false, 0, null, 1));
                           _columnsMessage.put("image_thumb_height", new TableInfo.Column("image_thumb_height", "INTEGER", false, 0, null, 1));
                           _columnsMessage.put("image_large_url", new TableInfo.Column("image_large_url", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("image_origin_url", new TableInfo.Column("image_origin_url", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("image_origin_size", new TableInfo.Column("image_origin_size", "INTEGER", false, 0, null, 1));
                           _columnsMessage.put("video_snapshot_url", new TableInfo.Column("video_snapshot_url", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("video_snapshot_width", new TableInfo.Column("video_snapshot_width", "INTEGER", false, 0, null, 1));
                           _columnsMessage.put("video_snapshot_height", new TableInfo.Column("video_snapshot_height", "INTEGER", false, 0, null, 1));
                           // video_duration is declared NOT NULL although the other video columns
                           // are nullable. The flag here must stay in step with the CREATE TABLE
                           // statement.
                           _columnsMessage.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", true, 0, null, 1));
                           _columnsMessage.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("voice_path", new TableInfo.Column("voice_path", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("voice_duration", new TableInfo.Column("voice_duration", "INTEGER", false, 0, null, 1));
                           _columnsMessage.put("voice_size", new TableInfo.Column("voice_size", "INTEGER", false, 0, null, 1));
                           _columnsMessage.put("voice_state", new TableInfo.Column("voice_state", "INTEGER", true, 0, null, 1));
                           _columnsMessage.put("location_image_path", new TableInfo.Column("location_image_path", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("location_title", new TableInfo.Column("location_title", "TEXT", false, 0, null, 1));
                           _columnsMessage.put("location_desc", new TableInfo.Column("location_desc", "TEXT", false, 0, null, 1));
                           // REAL affinity is expected only for the two coordinate columns. Every
                           // other non-text column in Message is INTEGER.
                           _columnsMessage.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", false, 0, null, 1));
                           _columnsMessage.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", false, 0, null, 1));
                           _columnsMessage.put("custom_data", new TableInfo.Column("custom_data", "TEXT", false, 0, null, 1));
                           HashSet _foreignKeysMessage = new HashSet(0);
                           HashSet _indicesMessage = new HashSet(0);
                           TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                           TableInfo _existingMessage = TableInfo.read(_db, "Message");
                           if(!_infoMessage.equals(_existingMessage)) {
                              return new RoomOpenHelper.ValidationResult(false, "Message(com.lordefen.imsdk.model.entity.Message).\n Expected:\n" + _infoMessage + "\n" + " Found:\n" + _existingMessage);
                           } else {
                              // Reached only when all six tables matched, and a null message
                              // accompanies success.
                              return new RoomOpenHelper.ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }

         }

         // Nothing to restore after migration: onPreMigrate removed only FTS triggers, and this
         // schema has no FTS tables.
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }
      }, "514827105a9cc290fbbb715d09ee8ce0", "aa709de3baae4286e4d1b9e3a5bc7188");
      // The file name and the SQLite helper factory both come from the builder's configuration, so
      // the SQLite implementation is chosen there. The callback above is what makes the helper run
      // the create, open and migrate steps.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   /**
    * The shadow table and view maps are empty because the schema has no FTS tables or views.
    */
   public InvalidationTracker createInvalidationTracker() {
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      // The tracker knows only these names, so they must match the CREATE TABLE names exactly,
      // including the capital M in Message, for observers on those tables to work.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"conversation", "group", "group_member", "friend", "users", "Message"});
   }

   /**
    * Empties every entity table but keeps the schema and the identity hash row.
    * assertNotMainThread throws on the main thread unless main-thread queries were allowed when
    * building the database.
    */
   public void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         // All six DELETE statements share one transaction. If any of them throws,
         // setTransactionSuccessful is skipped and endTransaction rolls every delete back, so the
         // tables are never left half cleared.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `conversation`");
         _db.execSQL("DELETE FROM `group`");
         _db.execSQL("DELETE FROM `group_member`");
         _db.execSQL("DELETE FROM `friend`");
         _db.execSQL("DELETE FROM `users`");
         _db.execSQL("DELETE FROM `Message`");
         super.setTransactionSuccessful();
      } finally {
         // Runs whether or not the deletes succeeded, so the checkpoint and VACUUM below also run
         // after a rollback.
         super.endTransaction();
         // The FULL checkpoint copies the write-ahead log into the main database file. query
         // returns a cursor, which is closed at once because only the side effect is wanted.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite rejects VACUUM inside a transaction. If the caller wrapped this call in an outer
         // transaction, endTransaction leaves that transaction open, and the VACUUM that would
         // shrink the file is skipped.
         if(!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   /**
    * Lazily builds the conversation DAO. The unlocked first check lets later calls return the
    * cached instance without taking the lock.
    */
   public ConversationDao conversationDao() {
      if(this.conversationDao != null) {
         return this.conversationDao;
      } else {
         // Locks on the database object itself. The second null check inside the lock stops two
         // threads that both saw null from each building an instance, so every caller receives the
         // same one.
         synchronized(this) {
            if(this.conversationDao == null) {
               this.conversationDao = new ConversationDaoImpl(this);
            }

            return this.conversationDao;
         }
      }
   }

   /**
    * Same double-checked pattern as conversationDao, caching one GroupDaoImpl bound to this
    * database.
    */
   public GroupDao groupDao() {
      if(this.groupDao != null) {
         return this.groupDao;
      } else {
         synchronized(this) {
            if(this.groupDao == null) {
               this.groupDao = new GroupDaoImpl(this);
            }

            return this.groupDao;
         }
      }
   }

   /**
    * Returns the single GroupMemberDaoImpl, created under the database lock on the first call.
    */
   public GroupMemberDao groupMemberDao() {
      if(this.groupMemberDao != null) {
         return this.groupMemberDao;
      } else {
         synchronized(this) {
            if(this.groupMemberDao == null) {
               this.groupMemberDao = new GroupMemberDaoImpl(this);
            }

            return this.groupMemberDao;
         }
      }
   }

   /**
    * Builds FriendDaoImpl once and then returns the cached reference without locking.
    */
   public FriendDao friendDao() {
      if(this.friendDao != null) {
         return this.friendDao;
      } else {
         synchronized(this) {
            if(this.friendDao == null) {
               this.friendDao = new FriendDaoImpl(this);
            }

            return this.friendDao;
         }
      }
   }

   /**
    * Single UserDaoImpl per database, created on the first call that finds the field null.
    */
   public UserDao userDao() {
      if(this.userDao != null) {
         return this.userDao;
      } else {
         synchronized(this) {
            if(this.userDao == null) {
               this.userDao = new UserDaoImpl(this);
            }

            return this.userDao;
         }
      }
   }

   /**
    * Last of the six getters: returns the MessageDaoImpl created on first use and shared by every
    * later caller.
    */
   public MessageDao messageDao() {
      if(this.messageDao != null) {
         return this.messageDao;
      } else {
         synchronized(this) {
            if(this.messageDao == null) {
               this.messageDao = new MessageDaoImpl(this);
            }

            return this.messageDao;
         }
      }
   }
}
