package app.net;

import java.util.ArrayList;

import fe.NonNull2;

/**
 * The list is static and shared. 128 is only the initial capacity, and entries are never removed
 * here.
 */
public final class RequestLog {
    @NonNull2
    public static final ArrayList<HttpRequestRecord> requests = new ArrayList<>(128);
    public static final RequestLog INSTANCE = new RequestLog();

    @NonNull2
    public final ArrayList<HttpRequestRecord> getRequests() {
        return requests;
    }
}
