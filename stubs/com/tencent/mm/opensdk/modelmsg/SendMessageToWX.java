// Stand-in for the WeChat open SDK (share service; no WeChat app here): a share request to a chat
// (WXSceneSession) or to Moments (WXSceneTimeline), and WeChat's answer. See WXAPIFactory.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendMessageToWX {
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return COMMAND_SENDMESSAGE_TO_WX;
        }

        @Override
        public boolean checkArgs() {
            return message != null && message.mediaObject != null;
        }
    }

    public static class Resp extends BaseResp {
        public Resp() {
        }

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
