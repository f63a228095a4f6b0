package com.hyphenate.easeui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.easeui.utils.IMHelper;

import log.LiveLog;

/**
 * Only logs the incoming call, and only while IMHelper reports a login; otherwise the broadcast is
 * dropped before any extra is read.
 */
public class CallReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if(!IMHelper.getInstance().isLogin()){
                // ignore the incoming call when app was not logged in
                return;
            }
    String callFrom = intent.getStringExtra("from");
    String type = intent.getStringExtra("type");
    boolean isVideo = "video".equals(type);
    LiveLog.defaultLog("CallReceiver", "app received a incoming call");
  }
}
