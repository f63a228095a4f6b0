package push;

import push2.PushManager;

/** Starts the push service for push.PushInitializer: push2.PushManager's initPush. */
public class BaseRequest {
    public void initPush() {
        PushManager.INSTANCE.initPush();
    }
}
