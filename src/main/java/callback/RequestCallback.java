/*
 * Callback reporting request success, or failure with a code and message.
 */
package callback;

import org.jetbrains.annotations.NotNull;

/**
 * 请求状态返回的回调函数
 */
public interface RequestCallback {
    void onSuccess();
    void onFailed(int code, @NotNull String warning);
}
