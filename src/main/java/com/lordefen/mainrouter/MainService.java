package com.lordefen.mainrouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;

/**
 * Opens native or web screens, either on the current stack or on a new one; the one main-module
 * service interface (/main/service and /app/main).
 */
public interface MainService extends IProvider {
    void startNativeActivityWithCurrentStack(JSONObject params);
    void startNativeActivityWithNewStack(JSONObject params);
    void startWebActivityWithCurrentStack(JSONObject params);
    void startWebActivityWithNewStack(JSONObject params);

    /** Shows an error to the user; the route services that have no screen of their own ignore it. */
    default void showException(String message) {
    }

    /** Closes the main screen; only the /app/main service has one to close. */
    default void finishSelf() {
    }
}
