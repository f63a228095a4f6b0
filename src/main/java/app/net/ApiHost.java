package app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the API hosts the code names at another server.
 * <p>
 * Every host in the code is a placeholder under the reserved ".example" domain (core.example,
 * im-api.example, api.backend.example ...). When the setting holds a base URL such as
 * {@code http://127.0.0.1:38421}, each such URL is sent there instead, with its path and query
 * unchanged and its original host in the Host header. The setting is the Java system property
 * {@code api.host}, else the environment variable {@code API_HOST}; it is read here and nowhere
 * else. Unset, URLs go out as written.
 */
public final class ApiHost {
    public static final String PROPERTY = "api.host";
    public static final String ENV = "API_HOST";
    private static final String PLACEHOLDER_DOMAIN = ".example";

    /** Rewrites each request of a client (ApiClient adds it first). */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl target = rewrite(request.url());
            if (target == request.url()) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .url(target)
                    .header("Host", request.url().host())
                    .build());
        }
    };

    private ApiHost() {
    }

    /** The setting's base URL, or null when unset. */
    public static HttpUrl base() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.isEmpty()) {
            value = System.getenv(ENV);
        }
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    public static boolean isPlaceholder(String host) {
        return host != null && (host.endsWith(PLACEHOLDER_DOMAIN) || host.equals("example"));
    }

    /** The URL to send: redirected when the setting is on and the host is a placeholder. */
    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl base = base();
        if (base == null || url == null || !isPlaceholder(url.host())) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /** String form of {@link #rewrite(HttpUrl)}, for other clients (web pages, uploads). */
    public static String rewrite(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }
}
