package com.hyphenate.easeui.message;

/** A live room message as the older live screens show it: type (28 text, 29 enter, 30-36 room/goods events), sender, text, custom data. */
public class MBCMessage {
    private int msgType;
    private String msgSenderID;
    private String content;
    private boolean selfSent;
    private String customData;

    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getMsgSenderID() { return msgSenderID; }
    public void setMsgSenderID(String msgSenderID) { this.msgSenderID = msgSenderID; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isSelfSent() { return selfSent; }
    public void setSelfSent(boolean selfSent) { this.selfSent = selfSent; }
    public String getCustomData() { return customData; }
    public void setCustomData(String customData) { this.customData = customData; }
}
