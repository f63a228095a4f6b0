/*
 * Query result pairing a user with an alias: Room flattens the UserInfo columns into the same row
 * through @Embedded and maps the alias column, and toString prints both.
 */
package app.group.model;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupMember2 {

    /**
     * Read from the query row's own columns; Room leaves this null when every embedded column is
     * null.
     */
    @Embedded
    @Nullable
    public UserInfo user;

    /**
     * With no arguments, the column name defaults to the field name.
     */
    @ColumnInfo
    @Nullable
    public String alias;

    @Nullable
    public final UserInfo getUser() {
        return this.user;
    }

    public final void setUser(@Nullable UserInfo user) {
        this.user = user;
    }

    @Nullable
    public final String getAlias() {
        return this.alias;
    }

    public final void setAlias(@Nullable String alias) {
        this.alias = alias;
    }

    @Override
    @NotNull
    public String toString() {
        return "GroupMemberPOJO(user=" + this.user + ", alias=" + this.alias + ")";
    }
}
