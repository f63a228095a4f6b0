/*
 * A single shared instance hands out Request objects. The call order is
 * connectServer(url).build().execute(callback). execute sends a GET through ApiClient with auth
 * flag 1. The callback is invoked on OkHttp's thread, so UI work must be posted to the main
 * thread.
 */
package dq;

import java.io.IOException;

import app.net.ApiClient;
import de.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The older modules' request builder: a signed-in GET through the app's ApiClient; answers on OkHttp's thread. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public Request connectServer(String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /**
         * Returns the same request; it exists so calls can be chained.
         */
        public Request build() {
            return this;
        }

        public void execute(StringCallback callback) {
            ApiClient.getInstance().generateGetRequest(url, 1, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures pass id 0 to the callback; a successful reply also passes 0.
                    callback.onError(call, e, 0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read as a string before the callback runs.
                    callback.onResponse(response.body().string(), 0);
                }
            });
        }
    }
}
