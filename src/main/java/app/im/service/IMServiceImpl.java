/*
 * Connects the app's IM service interface to the IM manager and conversation repository. A router
 * finds it by path. Login status is read from the stored login user, and login runs off the main
 * thread.
 */
package app.im.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.imsdk.service.IMService;

import app.group.model.Conversation;
import app.repository.ConversationRepository;
import app.repository.TencentIMManager;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Registered under this path, so router lookups for the IM service resolve to this class.
 */
@Route(
        path = "/im/service"
)
public final class IMServiceImpl implements IMService {

    @Override
    public boolean isLogin() {
        // An empty login user string means no one is logged in.
        return TencentIMManager.INSTANCE.getLoginUser().length() > 0;
    }

    /**
     * The suspend call resumes through the continuation with the boxed result of the manager's
     * login.
     */
    @Override
    @Nullable
    public Object loginIM(@NotNull Continuation<? super Boolean> continuation) {
        // The login blocks until the IM SDK and the data sync answer, so it runs on the IO dispatcher.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> Boxing.boxBoolean(TencentIMManager.INSTANCE.login()), continuation);
    }

    @Override
    public void getUnreadNum(@NotNull LifecycleOwner owner, @NotNull Observer<List<Conversation>> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Despite the name, this hands the observer the whole conversation list tied to the
        // owner's lifecycle; any unread counting is left to the observer.
        ConversationRepository.instance.getConversations().observe(owner, observer);
    }

    /**
     * Needs no setup, so the context is ignored.
     */
    @Override
    public void init(@Nullable Context context) {
    }
}
