// Stand-in for the WeChat open SDK (share service): a shared mini program page (webpageUrl is
// what older WeChat versions open instead).
package com.tencent.mm.opensdk.modelmsg;

public final class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
