package app.account2;

import app.prefs.PrefsCache;
import app.repository.TencentIMManager;
import app.setting.contract.SettingContract;

import callback.RequestCallback;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\u0006H\u0016R\u0010\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\b",
        d2 = {"Lcom/lordefen/minemodule/setting/presenter/SettingPresenterImpl;",
                "Lcom/lordefen/minemodule/setting/contract/SettingContract$SettingPresenter;", "iSettingView",
                "Lcom/lordefen/minemodule/setting/contract/SettingContract$SettingView;",
                "(Lcom/lordefen/minemodule/setting/contract/SettingContract$SettingView;)V", "detachView", "", "logout",
                "minemodule_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class SettingPresenter implements SettingContract.SettingPresenter {

    public SettingContract.SettingView view;

    public SettingPresenter(@Nullable SettingContract.SettingView iSettingView) {
        this.view = iSettingView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void logout() {
        int loginStatus = PrefsCache.INSTANCE.getInt("is_logining",0);
        if (loginStatus != 0) {
            TencentIMManager.INSTANCE.logout(new RequestCallback() {
                @Override
                public void onSuccess() {
                    SettingContract.SettingView settingView = SettingPresenter.this.view;
                    if (settingView != null) {
                        settingView.logout(true, (String) null);
                    }

                }

                @Override
                public void onFailed(int code, @NotNull String errMsg) {
                    Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
                    SettingContract.SettingView settingView = SettingPresenter.this.view;
                    if (settingView != null) {
                        settingView.logout(false, errMsg);
                    }

                }
            });
        } else {
            SettingContract.SettingView view =  this.view;
            if (view != null) {
                view.logout(true, null);
            }
        }
    }
}
