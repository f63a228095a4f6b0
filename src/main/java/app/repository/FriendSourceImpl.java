/*
 * Singleton FriendSource whose friend list streams from the IM database's friend DAO, opened with
 * the application context, while the other three methods return fixed results.
 */
package app.repository;

import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.imsdk.model.db.IMDatabase;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.FriendDetail;
import app.group.model.Friend;
import app.group.model.UserInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Flowable;

public final class FriendSourceImpl implements FriendSource {
    /**
     * Single shared instance; the class holds no other state.
     */
    public static final FriendSourceImpl INSTANCE = new FriendSourceImpl();

    @Override
    @NotNull
    public Flowable<List<Friend>> getFriends() {
        // Fetches the database instance on every call and hands back the DAO's Flowable unchanged.
        return IMDatabase.Companion.getInstance(CommonApplication.Companion.getContext()).friendDao().getFriends();
    }

    @Override
    @NotNull
    public List<FriendDetail> getFriendsDetail() {
        // A new empty list on each call, never shared between callers.
        return new ArrayList<>();
    }

    @Override
    @Nullable
    public Friend getFriendByID(@NotNull String friendID) {
        Intrinsics.checkParameterIsNotNull(friendID, "friendID");
        return null;
    }

    @Override
    @Nullable
    public UserInfo getUserByID(@NotNull String userID) {
        Intrinsics.checkParameterIsNotNull(userID, "userID");
        // Null for any non-null ID, as in getFriendByID; a null ID throws at the check above.
        return null;
    }
}
