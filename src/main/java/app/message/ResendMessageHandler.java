/*
 * Process-wide dispatcher for Tencent IM TIMMessage input, reached through the shared instance
 * field; it inherits conversion from its base class and rejects a null message on resend.
 */
package app.message;

import app.group.model.Message2;

import com.tencent.imsdk.TIMMessage;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class ResendMessageHandler extends MessageDispatcher<TIMMessage> {

    public static final ResendMessageHandler instance = new ResendMessageHandler();

    @Override public void reSendMessage(@NonNull Message2 message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

    }
}
