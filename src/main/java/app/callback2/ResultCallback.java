/*
 * Pair of callbacks reporting whether an operation succeeded or failed, with no data.
 */
package app.callback2;

public interface ResultCallback {

    void onSuccess();

    void onFailed();
}
