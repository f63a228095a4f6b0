/*
 * Builds message objects from strings. Each static create method wraps its arguments in a new
 * MessageTypes object of the matching kind. init only switches on NetworkLogger and is not called
 * by any create method here.
 */
package app.message3;

import app.network.core.MessageTypes;
import app.network.core.NetworkLogger;

public class MessageFactory {

    // 创建单个消息
    public static MessageTypes.SingleMessage createSingle(String data) {
        return new MessageTypes.SingleMessage<>(data);
    }

    // 创建标签消息
    public static MessageTypes.TaggedMessage createTagged(String data) {
        return new MessageTypes.TaggedMessage<>(data);
    }

    // 创建三字段消息
    public static MessageTypes.TripleMessage createTriple(String data1, String data2, String data3) {
        return new MessageTypes.TripleMessage<>(data1, data2, data3);
    }

    // 创建带标志消息
    public static MessageTypes.FlaggedMessage createFlagged(String data) {
        return new MessageTypes.FlaggedMessage<>(data);
    }

    // 初始化操作
    public static void init() {
        // Logging stays in whatever state NetworkLogger had until this is called.
        NetworkLogger.enableLogging();
    }
}
