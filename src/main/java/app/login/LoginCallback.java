/*
 * Login result callback: failure with a code and non-null message, or bare success.
 */
package app.login;

import org.jetbrains.annotations.NotNull;

public interface LoginCallback {
    void onFailed(int errorcode, @NotNull String msg);

    void onSuccess();
}
