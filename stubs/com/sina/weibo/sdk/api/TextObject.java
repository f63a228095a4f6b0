// Stand-in for the Weibo SDK's text part of a message (a share service, not available here).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
