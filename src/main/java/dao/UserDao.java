/*
 * Declares Room access to the users table, where a user is found by its account column. Reads come
 * as a Flowable, as LiveData or as a blocking call, and each single-field update rewrites one
 * column of the matching row.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.group.model.UserInfo;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * REPLACE overwrites a conflicting row, and the returned long is the row id of the row
     * written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUser(@NotNull UserInfo user);

    @Update
    void updateUser(@NotNull UserInfo user);

    @Query("DELETE FROM users WHERE account =:userID")
    void deleteUserByUserID(@NotNull String userID);

    /**
     * Runs the same delete as deleteUserByUserID.
     */
    @Query("DELETE FROM users WHERE account =:userID")
    void deleteUser(@NotNull String userID);

    @Query("DELETE FROM users")
    void deleteAllUser();

    @Query("SELECT * FROM users WHERE account =:userID")
    @NotNull
    Flowable<UserInfo> getUser(@NotNull String userID);

    @Query("SELECT * FROM users")
    @NotNull
    Flowable<List<UserInfo>> getUsers();

    /**
     * Returns null when no user has that account.
     */
    @Nullable
    @Query("SELECT * FROM users WHERE account =:userID")
    UserInfo executeUserByUserID(@NotNull String userID);

    @Query("SELECT * FROM users WHERE account =:userID")
    @NotNull
    LiveData<UserInfo> getUserLiveDataByUserID(@NotNull String userID);

    /**
     * Takes the new name first and the account second, while updateUserGender takes the account
     * first, so check argument order at each call.
     */
    @Query("UPDATE users SET name =:name WHERE account =:userID")
    void updateUserName(@NotNull String name, @NotNull String userID);

    @Query("UPDATE users SET gender =:gender WHERE account =:userID")
    void updateUserGender(@NotNull String userID, int gender);

    @Query("UPDATE users SET avatar =:avatar WHERE account =:userID")
    void updateUserAvatar(@NotNull String avatar, @NotNull String userID);

    @Query("UPDATE users SET art_account =:artAccount WHERE account =:userID")
    void updateUserArtAccount(@NotNull String artAccount, @NotNull String userID);

    @Query("UPDATE users SET signature =:signature WHERE account =:userID")
    void updateUserSignature(@NotNull String signature, @NotNull String userID);
}
