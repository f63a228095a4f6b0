package app.setting.contract;

import contract.BaseContract;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"},
        d2 = {"Lcom/lordefen/minemodule/setting/contract/AboutContract;", "", "AboutPresenter", "AboutView", "minemodule_release"},
        k = 1,
        mv = {1, 1, 15}
)
public interface AboutContract {

    public static interface AboutView extends BaseContract.BaseView {
        void handleShareResult(@Nullable String type, @Nullable Object result);

        void getShareContent(@Nullable String type, @Nullable Object result);
    }

    public static interface AboutPresenter extends BaseContract.BasePresenter {
    }

}
