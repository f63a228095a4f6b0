package com.hyphenate.easeui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.im.service.IMServiceImpl;

import log.LiveLog;

/**
 * Only logs the incoming call, and only while the IM service reports a login; otherwise the broadcast is
 * dropped before any extra is read.
 */
public class CallReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if(!new IMServiceImpl().isLogin()){
                // ignore the incoming call when app was not logged in
                return;
            }
    String callFrom = intent.getStringExtra("from");
    String type = intent.getStringExtra("type");
    boolean isVideo = "video".equals(type);
    LiveLog.INSTANCE.d("CallReceiver", "app received a incoming call");
  }
}
