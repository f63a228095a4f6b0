/*
 * Builds two OkHttp clients once, when the class loads, and shares them through INSTANCE. Both
 * clients use 10-second read and connect timeouts and differ only in the LoggingInterceptor
 * argument: 0 for the access client, 1 for the auth client.
 */
package app.request;

import java.util.concurrent.TimeUnit;

import app.net.LoggingInterceptor;

import okhttp3.OkHttpClient;

/**
 * @desc okhttp client holder
 */
public final class ClientHolder {
    @org.jetbrains.annotations.NotNull()
    public static final okhttp3.OkHttpClient accessClient;
    @org.jetbrains.annotations.NotNull()
    public static final okhttp3.OkHttpClient authClient;
    public static final app.request.ClientHolder INSTANCE = new ClientHolder();
    
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient getAccessRequestClient() {
        return accessClient;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final okhttp3.OkHttpClient getAuthRequestClient() {
        return authClient;
    }
    
    private ClientHolder() {
        super();
    }
    
    static {
        // INSTANCE is created before this block runs, which does no harm because the constructor
        // reads neither client; the getters are only called after class initialization has
        // finished.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS).addInterceptor(new LoggingInterceptor(0)).build();
        accessClient = client;
        OkHttpClient authRequestClient = new OkHttpClient.Builder().readTimeout(10L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS).addInterceptor(new LoggingInterceptor(1)).build();
        authClient = authRequestClient;
    }
}
