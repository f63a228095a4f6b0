package bridge;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface ResponseCallback {

  /**
   * call the callback
   *
   * @param data response data
   */
  void onCallBack(String data);
}
