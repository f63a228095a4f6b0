/*
 * Receives system-message results: the unread count and the message list as JSON strings, plus an
 * update result object.
 */
package app.callback;

public interface SystemMessageCallback {
    void getUnreadMessageCount(String type,String resultJson);

    void getSysList(String type,String resultJson);

    void updateResult(String type,Object object);
}
