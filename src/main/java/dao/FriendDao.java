/*
 * Room data-access interface for the friend table and its join with users. The detail queries pair
 * each users row whose account equals a friend_id with that friend's alias and starred flag, so a
 * friend with no users row is left out of them. Reads come as blocking calls, LiveData and RxJava
 * Flowables that Room refreshes when the queried tables change. Writes are whole-entity insert and
 * update, or single-row UPDATEs keyed by friend_id.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.FriendDetail;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface FriendDao {

    /**
     * Returns null when the id has no friend row or no users row with a matching account.
     */
    @Nullable
    @Query("SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id AND friend.friend_id =:friendID")
    FriendDetail executeDetailFriend(@NotNull String friendID);

    @NotNull
    @Query("SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id AND friend.friend_id =:friendID")
    LiveData<FriendDetail> getDetailFriendLiveData(@NotNull String friendID);

    @NotNull
    @Query("SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id AND friend.friend_id =:friendID")
    Flowable<FriendDetail> getDetailFriend(@NotNull String friendID);

    @NotNull
    @Query("SELECT users.*,friend.alias,friend.is_starred FROM users,friend WHERE users.account = friend.friend_id")
    List<FriendDetail> executeFriendDetail();

    @NotNull
    @Query("SELECT * FROM friend WHERE friend_id=:friendID")
    LiveData<app.group.model.Friend> getFriend(@NotNull String friendID);

    @NotNull
    @Query("SELECT * FROM friend WHERE friend_id=:friendID")
    Flowable<app.group.model.Friend> getSimpleFriend(@NotNull String friendID);

    @Nullable
    @Query("SELECT * FROM friend WHERE friend_id=:friendID")
    app.group.model.Friend executeFriend(@NotNull String friendID);

    @NotNull
    @Query("SELECT * FROM friend")
    List<app.group.model.Friend> executeFriends();

    @NotNull
    @Query("SELECT * FROM friend")
    Flowable<List<app.group.model.Friend>> getFriends();

    /**
     * The keyword is used as the LIKE pattern exactly as passed, so a caller who wants a substring
     * match must add the % wildcards; a row matches on either alias or friend_name.
     */
    @Nullable
    @Query("SELECT * FROM friend WHERE alias LIKE :keyword OR friend_name LIKE :keyword")
    List<app.group.model.Friend> searchFriends(@NotNull String keyword);

    /**
     * REPLACE removes a clashing row first; the returned long is the row id Room reports for the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertFriend(@NotNull app.group.model.Friend friend);

    @Update
    void updateFriend(@NotNull app.group.model.Friend friend);

    /**
     * Overload of updateFriend that patches name, avatar and first letter in one statement instead
     * of writing the whole entity.
     */
    @Query("UPDATE friend SET friend_name=:name,friend_avatar=:avatar,friend_first_letter=:firstLetter WHERE friend_id=:friendID")
    void updateFriend(@NotNull String friendID, @NotNull String name, @NotNull String avatar, @NotNull String firstLetter);

    @Query("DELETE FROM friend WHERE friend_id =:friendID")
    void deleteFriendByFriendID(@NotNull String friendID);

    @Query("DELETE FROM friend")
    void deleteAllFriend();

    @Query("UPDATE friend SET friend_name=:friendName WHERE friend_id=:friendID")
    void updateFriendName(@NotNull String friendID, @NotNull String friendName);

    @Query("UPDATE friend SET friend_avatar=:friendAvatar WHERE friend_id=:friendID")
    void updateFriendAvatar(@NotNull String friendID, @NotNull String friendAvatar);

    @Query("UPDATE friend SET friend_first_letter=:firstLetter WHERE friend_id=:friendID")
    void updateFirstLetter(@NotNull String friendID,@NotNull String firstLetter);

    /**
     * Passing null for alias or firstLetter stores NULL in that column, unlike updateSuperStar,
     * which keeps the old letter.
     */
    @Query("UPDATE friend SET alias =:alias ,friend_first_letter=:firstLetter WHERE friend_id=:friendID")
    void updateFriendRemark(@NotNull String friendID, @Nullable String alias,@Nullable String firstLetter);

    @Query("UPDATE friend SET is_starred=:isStart WHERE friend_id=:friendID")
    void setStarFriend(@NotNull String friendID, boolean isStart);

    @Query("UPDATE friend SET is_starred=:isStart,friend_first_letter=:firstLetter WHERE friend_id=:friendID")
    void updateStarred(@NotNull String friendID, boolean isStart,@NotNull String firstLetter);

    /**
     * Sets alias, name and first letter in one statement, so a reader never sees the new name
     * paired with the old letter.
     */
    @Query("UPDATE friend SET alias =:remark, friend_name=:name, friend_first_letter=:firstLetter WHERE friend_id=:friendID")
    void updateFiendRemarkAndLetter(@NotNull String friendID, @Nullable String remark, @NotNull String name, @NotNull String firstLetter);

    /**
     * Counts rows for this friend id; 0 means the id is not stored.
     */
    @Query("SELECT COUNT(*) FROM friend WHERE friend_id=:friendID")
    int friendCount(@NotNull String friendID);

    /**
     * Unlike deleteFriendByFriendID, this also requires user_id to match, so it removes nothing
     * when the pair is not stored.
     */
    @Query("DELETE FROM friend WHERE user_id=:userID AND friend_id=:friendID")
    void deleteFriend(@NotNull String userID, @NotNull String friendID);

    /**
     * A null firstLetter keeps the stored letter.
     */
    @Query("UPDATE friend SET is_starred=:isStart, friend_first_letter=IFNULL(:firstLetter, friend_first_letter) WHERE friend_id=:friendID")
    void updateSuperStar(@NotNull String friendID, boolean isStart, @Nullable String firstLetter);
}
