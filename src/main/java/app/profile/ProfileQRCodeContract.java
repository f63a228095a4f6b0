package app.profile;

import contract.BaseContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003¨\u0006\u0004"}, d2 = {"Lcom/lordefen/minemodule/myinfo/contract/ProfileQRCodeContract;", "Lcom/lordefen/commonbase/mvp/contract/BaseContract;", "ProfileQRCodePresenter", "ProfileQRCodeView", "minemodule_release"}, k = 1, mv = {1, 1, 15})
public interface ProfileQRCodeContract extends BaseContract {

    public interface ProfileQRCodeView extends BaseContract.BaseView {

        void getQRCode(@NotNull String msg, @Nullable Object result);
    }

    public interface ProfileQRCodePresenter extends BaseContract.BasePresenter {

        void getGroupQRCode(@Nullable String groupId);

        void getProfileQRCode();
    }
}
