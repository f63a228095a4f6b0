/*
 * Holds one process-wide list of HttpRequestRecord entries that LoggingInterceptor appends to.
 * getRequests returns that same list, not a copy.
 */
package app.net;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public final class RequestManager {
    @NonNull
    public static final ArrayList<HttpRequestRecord> requests = new ArrayList<>(128);
    public static final RequestManager INSTANCE = new RequestManager();

    @NonNull
    public final ArrayList<HttpRequestRecord> getRequests() {
        return requests;
    }
}
