// Stand-in for the Weibo SDK's message (a share service, not available here).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
