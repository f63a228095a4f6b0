package app.profile;

import app.group.model.UserInfo;

import contract.BaseContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003¨\u0006\u0004"}, d2 = {"Lcom/lordefen/minemodule/myinfo/contract/ProfileContract;", "Lcom/lordefen/commonbase/mvp/contract/BaseContract;", "ProfilePresenter", "ProfileView", "minemodule_release"}, k = 1, mv = {1, 1, 15})
public interface ProfileContract extends BaseContract {

    public interface ProfileView extends BaseContract.BaseView {

        void getUpdateResult(@NotNull String result, @NotNull String msg);

        void getUserProfile(@NotNull String userId, @Nullable UserInfo userBean);

        void updateAvatar(@NotNull String userId, @NotNull String result);

        void updateGender(@NotNull String userId, @NotNull String gender);
    }

    public interface ProfilePresenter extends BaseContract.BasePresenter {

        void getUserProfile();

        void setAccount(@NotNull String account);

        void updateAvatar(@NotNull String path);

        void updateGender(@NotNull String gender);

        void updateProfile(@NotNull String key, @NotNull String value);
    }
}
