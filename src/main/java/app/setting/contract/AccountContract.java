package app.setting.contract;

import contract.BaseContract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
        d2 = {"Lcom/lordefen/minemodule/setting/contract/AccountContract;", "", "AccountPresenter", "AccountView", "minemodule_release"},
        k = 1,
        mv = {1, 1, 15}
)
public interface AccountContract {

    public static interface AccountView extends BaseContract.BaseView {
        void checkPwdStatus(@NotNull String type, @Nullable Object result);

        void bindWeChat(@NotNull String wechatId);

        void setPassword(@NotNull String psd, @Nullable String confirmPsd);

        void confirmOldPsd(@NotNull String psd, @Nullable String result);

        void accountInfo(@Nullable Object result);
    }


    public static interface AccountPresenter extends BaseContract.BasePresenter {
        void resetPsd(@NotNull String psd, @NotNull String newPsd, @NotNull String confirmPsd);

        void settingPsd(@NotNull String psd, @NotNull String confirmPsd);

        void confirmOldPsd(@NotNull String psd);

        void bindWeChat(@NotNull String unionId);

        void accountInfo();

        void getUserInfoStatus();
    }

}
