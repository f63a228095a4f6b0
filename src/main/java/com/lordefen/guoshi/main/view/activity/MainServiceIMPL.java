package com.lordefen.guoshi.main.view.activity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.service.MainService;

/**
 * Other modules reach this service through the route path /app/main.
 */
@Route(path = "/app/main")
public class MainServiceIMPL implements MainService {

    @Override
    public void showException(String message) {
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Does nothing when no MainActivity instance is held in main_activity.
     */
    @Override
    public void finishSelf() {
        if (null != MainActivity.main_activity) {
            MainActivity.main_activity.finish();
        }
    }


}
