package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.easeui.common.DbOpenHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The older IM screens' shared state: group nicknames keyed by member account + group id. */
public final class MyHelper {
    private static final MyHelper INSTANCE = new MyHelper();
    private final Map<String, String> showNick = new ConcurrentHashMap<>();

    public static MyHelper getInstance() {
        return INSTANCE;
    }

    /** Opens the EaseUI store with the application context. */
    public void init(Context context) {
        DbOpenHelper.getInstance(context).getWritableDatabase();
    }

    public Map<String, String> getShowNick() {
        return showNick;
    }
}
