package com.hyphenate.easeui.utils;

import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.imsdk.model.compatible_bean.UserFriend;
import com.lordefen.imsdk.model.db.IMDatabase;

import java.util.ArrayList;
import java.util.List;

import app.chat.UserAccountKt;
import app.group.model.Friend;
import app.prefs.PrefsCache;
import io.reactivex.schedulers.Schedulers;

/** The login user and the friends in the IM store, in the older screens' contact form. */
public final class UserFriendEventHelper {
    private static final UserFriendEventHelper INSTANCE = new UserFriendEventHelper();

    public static UserFriendEventHelper getInstance() {
        return INSTANCE;
    }

    /** The stored friends; read on a worker thread, as the store refuses the main thread. */
    public List<UserFriend> getAllUSerFiriend() {
        List<Friend> friends = IMDatabase.getInstance(CommonApplication.getContext()).friendDao().getFriends()
                .subscribeOn(Schedulers.io()).blockingFirst();
        List<UserFriend> list = new ArrayList<>();
        for (Friend f : friends) {
            UserFriend u = new UserFriend();
            u.setAccount(f.getFriendID());
            u.setName(f.getFriendName());
            u.setRemark(f.getAlias());
            u.setAvatar(f.getFriendAvatar());
            list.add(u);
        }
        return list;
    }

    public UserFriend getMyInfo() {
        UserFriend me = new UserFriend();
        me.setAccount(UserAccountKt.userAccount(PrefsCache.INSTANCE));
        return me;
    }
}
