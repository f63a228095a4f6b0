package contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import login.model.LoginType;

/**
 * Login screen and its presenter. Results come back as a code ("1" success, "0" refused with the
 * server's message, "3" signed in but the phone must still be bound, anything else a failure) and
 * a result text.
 */
public interface LoginContract extends BaseContract {

    interface LoginView extends BaseContract.BaseView {
        /** On "1" result is the resend cooldown in seconds; on "0" the server's message. */
        void getCode(@NotNull String code, @Nullable String result);

        void login(@NotNull String code, @Nullable String result);
    }

    interface LoginPresenter extends BaseContract.BasePresenter {
        void getCode(@NotNull String phone);

        /** Each type reads only its own arguments: PASSWORD user/pwd, PHONE phone/code, WECHAT code. */
        void login(@NotNull LoginType type, @NotNull String user, @NotNull String pwd, @NotNull String phone, @NotNull String code);
    }
}
