package com.hyphenate.easeui.service;

/**
 * Callback for one request: a typed value on success, or an int code and a message on failure.
 */
public interface EMValueCallBack<T> {

    /**
     * Called when the request succeeded.
     */
    void onSuccess(T value);

    /**
     * Called when the request failed.
     *
     * @param error The error code.
     * @param errorMsg The specific error message.
     */
    void onError(int error, String errorMsg);
}
