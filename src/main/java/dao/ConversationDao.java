/*
 * Room data-access interface for the conversation table, where each row is found by an owner id
 * (belong_id), a conversation id and a numeric type. Reads come three ways: blocking calls return
 * a row or list at once, and RxJava Flowables and LiveData are re-emitted by Room when the table
 * changes. Writes either replace whole entities or patch single columns with UPDATEs that match
 * the same three keys.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.group.model.Conversation;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ConversationDao {

    /**
     * Blocking lookup by the full key that returns null when no row matches. The next two methods
     * run the same query with the type fixed at 1 or 2.
     */
    @Nullable
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID AND conversation_type = :conversationType AND conversation_id =:id ")
    Conversation executeConversation(@NotNull String belongID, @NotNull String id, int conversationType);

    @Nullable
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID AND conversation_type = 1 AND conversation_id =:id ")
    Conversation getSingleConversation(@NotNull String belongID, @NotNull String id);

    @Nullable
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID AND conversation_type = 2 AND conversation_id =:id ")
    Conversation getGroupConversation(@NotNull String belongID, @NotNull String id);

    /**
     * Room emits again on each change to the conversation table; when no row matches, this
     * Flowable emits nothing rather than null.
     */
    @NotNull
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID AND conversation_type = :conversationType AND conversation_id =:id ")
    Flowable<Conversation> getConversation(@NotNull String belongID, @NotNull String id, int conversationType);

    @NotNull
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID")
    Flowable<List<Conversation>> getConversations(@NotNull String belongID);

    @NotNull
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID")
    LiveData<List<Conversation>> getAllConversation(@NotNull String belongID);

    @NotNull
    @Query("SELECT * FROM conversation WHERE belong_id =:belongID")
    List<Conversation> executeConversations(@NotNull String belongID);

    @Update
    void updateConversation(@NotNull Conversation conversation);

    /**
     * REPLACE deletes any row with a clashing key before inserting, so this call also works as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertConversation(@NotNull Conversation conversation);

    @Delete
    void deleteConversation(@NotNull Conversation conversation);

    @Query("DELETE FROM conversation")
    void deleteAllConversation();

    /**
     * Stores the draft text in last_msg together with its tip type; a key that matches no row
     * changes nothing.
     */
    @Query("UPDATE conversation SET last_msg =:draft,tip_type =:tipType WHERE belong_id =:belongID AND conversation_id =:id AND conversation_type =:conversationType")
    void updateConversationDraft(@NotNull String belongID, @NotNull String id, int conversationType, @NotNull String draft, int tipType);

    /**
     * The argument order differs from the other updates here: tipType comes before
     * conversationType.
     */
    @Query("UPDATE conversation SET tip_type =:tipType WHERE belong_id =:belongID AND conversation_id =:conversationID AND conversation_type =:conversationType")
    void updateConversationTipType(@NotNull String belongID, @NotNull String conversationID, int tipType, int conversationType);

    @Query("UPDATE conversation SET avatar =:avatar WHERE belong_id =:belongID AND conversation_id =:id AND conversation_type =:conversationType")
    void updateConversationAvatar(@NotNull String belongID, @NotNull String id, int conversationType, @NotNull String avatar);

    @Query("UPDATE conversation SET name =:conversationName WHERE belong_id =:belongID AND conversation_id =:id AND conversation_type =:conversationType")
    void updateConversationName(@NotNull String belongID, @NotNull String id, int conversationType, @NotNull String conversationName);
}
