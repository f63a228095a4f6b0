/*
 * Receives the results of confirming a verification code and of requesting a forgotten-password
 * code.
 */
package app.account;

import org.jetbrains.annotations.NotNull;

public interface VerifyCodeCallback {

    void confirmCode(@NotNull String token, @NotNull String pwd);

    void getForgetCode(@NotNull String result, @NotNull String msg);
}
