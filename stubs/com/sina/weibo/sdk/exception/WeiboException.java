// Stand-in for the Weibo SDK's exception (a sign-in / share service, not available here).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) { super(message); }
}
