// Stand-in for the Huawei push agent's receiver (a push service, not available here): a broadcast
// receiver that hands the token, message or event in the intent to the subclass's callbacks.
package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.intent.action.PUSH";

    public void onToken(Context context, String token, Bundle extras) {}

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) { return false; }

    public void onEvent(Context context, Event event, Bundle extras) {}

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            onToken(context, extras.getString("device_token"), extras);
        } else if (ACTION_MESSAGE.equals(action)) {
            onPushMsg(context, extras.getByteArray("msg_data"), extras);
        } else if (ACTION_EVENT.equals(action)) {
            String name = extras.getString("event_type");
            onEvent(context, name == null ? null : Event.valueOf(name), extras);
        }
    }
}
