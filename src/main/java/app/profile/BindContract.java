package app.profile;

import contract.BaseContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003¨\u0006\u0004"}, d2 = {"Lcom/lordefen/minemodule/myinfo/contract/BindContract;", "Lcom/lordefen/commonbase/mvp/contract/BaseContract;", "BindPresenter", "BindView", "minemodule_release"}, k = 1, mv = {1, 1, 15})
public interface BindContract extends BaseContract {

    public interface BindView extends BaseContract.BaseView {

        void bindResult(@NotNull String msg, @Nullable Object result);

        void getCode(@NotNull String msg, @Nullable String result);

        void loginIM(@NotNull String msg);
    }

    public interface BindPresenter extends BaseContract.BasePresenter {

        void bind(@NotNull String token, @NotNull String pwd);

        void loginIM();

        void sendMessage(@NotNull String msg);
    }
}
