/*
 * Abstract account session contract: init, login returning a boolean, a nullable current user,
 * logout with an optional callback, and listener registration.
 */
package app.repository;

import org.jetbrains.annotations.Nullable;

import callback.RequestCallback;

public abstract class AccountManager {
    public abstract void init();

    public abstract boolean login();

    @Nullable
    public abstract String getLoginUser();

    public abstract void logout(@Nullable RequestCallback requestCallback);

    public abstract void registerListener();
}
