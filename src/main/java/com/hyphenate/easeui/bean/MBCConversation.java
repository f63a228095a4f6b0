/*
 * A mutable row object for the conversations table, with each field matching one column.
 * ConversationDaoIMPL.getAllConversations fills one per row, and addConversation turns one back
 * into a row. IMHelper also builds one holding only the id when no stored row matches the
 * conversation on screen, so every other field then keeps its default of null or 0.
 */
package com.hyphenate.easeui.bean;

/**
 * A conversation row of the older IM screens (EaseUI store, ConversationDaoIMPL): flags are 0 / 1, the time in
 * milliseconds.
 */
public class MBCConversation {
    /**
     * Stored in conversation_id, the table's primary key, so adding another object with the same
     * id replaces the stored row instead of adding a second one.
     */
    private String conversationId;
    private String conversationName;
    private String avatarUrlString;
    private String lastMessage;
    private String conversationDraft;
    /**
     * getAllConversations sorts by this value, largest first, so a conversation with a later time
     * comes higher in the list.
     */
    private long lastMessageTime;
    /**
     * Stored in the unread column and read back with getInt.
     */
    private int unreadMessageNumber;
    private int doNotDisturb;
    /**
     * Stored in the is_group column.
     */
    private int group;
    private int sendMessageFailure;
    private int someoneAtMe;

    public String getConversationId() { return conversationId; }

    public void setConversationId(String conversationId) { this.conversationId = conversationId; }

    public String getConversationName() { return conversationName; }

    public void setConversationName(String conversationName) { this.conversationName = conversationName; }

    public String getAvatarUrlString() { return avatarUrlString; }

    public void setAvatarUrlString(String avatarUrlString) { this.avatarUrlString = avatarUrlString; }

    public String getLastMessage() { return lastMessage; }

    public void setLastMessage(String lastMessage) { this.lastMessage = lastMessage; }

    public String getConversationDraft() { return conversationDraft; }

    public void setConversationDraft(String conversationDraft) { this.conversationDraft = conversationDraft; }

    public long getLastMessageTime() { return lastMessageTime; }

    public void setLastMessageTime(long lastMessageTime) { this.lastMessageTime = lastMessageTime; }

    public int getUnreadMessageNumber() { return unreadMessageNumber; }

    public void setUnreadMessageNumber(int unreadMessageNumber) { this.unreadMessageNumber = unreadMessageNumber; }

    public int getDoNotDisturb() { return doNotDisturb; }

    public void setDoNotDisturb(int doNotDisturb) { this.doNotDisturb = doNotDisturb; }

    public int getGroup() { return group; }

    public void setGroup(int group) { this.group = group; }

    public int getSendMessageFailure() { return sendMessageFailure; }

    public void setSendMessageFailure(int sendMessageFailure) { this.sendMessageFailure = sendMessageFailure; }

    public int getSomeoneAtMe() { return someoneAtMe; }

    public void setSomeoneAtMe(int someoneAtMe) { this.someoneAtMe = someoneAtMe; }

    /** The name first: the list's filter matches rows by the words of this text. */
    @Override
    public String toString() {
        // String concatenation writes null fields as "null". For example, name "Team", id "g1", 3
        // unread and last "hi" give "Team (g1, unread 3, last hi)".
        return conversationName + " (" + conversationId + ", unread " + unreadMessageNumber + ", last " + lastMessage + ")";
    }
}
