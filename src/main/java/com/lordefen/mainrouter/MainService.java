package com.lordefen.mainrouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;

/**
 * Opens native or web screens, either on the current stack or on a new one.
 */
public interface MainService extends IProvider {
    void startNativeActivityWithCurrentStack(JSONObject params);
    void startNativeActivityWithNewStack(JSONObject params);
    void startWebActivityWithCurrentStack(JSONObject params);
    void startWebActivityWithNewStack(JSONObject params);
}
