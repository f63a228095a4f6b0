/*
 * Receives push broadcasts, reads the JSON string in the EXTRA extra and reacts by action. A
 * registration logs the ID. A received notification adds or removes a friend through
 * UserFriendEventHelper. An opened notification of type applyFriend routes to the new-friend
 * screen. Payload fields sit in a nested "extras" object, and both notification branches read them
 * from msgObj.
 */
package com.lordefen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.basemodule.common.BroadcastActions;
import com.hyphenate.easeui.utils.UserFriendEventHelper;

import util.AppLogger;

import app.navigation2.Router;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        String extra = bundle.getString("cn.jpush.android.EXTRA");

        JSONObject ex = JSON.parseObject(extra);

        // msgObj stays null when parsing yields null or there is no "extras" object, and both
        // notification branches then do nothing.
        JSONObject msgObj = null;
        if (ex != null) {
            msgObj = ex.getJSONObject("extras");
        }
        AppLogger.e("推送类型", intent.getAction());
        Log.e("ex", "ex = " + extra);


        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息不做处理

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            if (msgObj != null) {
                String message_type = msgObj.getString("type");
                if (message_type != null) {
                    // Only removeFriend and addFriend change the friend list, each using the
                    // payload's userID; other types are only logged below.
                    if (message_type.equals("removeFriend")) {
                        String user_id = msgObj.getString("userID");
                        UserFriendEventHelper.getInstance().deleteUser(user_id);
                    } else if (message_type.equals("addFriend")) {
                        String user_id = msgObj.getString("userID");
                        UserFriendEventHelper.getInstance().addUserFriendByPush(user_id);
                    }
                    Log.d(TAG, "onReceive -message_type " + message_type);
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            if (msgObj != null) {
                String message_type = msgObj.getString("type");
                if (message_type != null) {
                    if (message_type.equals("applyFriend")) {
                        // FLAG_ACTIVITY_NEW_TASK is set because the launch starts from a broadcast
                        // receiver's context rather than from an activity.
                        Router.getInstance().build("/im/newFriend").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                    }
                }
            }

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Posts an empty intent with BroadcastActions.LOCAL_ACTION through LocalBroadcastManager, so
     * it reaches only receivers registered inside this app's process.
     */
    private void sendLocalBroadcast(Context context) {
        Intent localIntent = new Intent(BroadcastActions.LOCAL_ACTION);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(localIntent);
    }
}
