package bridge;

import fe.d_2;
import fe.e_2;

public interface BridgeSender {

    void send(@d_2 String message);

    /**
     * Variant of send that also takes a callback for the response.
     */
    void send(@d_2 String message, @e_2 ResponseCallback callback);
}
