/*
 * Room data-access interface for the group table, keyed by its account column, which holds the
 * group id. The table name is quoted with backticks because GROUP is an SQL keyword. Callers read
 * one group or the whole table either at once or as RxJava Flowables that re-emit on change. They
 * write through a varargs upsert, deletes and single-column UPDATEs.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.group.model.Group2;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupDao {

    /**
     * Same query as getGroupByGroupID; when no group matches, the Flowable emits nothing.
     */
    @NotNull
    @Query("SELECT * FROM `group` WHERE account =:groupID")
    Flowable<Group2> getGroup(@NotNull String groupID);

    @Nullable
    @Query("SELECT * FROM `group` WHERE account =:groupID")
    Group2 executeGroupByGroupID(@NotNull String groupID);

    @NotNull
    @Query("SELECT * FROM `group` WHERE account =:groupID")
    Flowable<Group2> getGroupByGroupID(@NotNull String groupID);

    @Nullable
    @Query("SELECT * FROM `group`")
    List<Group2> executeGroups();

    @NotNull
    @Query("SELECT * FROM `group`")
    Flowable<List<Group2>> getGroups();

    /**
     * Each group is inserted with REPLACE, so a group whose account already exists overwrites the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(@NotNull Group2... groups);

    @Query("DELETE FROM `group` WHERE account =:groupID")
    void deleteGroupByGroupID(@NotNull String groupID);

    @Query("DELETE FROM `group`")
    void deleteAllGroup();

    /**
     * The keyword is the LIKE pattern as passed, so the caller supplies any % wildcards.
     */
    @Nullable
    @Query("SELECT * FROM `group` WHERE name LIKE :keyword")
    List<Group2> searchGroup(@NotNull String keyword);

    @Query("UPDATE `group` SET name=:name WHERE account=:groupID")
    void updateGroupName(@NotNull String groupID, @NotNull String name);

    @Query("UPDATE `group` SET intro=:intro WHERE account=:groupID")
    void updateGroupIntro(@NotNull String groupID, @NotNull String intro);

    @Query("UPDATE `group` SET notice=:notice WHERE account=:groupID")
    void updateGroupNotice(@NotNull String groupID, @NotNull String notice);

    @Query("UPDATE `group` SET is_allow_join=:allowJoin WHERE account=:groupID")
    void updateGroupAllowJoin(@NotNull String groupID, boolean allowJoin);

    @Query("UPDATE `group` SET is_allow_friend=:allowFriend WHERE account=:groupID")
    void updateGroupAllowFriend(@NotNull String groupID, boolean allowFriend);

    @Query("UPDATE `group` SET is_allow_invite=:allowInvite WHERE account=:groupID")
    void updateGroupAllowInvite(@NotNull String groupID, boolean allowInvite);

    @Query("UPDATE `group` SET is_on_screen_names=:showNick WHERE account=:groupID")
    void updateGroupShowNick(@NotNull String groupID, boolean showNick);
}
