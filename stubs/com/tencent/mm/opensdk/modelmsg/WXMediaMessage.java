// Stand-in for the WeChat open SDK (share service): what a share carries.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {
    /** The shared thing: a web page or a mini program. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
