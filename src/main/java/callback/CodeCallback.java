/*
 * Callback that reports a single integer result code to the caller.
 */
package callback;

/**
 * 通用回调接口
 */
public interface CodeCallback {
    void onCallback(int code);
}
