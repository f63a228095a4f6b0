/*
 * Declares the Room queries for the message table, with most lookups scoped by both belong_id and
 * conversation_id. Reads come either as Flowables that re-emit when the table changes or as
 * blocking lists. The paged getMessages returns the newest messages first, skips start rows and
 * takes count rows.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.group.model.Message2;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface MessageDao {
    //插入消息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(@NotNull Message2 msg);

    //更新消息
    @Update
    void updateMessage(@NotNull Message2 msg);

    //根据一个会话用户id和当前登录用户获取消息
    @Query("SELECT * FROM message WHERE conversation_id=:conversationID AND belong_id=:belongID")
    @NotNull
    Flowable<List<Message2>> getMessages(@NotNull String belongID, @NotNull String conversationID);

    //根据一个会话用户id和当前登录用户获取消息
    @Query("SELECT * FROM message WHERE conversation_id=:conversationID AND belong_id=:belongID ORDER BY timestamp DESC LIMIT :count OFFSET :start")
    @NotNull
    List<Message2>  getMessages(@NotNull String belongID, @NotNull String conversationID, int start, int count) ;

    //根据一个会话用户id和当前登录用户删除对应消息
    @Query("DELETE FROM message WHERE belong_id =:belongID AND conversation_id =:conversationID")
    void deleteMessages(@NotNull String belongID, @NotNull String conversationID);

    //删除与一个会话用户的全部消息
    @Query("DELETE FROM message WHERE conversation_id =:conversationID")
    void deleteMessage(@NotNull String conversationID);

    /**
     * Returns every message of every conversation and owner, with no filter.
     */
    @Query("SELECT * FROM message ")
    @NotNull
    Flowable<List<Message2>> getMessages();

    /**
     * Changes only the status column of the row whose message_id matches; an unknown id updates
     * nothing.
     */
    @Query("UPDATE message SET status=:status WHERE message_id=:id")
    void updateMessageStatus(int status, @NotNull String id);

    /**
     * keyword is used as the whole LIKE pattern, so callers add wildcards themselves. For example,
     * "%hi%" matches any content containing hi, while "hi" matches only content equal to hi,
     * ignoring ASCII case in SQLite.
     */
    @Query("SELECT * FROM message WHERE belong_id=:belongID AND conversation_id=:conversationID AND content LIKE :keyword")
    @NotNull
    List<Message2> searchMessage(@NotNull String belongID, @NotNull String conversationID, @NotNull String keyword);

    // 获取图片消息
    @Query("SELECT * FROM message WHERE belong_id=:belongID AND conversation_id=:conversationID AND type BETWEEN 5 AND 6")
    @NotNull
    Flowable<List<Message2>> getImageMessage(@NotNull String belongID, @NotNull String conversationID);

}
