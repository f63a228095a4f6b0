package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.bean.MBCConversation;
import com.hyphenate.easeui.modelimpl.ConversationDaoIMPL;
import com.lordefen.commonsdk.CommonApplication;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import app.repository.ConversationRepository;
import app.repository.TencentIMManager;

/** The older IM screens' entry to the app's IM layer: SDK set-up, login with a user sig, the conversation on screen. */
public class IMHelper {
    private static final IMHelper INSTANCE = new IMHelper();
    private MBCConversation current;

    public static IMHelper getInstance() {
        return INSTANCE;
    }

    public void initSdk() {
        TencentIMManager.INSTANCE.init();
    }

    /** Logs the IM client in; the callback gets null on success, else module "IMSDK" with the SDK's code. */
    public void login(String identifier, String userSig, final ILiveCallBack callBack) {
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("IMSDK", code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }

    /**
     * The conversation on screen (ConversationRepository's current id), as stored in the EaseUI store or new; the
     * same object while it stays on screen. Null when none is.
     */
    public synchronized MBCConversation getCurrentConversation() {
        String id = ConversationRepository.INSTANCE.getCurrentConversationID();
        if (id == null) {
            return null;
        }
        if (current == null || !id.equals(current.getConversationId())) {
            current = null;
            for (MBCConversation c : new ConversationDaoIMPL(CommonApplication.getContext()).getAllConversations()) {
                if (id.equals(c.getConversationId())) {
                    current = c;
                }
            }
            if (current == null) {
                current = new MBCConversation();
                current.setConversationId(id);
            }
        }
        return current;
    }
}
