/*
 * Registers under the router path /app/main as the MainService implementation. Each start request
 * is forwarded with its JSON params to the matching Navigator static method. showException and
 * init do nothing, and finishSelf closes the activity held in MainActivity.main_activity.
 */
package com.lordefen.guoshi.main.view.activity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.mainrouter.MainService;

import app.navigation.Navigator;

@Route(path = "/app/main")
public class MainServiceIMPL implements MainService {

    @Override
    public void showException(String message) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void startNativeActivityWithCurrentStack(JSONObject params) {
        Navigator.startNativeActivityWithCurrentStack(params);
    }

    @Override
    public void startNativeActivityWithNewStack(JSONObject params) {
        Navigator.startNativeActivityWithNewStack(params);
    }

    @Override
    public void startWebActivityWithCurrentStack(JSONObject params) {
        Navigator.startWebActivityWithCurrentStack(params);
    }

    @Override
    public void startWebActivityWithNewStack(JSONObject params) {
        Navigator.startWebActivityWithNewStack(params);
    }

    @Override
    public void finishSelf() {
        // When the static reference is null, the call does nothing.
        if (null != MainActivity.main_activity) {
            MainActivity.main_activity.finish();
        }
    }


}
