/*
 * Declares the callback a sender gets back to learn whether a message was sent.
 */
package com.hyphenate.easeui.service;

public interface ILiveMessageCallBack {
    /**
     * 消息发送成功
     */
    void sendSuccess();

    /**
     * 消息发送失败
     */
    void sendFailed();
}
