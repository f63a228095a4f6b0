/*
 * Carries either a value or an error from a network call, with each constructor setting one and
 * leaving the other null. Success is decided only by whether the error is null, and a mutable
 * callback field can be attached after construction.
 */
package app.network.core;

import app.session.UserSession;

import com.meizu.cloud.pushsdk.b.b.a_2;

/**
 * 请求结果是成功或失败
 * 结果是成功，返回一个成功结果
 * 结果是失败，返回一个失败结果
 *
 */
public class NetworkResult<T> {

    public final T result;
    public final a_2 error;
    public UserSession callback;

    public static <T> NetworkResult<T> forError(a_2 error) {
        return new NetworkResult<>(error);
    }

    public static <T> NetworkResult<T> forSuccess(T result) {
        return new NetworkResult<>(result);
    }

    public NetworkResult(T result) {
        this.result = result;
        this.error = null;
    }

    public NetworkResult(a_2 error) {
        this.result = null;
        this.error = error;
    }

    public T getResult() {
        return result;
    }

    public void setCallback(UserSession callback) {
        this.callback = callback;
    }

    /**
     * A result built from a null error also counts as success, and forSuccess(null) yields success
     * with a null result.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public a_2 getError() {
        return error;
    }
}
