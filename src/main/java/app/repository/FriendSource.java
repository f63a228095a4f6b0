/*
 * Lookup contract for friends and users: lookups by string ID may return null, the friend list
 * arrives as a Flowable, and details come as a plain list.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.FriendDetail;
import app.group.model.Friend;
import app.group.model.UserInfo;
import io.reactivex.Flowable;

public interface FriendSource {
    @Nullable
    Friend getFriendByID(@NotNull String str);

    @NotNull
    Flowable<List<Friend>> getFriends();

    @Nullable
    UserInfo getUserByID(@NotNull String str);

    @NotNull
    List<FriendDetail> getFriendsDetail();
}
