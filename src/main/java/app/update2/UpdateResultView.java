/*
 * Single-method callback that receives a string tag plus an untyped Object result.
 */
package app.update2;

public interface UpdateResultView {

    void updateResult(String tag, Object bean);

}
