/*
 * Puts the red-packet fields into a parameter map, posts it from a new thread on each call and
 * parses the reply there. The outcome then goes to the PacketCallback through a main-looper
 * Handler, so sendPacket runs on the main thread.
 */
package packet;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import app.net.ApiClient;

/**
 * Sends a red packet to the server off the main thread and answers on it: code "1" with the
 * cashier URL where the packet is paid, else the server's code ("-1" with no answer) and message.
 */
public class PacketPresenterImpl implements PacketPresenter {
    static final String SEND_URL = "https://im-api.example/sendRedPacket";
    private final PacketCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PacketPresenterImpl(PacketCallback callback) {
        this.callback = callback;
    }

    @Override
    public void sendRedPacket(String total_fee, String single_fee, String to_type, String to_id, String packet_type,
                              String message, String num) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("total_fee", total_fee);
        params.put("single_fee", single_fee);
        params.put("to_type", to_type);
        params.put("to_id", to_id);
        params.put("packet_type", packet_type);
        params.put("message", message);
        params.put("num", num);
        new Thread(() -> {
            String reply = ApiClient.instance.generatePost(SEND_URL, 1, params);
            String code;
            String result;
            try {
                // A null or empty reply is not parsed but treated as no answer, which gives code
                // "-1" and a null result.
                JSONObject json = reply == null || reply.isEmpty() ? null : JSON.parseObject(reply);
                code = json == null ? "-1" : json.getString("code");
                // With code "1" the URL is read from result.url; with any other code the text
                // comes from msg.
                result = json == null ? null
                        : "1".equals(code) ? json.getJSONObject("result").getString("url") : json.getString("msg");
            } catch (RuntimeException e) {
                // A reply that is not JSON, or a code "1" answer with no result object
                // (getJSONObject returns null, and the next call throws), ends here as "-1" with
                // no result.
                code = "-1";
                result = null;
            }
            // Copies into effectively final locals, because the posted lambda cannot capture code
            // and result, which are assigned on more than one path.
            String sentCode = code;
            String sentResult = result;
            main.post(() -> callback.sendPacket(sentCode, sentResult));
        }).start();
    }
}
