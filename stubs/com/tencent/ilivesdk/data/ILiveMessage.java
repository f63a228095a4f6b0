/* Stand-in for the iLive SDK (Tencent interactive live, native engine): a plain in-process room; nothing is captured or streamed. */
package com.tencent.ilivesdk.data;

import com.tencent.imsdk.TIMElem;

public class ILiveMessage {
    private final int msgType;
    private String sender = "";
    private String peer = "";
    private TIMElem elem;

    protected ILiveMessage(int msgType) {
        this.msgType = msgType;
    }

    /** A message of another kind (9) carrying an IM element. */
    public ILiveMessage(TIMElem elem) {
        this(9);
        this.elem = elem;
    }

    public int getMsgType() { return msgType; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getPeer() { return peer; }
    public void setPeer(String peer) { this.peer = peer; }
    public TIMElem getTIMElem() { return elem; }
}
