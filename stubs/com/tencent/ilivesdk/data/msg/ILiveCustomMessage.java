/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.data.msg;

import com.tencent.ilivesdk.data.ILiveMessage;

public class ILiveCustomMessage extends ILiveMessage {
    private final byte[] data;
    private final String desc;

    public ILiveCustomMessage(byte[] data, String desc) {
        super(5);
        this.data = data;
        this.desc = desc;
    }

    public byte[] getData() { return data; }
    public String getDesc() { return desc; }
}
