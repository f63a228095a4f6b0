/*
 * Declares the Room database that stores conversations, groups, group members, friends, user info
 * and messages, and hands out one DAO per area. A single process-wide instance is created lazily.
 * Access goes through Companion.getInstance, which uses a volatile field and a lock for
 * double-checked creation. The static getInstance delegates to that same path.
 */
package com.lordefen.imsdk.model.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.ConversationDao;
import dao.FriendDao;
import dao.GroupDao;
import dao.GroupMemberDao;
import dao.MessageDao;
import dao.UserDao;

import app.group.model.Conversation;
import app.group.model.Friend;
import app.group.model.Group2;
import app.group.model.GroupMember;
import app.group.model.Message2;
import app.group.model.UserInfo;

/**
 * Changing any entity schema requires raising version and adding a migration; otherwise Room fails
 * when it opens the existing file.
 */
@Database(entities = {Conversation.class, Group2.class, GroupMember.class, Friend.class, UserInfo.class, Message2.class}, version = 1)
abstract public class IMDatabase extends RoomDatabase {

    // The on-disk file name; changing it makes Room open a new, empty database instead of the
    // existing data.
    public static final String DB_NAME = "mellabex_im.db";
    // volatile makes a fully built instance visible to threads that read it outside the lock in
    // getInstance.
    public static volatile IMDatabase instance;
    public static final Companion Companion = new Companion();
    // Shared monitor that serialises the first creation of the database.
    public static final Object LOCK = new Object();

    abstract public FriendDao friendDao();
    abstract public ConversationDao conversationDao();
    abstract public MessageDao messageDao();
    abstract public GroupDao groupDao();
    abstract public GroupMemberDao groupMemberDao();
    abstract public UserDao userDao();

    /** The same database for Kotlin callers, which read Companion as the nested class. */
    public static IMDatabase getInstance(@NonNull Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {

        public final IMDatabase getInstance(@NonNull Context context) {
            // The unlocked check skips locking once the database exists. The second check inside
            // the lock stops two threads that both saw null from building two databases.
            if (instance == null) {
                synchronized (LOCK) {
                    if (instance == null) {
                        instance = buildDatabase(context);
                    }
                }
            }

            return instance;
        }

        private IMDatabase buildDatabase(Context context) {
            // No migrations or fallback are configured, so opening an older schema version fails
            // rather than dropping data.
            return Room.databaseBuilder(context, IMDatabase.class, DB_NAME)
                    .build();
        }
    }
}
