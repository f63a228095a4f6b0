/*
 * Logs each response, stores it in RequestManager's shared list, and refreshes tokens when the
 * JSON body carries a stale-token code. intercept proceeds once and gets the body's "code" through
 * readResponseCode and parseCodeFromJson. Any other code is recorded and the response is returned
 * unchanged. For a stale code it flags the access token in ApiClient and asks for a refresh. On
 * success it closes the first response and proceeds again with the current tokens from TokenStore.
 * Bodies are read from a clone of the buffered source, so the caller still gets the whole
 * response.
 */
package app.net;

import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {
    /**
     * This is the fallback auth type for requests that carry no auth-token header. A value of 1
     * makes a retry set the auth-token header as well as the access token.
     */
    public int authType;

    public LoggingInterceptor(int authType) {
        this.authType = authType;
    }

    // Logs the request and the response body, then returns the "code" field of the JSON response.
    private String readResponseCode(Response response) {
        try {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Buffers the entire body so the clone below holds all of it. Reading the clone leaves
            // the source untouched for the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            // Uses the charset from Content-Type and falls back to UTF-8 when the header or its
            // charset is absent.
            Charset bodyCharset = contentType != null ? contentType.charset(charset) : charset;
            String responseText = buffer.clone().readString(bodyCharset);
            String url = response.request().url().toString();
            Headers headers = response.request().headers();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < headers.size(); i++) {
                String name = headers.name(i);
                // Both token headers are logged as "***"; every other header is logged with its
                // value.
                String value = name.equalsIgnoreCase("mellabex-access-token") || name.equalsIgnoreCase("mellabex-auth-token")
                        ? "***" : headers.get(name);
                builder.append(name + " : " + value + "\n");
            }
            RequestBody requestBody = response.request().body();
            builder.append("\u53c2\u6570\n");
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    builder.append(formBody.name(i) + " : " + formBody.value(i) + "\n");
                }
            } else {
                String params = requestBodyToString(response.request().newBuilder().build().body());
                // A body that writes nothing or fails to write gives "", which is logged as the
                // empty-parameters message.
                if (!params.isEmpty() && !params.equals("null")) {
                    builder.append(params + "\n");
                } else {
                    builder.append("\u53c2\u6570\u4e3a\u7a7a\n");
                }
            }
            NetLogger.INSTANCE.i("\u8bf7\u6c42\u5934\n" + builder.toString() + "\u8bf7\u6c42\u7ed3\u679c \uff1a  thread : "
                    + Thread.currentThread().getId() + " url :" + url, responseText);
            String code = parseCodeFromJson(responseText);
            NetLogger.INSTANCE.i("code", code);
            return code;
        } catch (Exception e) {
            NetLogger.INSTANCE.i("\u83b7\u53d6code\u5931\u8d25", e.toString());
            // Any failure while reading, including a missing body, gives "404". That is not a
            // refresh code, so intercept records and returns the response as is.
            return "404";
        }
    }

    // Stores the request and response details in the in-memory request log.
    private void recordRequest(Response response) {
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            // A read failure is ignored, and the record then holds only what was buffered.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
        }
        Buffer buffer = source.buffer();
        Charset charset = StandardCharsets.UTF_8;
        MediaType contentType = body.contentType();
        Charset bodyCharset = contentType != null ? contentType.charset(charset) : charset;
        String responseText = buffer.clone().readString(bodyCharset);
        // Headers come from the request as actually sent, including any added further down the
        // chain.
        // A cache hit has no network response; its request is the one asked for.
        Request request = response.networkResponse() != null ? response.networkResponse().request() : response.request();
        String url = request.url().toString();
        String method = request.method();
        String status = String.valueOf(response.code());
        LinkedHashMap<String, String> general = new LinkedHashMap<>();
        LinkedHashMap<String, String> requestHeaders = new LinkedHashMap<>();
        LinkedHashMap<String, String> responseHeaders = new LinkedHashMap<>();
        general.put("Url", url);
        general.put("Method", method);
        general.put("Status", status);
        Headers headers = request.headers();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            requestHeaders.put(name, headers.get(name));
        }
        RequestBody requestBody = request.body();
        Headers headersOfResponse = response.headers();
        for (int i = 0; i < headersOfResponse.size(); i++) {
            String name = headersOfResponse.name(i);
            responseHeaders.put(name, headersOfResponse.get(name));
        }
        String params;
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                builder.append(formBody.name(i) + " : " + formBody.value(i) + "\n");
            }
            params = builder.toString();
        } else {
            // A non-form body is taken from the application-level request, while the headers above
            // come from the network request.
            params = requestBodyToString(response.request().newBuilder().build().body());
        }
        // Appends without any limit, so the shared list grows by one entry for each recorded
        // response.
        RequestManager.INSTANCE.getRequests().add(new HttpRequestRecord(general, requestHeaders, params, responseHeaders, responseText));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The client is shared by both auth types, so each request's own headers tell its type.
        int authType = request.header("mellabex-auth-token") != null ? 1 : this.authType;
        Response response = chain.proceed(request);
        String code = readResponseCode(response);
        // 403.5, 403.6, 403.11, 403.12 and 403.14 mark the token stale and retry after a successful
        // refresh. Any other code is recorded and returned unchanged.
        if (!code.equals("403.14") && !code.equals("403.12") && !code.equals("403.11")
                && !code.equals("403.5") && !code.equals("403.6")) {
            recordRequest(response);
            return response;
        }
        // The token is flagged before the refresh is asked for. If the refresh fails, the original
        // response is returned without being recorded.
        ApiClient.getInstance().markAccessTokenNeedRefresh();
        if (!ApiClient.getInstance().isRefreshTokenSuccess(authType)) {
            return response;
        }
        // Releases the first response before the chain is asked for a second one.
        response.close();
        NetLogger.INSTANCE.i("MBCInterceptor", "\u5237\u65b0token\u6210\u529f");
        // Retry the original request with the refreshed tokens
        if (request.method().equals("POST")) {
            Request.Builder builder;
            // A form body is rebuilt from its decoded name/value pairs into a new FormBody with
            // the same fields.
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (int i = 0; i < formBody.size(); i++) {
                    formBuilder.add(formBody.name(i), formBody.value(i));
                }
                // header() replaces any existing value, so the retry carries only the refreshed
                // access token.
                builder = request.newBuilder().method(request.method(), formBuilder.build())
                        .header("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
            } else {
                RequestBody requestBody = request.body();
                builder = request.newBuilder().method(request.method(), requestBody)
                        .header("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
            }
            if (authType == 1) {
                builder.header("mellabex-auth-token", TokenStore.INSTANCE.getAuthToken());
            }
            // The retried response's code is not checked again, so one intercept call makes at
            // most one retry.
            Response retried = chain.proceed(builder.build());
            recordRequest(retried);
            return retried;
        }
        // Every non-POST retry resends the original body, if it had one.
        Request.Builder builder = request.newBuilder().method(request.method(), request.body())
                .header("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
        if (authType == 1) {
            builder.header("mellabex-auth-token", TokenStore.INSTANCE.getAuthToken());
        }
        Response retried = chain.proceed(builder.build());
        recordRequest(retried);
        return retried;
    }

    /**
     * Returns "" for a null body or a write failure. The bytes are always decoded as UTF-8,
     * whatever the content type.
     */
    private String requestBodyToString(RequestBody request) {
        if (request == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            request.writeTo(buffer);
        } catch (IOException e) {
            NetLogger.INSTANCE.d("\u83b7\u53d6RequestBody\u5931\u8d25", e.toString());
            return "";
        }
        return buffer.readUtf8();
    }

    // Non-integer codes such as 403.14 keep their decimal part; "404" when no code is found.
    private String parseCodeFromJson(String json) {
        // Expects a top-level JSON object and scans only its top-level keys. Every other value is
        // skipped.
        JsonReader reader = new JsonReader(new StringReader(json));
        String code = "404";
        try {
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    if (reader.nextName().equals("code")) {
                        double value = reader.nextDouble();
                        // Values above 1 keep the form given by String.valueOf(double): 403.14
                        // gives "403.14" and 200 gives "200.0". Values of 1 or below are truncated
                        // to an int, so 1.0 gives "1" and 0 gives "0".
                        if (value > 1.0) {
                            code = String.valueOf(value);
                            // If "code" appears more than once, the last occurrence wins.
                            continue;
                        }
                        code = String.valueOf((int) value);
                        continue;
                    }
                    reader.skipValue();
                }
                reader.endObject();
                reader.close();
                return code;
            } catch (IOException e) {
                NetLogger.INSTANCE.i("getCodeString Failed", e.toString());
                return code;
            }
        } catch (Throwable e) {
        }
        return code;
    }
}
