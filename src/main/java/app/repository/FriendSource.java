package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.friend.FriendDetail;
import app.group.model.Friend;
import app.group.model.UserInfo;
import oa.l_2;

public interface FriendSource {
    /**
     * ID lookups may return null. Both list methods are declared never to return null.
     */
    @Nullable
    Friend getFriendByID(@NotNull String str);

    @NotNull
    l_2<List<Friend>> getFriends();

    @Nullable
    UserInfo getUserByID(@NotNull String str);

    @NotNull
    List<FriendDetail> getFriendsDetail();
}
