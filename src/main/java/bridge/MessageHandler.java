package bridge;

/**
 * Receives a bridge message as a string; replies go through ResponseCallback.
 */
public interface MessageHandler {

    /**
     * handle a message
     *
     * @param data message
     * @param function callback
     */
    void handler(String data, ResponseCallback function);

}
