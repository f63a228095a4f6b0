package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lordefen.sharerouter.bean.ShareResult;

import java.io.IOException;
import java.util.HashMap;

import app.base.BaseViewModel;
import app.chat.UserAccountKt;
import app.common.JsonUtilsKt;
import app.group.model.UserInfo;
import app.net.ApiClient;
import app.net.NetLogger;
import app.prefs.PrefsCache;
import app.repository.IMRepository;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0019\u0010\u0003\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0019\u0010\b\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\n0\t\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\r", d2 = {"Lcom/lordefen/imcomponent/viewmodel/AddFriendViewModel;", "Lcom/lordefen/commonbase/mvvm/BaseViewModel;", "()V", "currentUser", "Landroidx/lifecycle/LiveData;", "Lcom/lordefen/imsdk/model/entity/User;", "getCurrentUser", "()Landroidx/lifecycle/LiveData;", "shareAction", "Landroidx/lifecycle/MutableLiveData;", "Lcom/lordefen/sharerouter/bean/ShareResult;", "getShareAction", "()Landroidx/lifecycle/MutableLiveData;", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class AddFriendViewModel extends BaseViewModel {
    @NotNull
    public final LiveData<UserInfo> currentUser = IMRepository.instance.getCurrentUserLiveData();
    @NotNull
    public final MutableLiveData<ShareResult> shareAction = new MutableLiveData<>();

    @NotNull
    public final LiveData<UserInfo> getCurrentUser() {
        return this.currentUser;
    }

    @NotNull
    public final MutableLiveData<ShareResult> getShareAction() {
        return this.shareAction;
    }

    public AddFriendViewModel() {
        super(null);
        HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("type", "user");
        String gid = UserAccountKt.userAccount(PrefsCache.INSTANCE);
        httpParams.put("gid", gid);
        int isLogin = PrefsCache.INSTANCE.getInt("is_logining", 0) != 0 ? 1 : 0;
        ApiClient.getInstance().generatePostRequest("https://api.example/api/system/shareSetting", isLogin, httpParams, new Callback() {
            @Override // okhttp3.Callback
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(e, "e");
                NetLogger.INSTANCE.e("获取分享信息失败", e.toString());
                AddFriendViewModel.this.getShareAction().postValue(null);
            }

            @Override // okhttp3.Callback
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                ResponseBody responseBody = response.body();
                String str = responseBody != null ? responseBody.string() : null;
                NetLogger.INSTANCE.i("获取分享信息成功", str);
                AddFriendViewModel.this.getShareAction().postValue(JsonUtilsKt.safeToJSON(str, ShareResult.class));
            }
        });
    }
}
