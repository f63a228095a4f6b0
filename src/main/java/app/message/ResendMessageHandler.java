package app.message;

import app.group.model.Message;

import com.tencent.imsdk.TIMMessage;

import fe.d_2;

import app.util.collections.i0_2;

public final class ResendMessageHandler extends MessageDispatcher<TIMMessage> {

    public static final ResendMessageHandler instance = new ResendMessageHandler();

    @Override public void reSendMessage(@d_2 Message message) {
        i0_2.checkParameterIsNotNull(message, "message");

    }
}
