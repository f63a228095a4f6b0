package app.im.service;

import com.tencent.imsdk.TIMManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0006\u00a8\u0006\b",
        d2 = {"Lcom/lordefen/imcomponent/service/ChatService;", "", "()V", "login", "", "userID", "", "sign", "imcomponent_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class ChatService {
    public static final ChatService INSTANCE;

    public final void login() {
    }

    public final void login(@NotNull String userID, @NotNull String sign) {
        Intrinsics.checkParameterIsNotNull(userID, "userID");
        Intrinsics.checkParameterIsNotNull(sign, "sign");
        TIMManager.getInstance().login(userID, sign, new LoginCallback());
    }

    private ChatService() {
    }

    static {
        ChatService instance = new ChatService();
        INSTANCE = instance;
    }
}
