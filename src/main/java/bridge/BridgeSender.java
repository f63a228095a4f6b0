/*
 * Contract for sending a string message, either alone or with a callback for the reply.
 */
package bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BridgeSender {

    void send(@NonNull String message);

    void send(@NonNull String message, @Nullable ResponseCallback callback);
}
