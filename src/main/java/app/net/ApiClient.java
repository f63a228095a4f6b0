/*
 * Sends the app's HTTP calls through one shared OkHttp client, stamping each request with app and
 * token headers chosen by an authType of 0 (access token only) or 1 (access plus auth token). Base
 * hosts and base settings are fetched at run time, applied to ServerUrls' mutable hosts or stored
 * in PrefsCache, and a failed host fetch falls back to the last good reply saved there. Token
 * refresh is coordinated through the tokenRefreshNeeded flag: markAccessTokenNeedRefresh sets it,
 * and isRefreshTokenSuccess, locked on the instance, refreshes once and clears it on success.
 */
package app.net;

import android.graphics.Bitmap;

import app.common.CommonScope;
import app.common.JsonUtilsKt;
import app.config2.AppConfig2;
import app.prefs.PrefsCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.commonsdk.net.bean.BaseResult;
import com.lordefen.commonsdk.net.bean.IMHttpResult;
import com.lordefen.commonsdk.net.bean.UrlBean;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import crypto.CryptoUtil;
import crypto.SignUtil;

import device.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

    /** Made at class load, so Kotlin's ApiClient.instance is never null. */
    public static volatile ApiClient instance = new ApiClient();

    /** Reply code of success, as the number the IM replies carry. */
    public static final int API_CALLBACK_SUCCESS_CODE = 1;
    // Friend and profile calls on the message site.
    public static final String MESSAGE_REMARK = ServerUrls.MESSAGE_API_URL + "/setRemark";
    public static final String MESSAGE_USER_QR = ServerUrls.MESSAGE_API_URL + "/userByQr";
    public static final String MESSAGE_APPLY_FRIEND = ServerUrls.MESSAGE_API_URL + "/applyFriend";
    public static final String MESSAGE_DELETE_FRIEND = ServerUrls.MESSAGE_API_URL + "/deleteFriend";
    public static final String MESSAGE_NEW_FRIEND = ServerUrls.MESSAGE_API_URL + "/newFriendList";
    public static final String MESSAGE_USER_UPDATE = ServerUrls.MESSAGE_API_URL + "/updateUser";
    public static final String MESSAGE_MARK_FRIEND = ServerUrls.MESSAGE_API_URL + "/markFriend";
    public static final String MESSAGE_UNMARK_FRIEND = ServerUrls.MESSAGE_API_URL + "/unmarkFriend";
    public static final String MESSAGE_HANDLE_NEW_FRIEND = ServerUrls.MESSAGE_API_URL + "/handleFriendRequest";
    /**
     * Set by markAccessTokenNeedRefresh and cleared only when isRefreshTokenSuccess gets a reply
     * with code "1"; volatile so a flag set on one request thread is seen by the next caller.
     */
    public volatile boolean tokenRefreshNeeded = false;
    /**
     * Created lazily by createClient and then reused, so all requests share its cookie jar,
     * connections and interceptors.
     */
    public OkHttpClient httpClient;

    /**
     * Normally just returns the instance made at class load; the null branch builds a new one only
     * if instance was set to null somewhere.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Restores hosts from the reply JSON saved under "baseUrl" by requestBaseUrl; with nothing
     * cached, or a cached reply that does not parse to a UrlBean with code "1", the current hosts
     * stay as they are.
     */
    public static void loadBaseUrl() {
        UrlBean urlBean;
        String baseUrlJson = PrefsCache.INSTANCE.getString("baseUrl", "");
        if (baseUrlJson.isEmpty())
            return;
        BaseResult parsed = JsonUtilsKt.parseJSON(baseUrlJson, UrlBean.class);
        if ((parsed instanceof UrlBean))
        {
            urlBean = (UrlBean)parsed;

            if (urlBean.getCode().equals("1"))
                applyBaseUrls(urlBean);
        }
    }

    /**
     * Copies the reply's core, storage, message, main and service hosts into ServerUrls' static
     * fields, so URLs read through the accessor afterwards use them; the setters reject null, so a
     * null value in the result throws here.
     */
    public static void applyBaseUrls(UrlBean urlBean) {
        UrlBean.ResultBean res = urlBean.getResult();
        ServerUrls.accessor.setUNSTABLE_CORE(res.getCore());
        ServerUrls.accessor.setUNSTABLE_STORAGE(res.getStorage());
        ServerUrls.accessor.setUNSTABLE_MESSAGE(res.getMessage());
        ServerUrls.accessor.setUNSTABLE_STORAGE(res.getStorage());
        ServerUrls.accessor.setUNSTABLE_MAIN(res.getMain());
        ServerUrls.accessor.setUNSTABLE_SERVICE(res.getService());
    }

    /**
     * Asks the core server for the current hosts with auth headers and an empty "{}" body. A reply
     * with code "1" is applied and its raw text saved for loadBaseUrl; a network failure, an
     * unparsable reply or any other code falls back to the saved copy.
     */
    public static void requestBaseUrl() {
        ApiClient.getInstance().generatePostRequest(ServerUrls.GET_BASE_URL_URL, 1, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonScope.INSTANCE.i("获取BaseUrl失败", e.toString());
                loadBaseUrl();//获取失败后从本地缓存加载

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                UrlBean urlBean;

                // string() reads and closes the body, so the text is read once and then both
                // parsed and cached.
                String jsonStr = response.body().string();
                CommonScope.INSTANCE.i("获取BaseUrl", jsonStr);
                BaseResult parsedResult = JsonUtilsKt.parseJSON(jsonStr, UrlBean.class);

                if (parsedResult instanceof UrlBean) {
                    urlBean = (UrlBean) parsedResult;

                    if (urlBean.getCode().equals("1")) {
                        ApiClient.applyBaseUrls(urlBean);
                        PrefsCache.INSTANCE.putString("baseUrl", jsonStr);
                    }
                    else
                    {//获取失败后从本地缓存加载
                        loadBaseUrl();
                    }
                }
                else
                {//获取失败后从本地缓存加载
                    loadBaseUrl();
                }
            }
        });
    }

    /**
     * Fetches the base settings and stores the reply's result values under their AppConfig2 keys:
     * info_list (the mine tab's menu, a JSON array of MyConfig rows) and about_phone /
     * about_copyright / about_qrcode (the about and platform screens). A failed or refused reply
     * leaves the stored values as they were.
     */
    public static void requestBaseSetting() {
        // The settings URL comes from app.config.ServerUrls, a different class from this package's
        // ServerUrls.
        ApiClient.getInstance().generatePostRequest(app.config.ServerUrls.BASE_SETTING, 1, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonScope.INSTANCE.i("获取BaseSetting失败", e.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String jsonStr = response.body().string();
                CommonScope.INSTANCE.i("获取BaseSetting", jsonStr);
                JSONObject reply = JsonUtilsKt.safeParseObject(jsonStr, JSONObject.class);
                JSONObject result = reply == null ? null : reply.getJSONObject("result");
                // reply is null only when result is, so the code check never runs on a null reply.
                if (result == null || !"1".equals(reply.getString("code")))
                    return;
                for (String key : new String[]{AppConfig2.INFO_LIST_KEY, AppConfig2.ABOUT_PHONE_KEY,
                        AppConfig2.ABOUT_COPYRIGHT_KEY, AppConfig2.ABOUT_QRCODE_KEY}) {
                    // Keys absent from the result keep their previously stored values.
                    if (result.containsKey(key))
                        PrefsCache.INSTANCE.putString(key, result.getString(key));
                }
            }
        });
    }

    /**
     * Matches method case-insensitively: "post" sends params as a JSON object, "get" ignores
     * params, and any other method sends nothing and never calls the callback.
     */
    public void generate(String url, int authType, String method, HashMap<String, Object> params, Callback callback) {
        if (method.toUpperCase().equals("POST")) {
            generatePostRequest(url, authType, params, callback);
        } else if (method.toUpperCase().equals("GET")) {
            generateGetRequest(url, authType, callback);
        }
    }

    /**
     * Same dispatch as the map overload, but a POST sends jsonString unchanged as the body.
     */
    public void generate(String url, int authType, String method, String jsonString, Callback callback) {
        if (method.toUpperCase().equals("POST")) {
            generatePostRequestWithJSON(url, authType, jsonString, callback);
        } else if (method.toUpperCase().equals("GET")) {
            generateGetRequest(url, authType, callback);
        }
    }

    //文件上传
    public Call generateMultiRequest(String url, int authType, File file, HashMap<String, Object> params) {
        // Returns the call unsent, so the caller chooses execute or enqueue and can cancel it;
        // authType 0 uses access headers and 1 adds the auth token.
        OkHttpClient client = createClient(authType);
        Request.Builder builder = null;
        if (authType == 0) {
            builder = newAccessRequestBuilder();
        } else if (authType == 1) {
            builder = newAuthRequestBuilder();
        }
        RequestBody body = buildFileBody(file, params);
        return client.newCall(builder.url(url).post(body).build());
    }

    //partial request upload
    public void generateSplitMultiRequest(String url, File file, HashMap<String, Object> params,Callback callback) {
        // Always uses the auth headers, names the file part "file_data" instead of "file", and
        // enqueues at once.
        OkHttpClient client = createClient(1);
        Request.Builder builder = newAuthRequestBuilder();
        RequestBody body = buildFileDataBody(file, params);
        client.newCall(builder.url(url).post(body).build()).enqueue(callback);
    }

    //生成同步http post请求
    public String generatePost(String url, int authType, HashMap<String, Object> params) {
        // Blocks the calling thread until the reply arrives, so it cannot run on Android's main
        // thread; authType 0 uses access headers and any other value the auth headers.
        OkHttpClient okHttpClient = createClient(authType);
        Request request;
        if (authType == 0) {
            request = newAccessRequestBuilder()
                    .url(url)
                    .post(buildJsonBody(params))
                    .build();
        } else {
            request = newAuthRequestBuilder()
                    .url(url)
                    .post(buildJsonBody(params))
                    .build();
        }
        // Any exception, including a null body, is logged and leaves this empty string as the
        // result.
        String json = "";
        try {
            Response response = okHttpClient.newCall(request).execute();
            json = response.body().string();
        } catch (Exception e) {
            NetLogger.INSTANCE.i("generatePost Exception", e.toString());
        }
        return json;
    }

    //生成异步http post请求
    public void generatePostRequest(String url, int authType, HashMap<String, Object> params, Callback callback) {
        // authType 0 and 1 both send params as a JSON object and differ only in headers; any other
        // authType sends nothing and the callback is never called.
        OkHttpClient client = createClient(authType);
        if (authType == 0) {
            Request request = newAccessRequestBuilder()
                    .url(url)
                    .post(mapBody(params))
                    .build();
            client.newCall(request).enqueue(callback);
        } else if (authType == 1) {
            Request request = newAuthRequestBuilder()
                    .url(url)
                    .post(buildJsonBody(params))
                    .build();
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * authType 1 adds the auth token; 0 and every other value send only the access headers.
     */
    public void generateGetRequest(String url, int authType, Callback callback) {
        OkHttpClient client = createClient(authType);
        Request.Builder builder;
        if (authType == 0) {
            builder = newAccessRequestBuilder();
        } else if (authType == 1) {
            builder = newAuthRequestBuilder();
        } else {
            builder = newAccessRequestBuilder();
        }
        client.newCall(builder.url(url).get().build()).enqueue(callback);
    }

    /**
     * Posts jsonString unchanged as application/json; only authType 0 or 1 sends a request.
     */
    public void generatePostRequestWithJSON(String url, int authType, String jsonString, Callback callback) {
        OkHttpClient client = createClient(authType);
        if (authType == 0) {
            Request request = newAccessRequestBuilder()
                    .url(url)
                    .post(stringBody(jsonString))
                    .build();
            client.newCall(request).enqueue(callback);
        } else if (authType == 1) {
            Request request = newAuthRequestBuilder()
                    .url(url)
                    .post(buildJsonStringBody(jsonString))
                    .build();
            client.newCall(request).enqueue(callback);
        }
    }

    /**
     * Blocking form: authType 0 uses access headers and any other value the auth headers; returns
     * the reply text, or an empty string when execute throws an IOException.
     */
    public String generatePostRequestWithJSON(String url, int authType, String jsonString) {
        OkHttpClient client = createClient(authType);
        if (authType == 0) {
            Request request = newAccessRequestBuilder()
                    .url(url)
                    .post(stringBody(jsonString))
                    .build();
            try {
                return client.newCall(request).execute().body().string();
            } catch (IOException e) {
            }
        } else {
            Request request = newAuthRequestBuilder()
                    .url(url)
                    .post(buildJsonStringBody(jsonString))
                    .build();
            try {
                return client.newCall(request).execute().body().string();
            } catch (IOException e) {
            }
        }
        return "";
    }

    /**
     * Delegates to buildJsonBody, so the authType 0 and 1 POST paths build identical bodies.
     */
    private RequestBody mapBody(HashMap<String, Object> params) {
        return buildJsonBody(params);
    }

    private RequestBody stringBody(String jsonString) {
        return buildJsonStringBody(jsonString);
    }

    /**
     * Builds the shared client once and returns it on every later call whatever authType is
     * passed, so the LoggingInterceptor keeps the first call's authType; synchronized so two first
     * calls cannot build two clients.
     */
    private synchronized OkHttpClient createClient(int authType) {
        if (httpClient != null)
            return httpClient;

        // Cookies persist in SharedPreferences, so server sessions survive restarts and are shared
        // by all requests.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CommonApplication.getContext()));

        SslUtil.SslContextHolder holder = SslUtil.getSslSocketFactory (null, null, null);
        // Ten-second connect and read timeouts; application interceptors run in the order added,
        // so ApiHost.INTERCEPTOR sees each request before LoggingInterceptor.
        OkHttpClient clt = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Defers to the platform's default hostname check, so the certificate must
                        // match the requested host.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .sslSocketFactory(holder.socketFactory, holder.trustManager)
                .addInterceptor(ApiHost.INTERCEPTOR)
                .addInterceptor(new LoggingInterceptor(authType))
                .build();
        return httpClient = clt;
    }

    /**
     * Returns true at once when no refresh is flagged. Otherwise it refreshes synchronously,
     * stores the new access token and clears the flag on code "1", or returns false on any other
     * code. Holding the instance lock means threads queued behind a refresh find the flag cleared
     * and return true without calling the server again.
     */
    public boolean isRefreshTokenSuccess(int tokenType) throws IOException {
        synchronized (this) {
            if (tokenRefreshNeeded) {
                Response response = refreshAccessToken(tokenType);
                String json = response.body().string();
                IMHttpResult httpResp;
                httpResp = JSON.parseObject(json, IMHttpResult.class);
                if (httpResp.getCode().equals("1")) {
                    TokenStore.INSTANCE.updateAccessToken(httpResp.getData().getAccess_token());
                    tokenRefreshNeeded = false;
                } else {
                    tokenRefreshNeeded = true;
                }
                return !tokenRefreshNeeded;
            }
            return true;
        }
    }

    //标记需要刷新token
    public void markAccessTokenNeedRefresh() {
        // Frame 0 is this method, so frame 1 is its caller; the log names the file and line that
        // asked for the refresh.
        StackTraceElement stack = new Throwable().getStackTrace()[1];//上一层调用者
        String info = stack.getFileName() + ": Line " + stack.getLineNumber();
        NetLogger.INSTANCE.i(info, "标记了accessToken需要刷新");
        tokenRefreshNeeded = true;
    }

    //刷新accessToken
    public synchronized Response refreshAccessToken(int authType) throws IOException {
        // With no access token yet it requests a new one, otherwise it refreshes the current one;
        // the auth token header is added only when one is stored. Runs synchronously and hands the
        // open Response to the caller, who must read or close it.
        OkHttpClient client = createClient(authType);
        String authToken = TokenStore.INSTANCE.getAuthToken();
        String accessToken = TokenStore.INSTANCE.getAccessToken();
        Request.Builder builder = newAppRequestBuilder();
        if (accessToken.isEmpty()) {
            builder.url(ServerUrls.GET_ACCESS_TOKEN_URL);
        } else {
            builder.url(ServerUrls.REFRESH_ACCESS_TOKEN_URL);
        }
        if (!authToken.isEmpty()) {
            builder.header("mellabex-auth-token", authToken);
        }
        Request request = builder.post(buildTokenForm().build()).build();
        return client.newCall(request).execute();
    }

    /**
     * Signs the timestamp in whole seconds with a fresh random nonce. Example: at 1,234,567 ms the
     * form sends timestamp 1234000 while the sign is computed over "1234" and the nonce.
     */
    private FormBody.Builder buildTokenForm() {
        String nonce = CryptoUtil.createRandom();
        long timestamp = System.currentTimeMillis() / 1000 * 1000;
        String sign = SignUtil.generateSign(new String[]{String.valueOf(timestamp / 1000), nonce});
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("grant_type", "client_credential");
        builder.add("timestamp", String.valueOf(timestamp));
        builder.add("sign", sign);
        builder.add("nonce_str", nonce);
        builder.add("mac", DeviceInfo.getMac(CommonApplication.getContext()));
        return builder;
    }

    /**
     * Headers for the token calls only: app id and channel, with no access token since one may not
     * exist yet.
     */
    private Request.Builder newAppRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.header("appid", "YOUR_APP_ID")
                .header("channel", "Android");
        return builder;
    }

    /**
     * The access token is read when the builder is made, so requests built after a refresh carry
     * the new token.
     */
    private Request.Builder newAccessRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.header("appid", "YOUR_APP_ID")
                .header("mellabex-access-token", TokenStore.INSTANCE.getAccessToken());
        return builder;
    }

    /**
     * Adds the auth token on top of the access headers; used for authType 1 and for the split
     * upload.
     */
    private Request.Builder newAuthRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.header("appid", "YOUR_APP_ID")
                .header("mellabex-access-token", TokenStore.INSTANCE.getAccessToken())
                .header("mellabex-auth-token", TokenStore.INSTANCE.getAuthToken());
        return builder;
    }

    /**
     * Null params give an empty object "{}", and entries with null values are dropped, so {a=1,
     * b=null} sends {"a":1}.
     */
    private RequestBody buildJsonBody(HashMap<String, Object> params) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject jsonObject = new JSONObject();
        if (params == null) {
            return RequestBody.create(mediaType, jsonObject.toJSONString());
        }
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                continue;
            }
            jsonObject.put(key, params.get(key));
        }
        return RequestBody.create(mediaType, jsonObject.toJSONString());
    }

    /**
     * Serializes the whole map in one call with fastjson's default settings instead of copying
     * entries one by one.
     */
    private RequestBody toJsonBodyFromMap(HashMap<String, Object> params) {
        return buildJsonStringBody(JSON.toJSONString(params));
    }

    /**
     * Sends the string as given, with no check that it is valid JSON.
     */
    private RequestBody buildJsonStringBody(String jsonString) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
    }

    /**
     * Adds every file under the same part name "file", so the server receives repeated fields;
     * each param value is sent through toString, so a null value throws.
     */
    private RequestBody buildFilesBody(List<File> files, HashMap<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key).toString());
            }
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        return builder.build();
    }

    /**
     * Single-file form of buildFilesBody, with the same part name and the same non-null rule for
     * param values.
     */
    private RequestBody buildFileBody(File file, HashMap<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key).toString());
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        return builder.build();
    }

    /**
     * Same as buildFileBody except that the file part is named "file_data".
     */
    private RequestBody buildFileDataBody(File file, HashMap<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key).toString());
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file_data", file.getName(), body);
        return builder.build();
    }

    /**
     * Sends the bitmap as a PNG part named "file" with an empty file name; compression happens
     * when the body is written, not here.
     */
    private RequestBody buildBitmapBody(Bitmap bitmap, HashMap<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key).toString());
            }
        }
        BitmapRequestBody body = new BitmapRequestBody(bitmap, Bitmap.CompressFormat.PNG);
        builder.addFormDataPart("file", "", body);
        return builder.build();
    }

    //生成图片上传请求
    public void generateBitmapRequest(String url, int authType, Bitmap bitmap, HashMap<String, Object> params, Callback callback) {
        // authType 0 uses access headers and 1 the auth headers; the request is enqueued and the
        // callback gets the reply.
        OkHttpClient client = createClient(authType);
        Request.Builder builder = null;
        if (authType == 0) {
            builder = newAccessRequestBuilder();
        } else if (authType == 1) {
            builder = newAuthRequestBuilder();
        }
        RequestBody body = buildBitmapBody(bitmap, params);
        client.newCall(builder.url(url).post(body).build()).enqueue(callback);
    }

}
