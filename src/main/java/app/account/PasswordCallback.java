/*
 * Receives the message and optional result of a password-setting request.
 */
package app.account;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public interface PasswordCallback {

    void settingPassword(@NotNull String msg, @Nullable String result);
}
