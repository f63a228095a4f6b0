/*
 * Two result states a caller can report: success or failure.
 */
package callback;

/**
 * 结果返回的状态
 */
public enum ResultCode {
    SUCCESS,
    FAILED,
}
