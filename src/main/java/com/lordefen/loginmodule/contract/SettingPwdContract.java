package com.lordefen.loginmodule.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import contract.BaseContract;

/**
 * Setting a new password with a reset token. Codes: "1" success, "-1" no reply, anything else
 * refused with the server's message.
 */
public interface SettingPwdContract extends BaseContract {

    interface SettingPwdView extends BaseContract.BaseView {
        void onSettingPwdResult(@NotNull String code, @Nullable String result);
    }

    interface SettingPwdPresenter extends BaseContract.BasePresenter {
        void resetPassword(@NotNull String token, @NotNull String password, @NotNull String confirm);
    }
}
