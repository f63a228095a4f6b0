/*
 * Two-method listener signalling only whether a send succeeded or failed.
 */
package app.callback2;

/**
 * 当不需要返回数据时的回调
 */
public interface SendCallback {

    void sendSuccess();

    void sendFailed();
}
