/*
 * Fallback handler that logs the incoming data and, when a callback is given, answers it with a
 * fixed response string.
 */
package bridge;

import web.router.WebModule;

public class DefaultMessageHandler implements MessageHandler {
  public String handlerName = "DefaultHandler";

  @Override public void handler(String data, ResponseCallback function) {
    WebModule.INSTANCE.i("DefaultHandler", data);
    if (function != null) {
      function.onCallBack("DefaultHandler response data");
    }
  }
}
