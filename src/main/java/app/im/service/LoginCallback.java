/*
 * Login callback for the IM SDK whose success and error results are both dropped.
 */
package app.im.service;

import com.tencent.imsdk.TIMCallBack;

import org.jetbrains.annotations.Nullable;

public final class LoginCallback implements TIMCallBack {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, @Nullable String message) {
    }
}
