package viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.base.BaseViewModel;
import app.common.RxSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.log.LogUtil;
import app.group.model.Group2;
import app.repository.GroupRepository;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001d\u0010\u0003\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"Lcom/lordefen/imcomponent/viewmodel/GroupsViewModel;", "Lcom/lordefen/commonbase/mvvm/BaseViewModel;", "()V", "groups", "Landroidx/lifecycle/MutableLiveData;", "", "Lcom/lordefen/imsdk/model/entity/Group;", "getGroups", "()Landroidx/lifecycle/MutableLiveData;", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class GroupsViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<List<Group2>> groups = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<Group2>> getGroups() {
        return this.groups;
    }

    public GroupsViewModel() {
        Disposable disposable = GroupRepository.instance.getGroups().compose(RxSchedulers.instance.toMain()).subscribe(new Consumer<List<Group2>>() {
            @Override
            public final void accept(List<Group2> it) {
                GroupsViewModel.this.getGroups().setValue(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                LogUtil.INSTANCE.e("GroupsViewModel", "getGroups error " + e);
                GroupsViewModel.this.showToast("网络在开小差，请稍候重试！");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "GroupRepository.getGroup…PTION)\n                })");
        addSubscribe(disposable);
    }
}
