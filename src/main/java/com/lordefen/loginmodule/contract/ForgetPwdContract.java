package com.lordefen.loginmodule.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import contract.BaseContract;

/**
 * Forgotten password and phone binding: send a code, check it (giving a reset token), bind the
 * phone. Codes: "1" success, "0" refused with the server's message, anything else a failure.
 */
public interface ForgetPwdContract extends BaseContract {

    interface ForgetPwdView extends BaseContract.BaseView {
        /** On "1" result is the resend cooldown in seconds. */
        void getForgetCode(@NotNull String code, @NotNull String result);

        /** On "1" result is the reset token. */
        void confirmCode(@NotNull String code, @NotNull String result);

        /** result is the reply's HttpResult (auth_token, msg). */
        void bindMobile(@NotNull String code, @Nullable Object result);
    }

    interface ForgetPwdPresenter extends BaseContract.BasePresenter {
        void getForgetCode(@NotNull String phone);

        void confirmCode(@NotNull String phone, @NotNull String code);

        void bindPhone(@NotNull String phone, @NotNull String code, @Nullable String type);
    }
}
