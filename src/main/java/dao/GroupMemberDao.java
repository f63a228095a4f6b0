/*
 * Room data-access interface for group_member rows, each tying a user_id to a group_id. Members
 * are read per group as Flowables or blocking lists, counted, or fetched one at a time. Inserts
 * replace clashing rows, and deletes can clear one member, one group or the whole table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.group.model.GroupMember;

import io.reactivex.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupMemberDao {

    @NotNull
    @Query("SELECT * FROM group_member WHERE group_id=:groupID")
    Flowable<List<GroupMember>> getGroupMembers(@NotNull String groupID);

    /**
     * Counts this group's member rows; the result is 0 for an unknown group.
     */
    @Query("SELECT COUNT(*) FROM group_member WHERE group_id=:groupID")
    int executeGroupCount(@NotNull String groupID);

    /**
     * Returns at most count members, starting from the first row; in SQLite a negative count means
     * no limit.
     */
    @NotNull
    @Query("SELECT * FROM group_member WHERE group_id=:groupID LIMIT :count OFFSET 0")
    Flowable<List<GroupMember>> getGroupLimitMembers(@NotNull String groupID, int count);

    @NotNull
    @Query("SELECT * FROM group_member WHERE group_id=:groupID")
    List<GroupMember> executeGroupMembers(@NotNull String groupID);

    /**
     * Arguments are groupID then userID; returns null when the user is not in the group.
     */
    @Nullable
    @Query("SELECT * FROM group_member WHERE group_member.user_id =:userID AND group_member.group_id =:groupID")
    GroupMember executeGroupMember(@NotNull String groupID, @NotNull String userID);

    @Query("DELETE FROM group_member WHERE group_id =:groupID")
    void deleteAllGroupMemberByGroupID(@NotNull String groupID);

    @Query("DELETE FROM group_member WHERE group_id =:groupID AND user_id =:userID")
    void deleteGroupMemberByID(@NotNull String groupID, @NotNull String userID);

    @Query("DELETE FROM group_member")
    void deleteAllGroupMember();

    /**
     * Varargs insert; each member whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMembers(@NotNull GroupMember... members);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMember(@NotNull GroupMember member);

    /**
     * A null alias clears the member's stored alias.
     */
    @Query("UPDATE group_member SET alias =:alias WHERE group_id =:groupID AND user_id =:userID")
    void updateGroupMemberAlias(@NotNull String groupID, @NotNull String userID, @Nullable String alias);

}
