package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lordefen.imsdk.model.bean.ApplyCountResult;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import api.ApiUrls;
import app.base.BaseViewModel;
import chat.R;
import app.common.JsonUtilsKt;
import app.common.RxSchedulers;
import app.common.StringUtilsKt;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.log.LogUtil;
import app.group.model.Friend;
import app.net.ApiClient;
import app.repository.IMRepository;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0Q\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003*\u0001\u000b\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u000f0\u00192\u0006\u0010\u001a\u001a\u00020\u0014J\u0006\u0010\u001b\u001a\u00020\u001cJ\u0016\u0010\u001d\u001a\u00020\u001c2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000eH\u0002R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0017\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0010\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\fR\u001d\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000f0\u000e0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R-\u0010\u0012\u001a\u001e\u0012\u0004\u0012\u00020\u0014\u0012\u0004\u0012\u00020\u00050\u0013j\u000e\u0012\u0004\u0012\u00020\u0014\u0012\u0004\u0012\u00020\u0005`\u0015\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0017\u00a8\u0006\u001f", d2 = {"Lcom/lordefen/imcomponent/viewmodel/ContactsViewModel;", "Lcom/lordefen/commonbase/mvvm/BaseViewModel;", "()V", "_applyCount", "Landroidx/lifecycle/MutableLiveData;", "", "applyCount", "Landroidx/lifecycle/LiveData;", "getApplyCount", "()Landroidx/lifecycle/LiveData;", "comparator", "com/lordefen/imcomponent/viewmodel/ContactsViewModel$comparator$1", "Lcom/lordefen/imcomponent/viewmodel/ContactsViewModel$comparator$1;", "contacts", "", "Lcom/lordefen/imsdk/model/entity/Friend;", "getContacts", "()Landroidx/lifecycle/MutableLiveData;", "letterIndexMap", "Ljava/util/HashMap;", "", "Lkotlin/collections/HashMap;", "getLetterIndexMap", "()Ljava/util/HashMap;", "getLocalSimpleFriend", "Lio/reactivex/Flowable;", "friendID", "refreshApplyCount", "", "resetLetterMap", "data", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class ContactsViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<List<Friend>> contacts = new MutableLiveData<>();
    @NotNull
    public final HashMap<String, Integer> letterIndexMap = new HashMap<>();
    public final MutableLiveData<Integer> applyCountData = new MutableLiveData<>();
    @NotNull
    public final LiveData<Integer> applyCount = this.applyCountData;
    public final FriendComparator comparator;

    @NotNull
    public final MutableLiveData<List<Friend>> getContacts() {
        return this.contacts;
    }

    @NotNull
    public final HashMap<String, Integer> getLetterIndexMap() {
        return this.letterIndexMap;
    }

    public final void refreshApplyCount() {
        ApiClient.getInstance().generatePostRequest(ApiUrls.instance.getGET_APPLY_LIST_COUNT(), 1, null, new Callback() {
            @Override // okhttp3.Callback
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(e, "e");
                LogUtil.INSTANCE.e("获取未同意好友申请失败", e.toString());
            }

            @Override // okhttp3.Callback
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                ResponseBody body = response.body();
                if (body == null) {
                    Intrinsics.throwNpe();
                }
                String content = body.string();
                LogUtil.INSTANCE.i("获取未同意好友申请成功", content);
                ApplyCountResult result = JsonUtilsKt.safeToJSON(content, ApplyCountResult.class);
                if (result != null && result.getCode() == 1) {
                    ContactsViewModel.this.applyCountData.postValue(result.getResult().getApplyCount());
                }
            }
        });
    }

    // Maps each index letter to the position of its first friend in the sorted list, or -1 if none
    private final void resetLetterMap(List<Friend> data) {
        HashMap<String, Integer> hashMap = this.letterIndexMap;
        Iterator<Friend> it = data.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().getFriendFirstLetter(), StringUtilsKt.getResString(R.string.label_starred))) {
                break;
            }
            index++;
        }
        hashMap.put("⭐", Integer.valueOf(index));
        HashMap<String, Integer> hashMap2 = this.letterIndexMap;
        Iterator<Friend> it2 = data.iterator();
        int index2 = 0;
        while (true) {
            if (!it2.hasNext()) {
                index2 = -1;
                break;
            }
            if (Intrinsics.areEqual(it2.next().getFriendFirstLetter(), "#")) {
                break;
            }
            index2++;
        }
        hashMap2.put("#", Integer.valueOf(index2));
        char c = 'A';
        while (true) {
            HashMap<String, Integer> hashMap3 = this.letterIndexMap;
            String valueOf = String.valueOf(c);
            Iterator<Friend> it3 = data.iterator();
            int index3 = 0;
            while (true) {
                if (!it3.hasNext()) {
                    index3 = -1;
                    break;
                }
                if (Intrinsics.areEqual(it3.next().getFriendFirstLetter(), String.valueOf(c))) {
                    break;
                }
                index3++;
            }
            hashMap3.put(valueOf, Integer.valueOf(index3));
            if (c != 'Z') {
                c = (char) (c + 1);
            } else {
                return;
            }
        }
    }

    @NotNull
    public final LiveData<Integer> getApplyCount() {
        return this.applyCount;
    }

    @NotNull
    public final Flowable<Friend> getLocalSimpleFriend(@NotNull String friendID) {
        Intrinsics.checkParameterIsNotNull(friendID, "friendID");
        return IMRepository.instance.getLocalSimpleFriend(friendID);
    }

    public ContactsViewModel() {
        Disposable disposable = IMRepository.instance.getLocalContacts().map(new Function<List<Friend>, List<Friend>>() {
            @Override
            @NotNull
            public final List<Friend> apply(@NotNull List<Friend> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return CollectionsKt.sortedWith(it, ContactsViewModel.this.comparator);
            }
        }).compose(RxSchedulers.instance.toMain()).subscribe(new Consumer<List<Friend>>() {
            @Override
            public final void accept(List<Friend> it) {
                ContactsViewModel.this.getContacts().setValue(it);
                ContactsViewModel contactsViewModel = ContactsViewModel.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                contactsViewModel.resetLetterMap(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "IMRepository\n           …Map(it)\n                }");
        addSubscribe(disposable);
        this.comparator = new FriendComparator();
    }

    public static final class FriendComparator implements Comparator<Friend> {
        @Override
        public int compare(@NotNull Friend lhs, @Nullable Friend rhs) {
            Intrinsics.checkParameterIsNotNull(lhs, "lhs");
            int i = -1;
            if (rhs == null) {
                return -1;
            }
            if (Intrinsics.areEqual(lhs.getFriendFirstLetter(), rhs.getFriendFirstLetter())) {
                String alias = lhs.getAlias();
                if (alias == null || rhs.getAlias() != null) {
                    String alias2 = lhs.getAlias();
                    if (alias2 != null || rhs.getAlias() == null) {
                        String alias3 = lhs.getAlias();
                        if (alias3 == null || rhs.getAlias() == null) {
                            return lhs.getFriendName().compareTo(rhs.getFriendName());
                        }
                        String alias4 = lhs.getAlias();
                        if (alias4 == null) {
                            Intrinsics.throwNpe();
                        }
                        String alias5 = rhs.getAlias();
                        if (alias5 == null) {
                            Intrinsics.throwNpe();
                        }
                        return alias4.compareTo(alias5);
                    }
                    String friendName = lhs.getFriendName();
                    String alias6 = rhs.getAlias();
                    if (alias6 == null) {
                        Intrinsics.throwNpe();
                    }
                    return friendName.compareTo(alias6);
                }
                if (alias == null) {
                    Intrinsics.throwNpe();
                }
                return alias.compareTo(rhs.getFriendName());
            } else if (Intrinsics.areEqual("#", lhs.getFriendFirstLetter()) || rhs.isStart()) {
                return 1;
            } else {
                if (!Intrinsics.areEqual("#", rhs.getFriendFirstLetter())) {
                    if (!lhs.isStart()) {
                        i = lhs.getFriendFirstLetter().compareTo(rhs.getFriendFirstLetter());
                    } else {
                        return -1;
                    }
                }
                return i;
            }
        }
    }
}
