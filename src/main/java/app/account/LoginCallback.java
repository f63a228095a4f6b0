/*
 * Listener for each login step's result: a verification-code request, a login yielding a token,
 * and a group's unread count.
 */
package app.account;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public interface LoginCallback {

    void getCode(@NotNull String phoneNum, @Nullable String headUrl);

    void login(@NotNull String token, @Nullable String pwd);

    void getUnread(@NotNull String groupId, @NotNull Object unReadCount);
}
