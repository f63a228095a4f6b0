package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.group.model.UserInfo;
import fe.NonNull2;
import fe.Nullable2;
import oa.ListFlowable;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * REPLACE overwrites an existing user with the same key. The returned value is the row id of
     * the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUser(@NonNull2 UserInfo user);

    @Update
    void updateUser(@NonNull2 UserInfo user);

    @Query("DELETE FROM users WHERE account =:userID")
    void deleteUserByUserID(@NonNull2 String userID);

    @Query("DELETE FROM users")
    void deleteAllUser();

    /**
     * Re-emits whenever the users table changes, not only this account's row.
     */
    @Query("SELECT * FROM users WHERE account =:userID")
    @NonNull2
    ListFlowable<UserInfo> getUser(@NonNull2 String userID);

    @Query("SELECT * FROM users")
    @NonNull2
    ListFlowable<List<UserInfo>> getUsers();

    /**
     * Returns null when no user has this account.
     */
    @Nullable2
    @Query("SELECT * FROM users WHERE account =:userID")
    UserInfo executeUserByUserID(@NonNull2 String userID);

    @Query("SELECT * FROM users WHERE account =:userID")
    @NonNull2
    LiveData<UserInfo> getUserLiveDataByUserID(@NonNull2 String userID);

    @Query("UPDATE users SET name =:name WHERE account =:userID")
    void updateUserName(@NonNull2 String name, @NonNull2 String userID);

    /**
     * Unlike the other update methods, userID comes first here and the new value second. Callers
     * must keep that argument order.
     */
    @Query("UPDATE users SET gender =:gender WHERE account =:userID")
    void updateUserGender(@NonNull2 String userID, int gender);

    @Query("UPDATE users SET avatar =:avatar WHERE account =:userID")
    void updateUserAvatar(@NonNull2 String avatar, @NonNull2 String userID);

    @Query("UPDATE users SET art_account =:artAccount WHERE account =:userID")
    void updateUserArtAccount(@NonNull2 String artAccount, @NonNull2 String userID);
}
