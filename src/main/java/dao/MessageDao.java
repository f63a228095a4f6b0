package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.group.model.Message2;
import fe.NonNull2;
import oa.ListFlowable;

import java.util.List;

/**
 * Message table access. REPLACE inserts overwrite a message whose key already exists.
 */
@Dao
public interface MessageDao {
    //插入消息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(@NonNull2 Message2 msg);

    //更新消息
    @Update
    void updateMessage(@NonNull2 Message2 msg);

    //根据一个会话用户id和当前登录用户获取消息
    @Query("SELECT * FROM message WHERE conversation_id=:conversationID AND belong_id=:belongID")
    @NonNull2
    ListFlowable<List<Message2>> getMessages(@NonNull2 String conversationID, @NonNull2 String belongID);

    //根据一个会话用户id和当前登录用户获取消息
    @Query("SELECT * FROM message WHERE conversation_id=:conversationID AND belong_id=:belongID ORDER BY timestamp DESC LIMIT :count OFFSET :start")
    @NonNull2
    List<Message2>  getMessages(@NonNull2 String conversationID,@NonNull2 String belongID, int count, int start) ;

    //根据一个会话用户id和当前登录用户删除对应消息
    @Query("DELETE FROM message WHERE belong_id =:belongID AND conversation_id =:conversationID")
    void deleteMessages(@NonNull2 String belongID, @NonNull2 String conversationID);

    /**
     * Emits every message of every conversation and owner, in no defined order, and re-emits on
     * any change to the table.
     */
    @Query("SELECT * FROM message ")
    @NonNull2
    ListFlowable<List<Message2>> getMessages();

    /**
     * Sets status on the message with this id only. An unknown id changes nothing.
     */
    @Query("UPDATE message SET status=:status WHERE message_id=:id")
    void updateMessageStatus(int status, @NonNull2 String id);

    /**
     * keyword is used as the LIKE pattern as given. Callers add % wildcards for a substring match.
     * SQLite LIKE ignores case only for ASCII letters.
     */
    @Query("SELECT * FROM message WHERE belong_id=:belongID AND conversation_id=:conversationID AND content LIKE :keyword")
    @NonNull2
    List<Message2> searchMessage(@NonNull2 String belongID, @NonNull2 String conversationID, @NonNull2 String keyword);

    // 获取图片消息
    @Query("SELECT * FROM message WHERE belong_id=:belongID AND conversation_id=:conversationID AND type BETWEEN 5 AND 6")
    @NonNull2
    ListFlowable<List<Message2>> getImageMessage(@NonNull2 String belongID, @NonNull2 String conversationID);

}
