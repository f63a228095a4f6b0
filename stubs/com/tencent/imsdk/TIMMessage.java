/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elements = new ArrayList<>();
    String msgId = "";
    long timestamp;
    String sender = "";
    boolean self = true;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) { return elements.get(i); }

    public int getElementCount() { return elements.size(); }

    public String getMsgId() { return msgId; }

    /** Seconds since the epoch at which the cloud accepted the message. */
    public long timestamp() { return timestamp; }

    public String getSender() { return sender; }

    public boolean isSelf() { return self; }

    public TIMConversation getConversation() { return conversation; }

    /** The copy a receiving client sees: same id, time, sender and elements, in the receiver's conversation. */
    TIMMessage copyFor(TIMConversation receiverConversation) {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.msgId = msgId;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.self = false;
        copy.conversation = receiverConversation;
        return copy;
    }

    @Override
    public String toString() { return "TIMMessage(" + msgId + " from " + sender + ", " + elements.size() + " elements)"; }
}
