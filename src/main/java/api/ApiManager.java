/*
 * Builds Retrofit services whose requests pass through three OkHttp interceptors, in this order:
 * one adding the app id and access-token headers (plus the saved auth token for IM), then
 * ApiHost's, then logging. getInstance carries no base URL. baseUrl returns a new manager holding
 * one, and the build methods use that manager, each making a fresh client. The API_CALLS factory
 * lets service methods return ApiObservable or ApiRequest by reusing RxJava2's Observable adapter.
 */
package api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.net.ApiHost;
import app.net.LoggingInterceptor;
import app.net.TokenStore;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import reactive.ApiObservable;
import reactive.ApiRequest;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import util.AppPreferences;

/**
 * Retrofit services for the debug screen. Requests carry the app's headers (the auth token the
 * screen saved for the IM calls) and go through the api.host setting like app.net.ApiClient's.
 */
public final class ApiManager {
    /**
     * The shared instance has a null base URL and serves only as the starting point for
     * baseUrl(...).
     */
    private static final ApiManager INSTANCE = new ApiManager(null);
    private final String baseUrl;

    private ApiManager(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new manager rather than changing this one, so the shared instance never gains a
     * base URL.
     */
    public ApiManager baseUrl(String baseUrl) {
        return new ApiManager(baseUrl);
    }

    public UserUnRelatedApi buildUserUnRelatedApi() {
        return build(false).create(UserUnRelatedApi.class);
    }

    public IMApi buildIMApi() {
        return build(true).create(IMApi.class);
    }

    /**
     * auth decides whether the auth-token header is added and whether LoggingInterceptor gets 1 or
     * 0.
     */
    private Retrofit build(boolean auth) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // header replaces any existing value of the same name rather than adding a
                    // second one.
                    okhttp3.Request.Builder request = chain.request().newBuilder()
                            .header("appid", "YOUR_APP_ID")
                            .header("mellabex-access-token", TokenStore.getAccessToken());
                    if (auth) {
                        // Read on every request, so a token saved after the service was built is
                        // still sent.
                        request.header("mellabex-auth-token",
                                AppPreferences.getInstance().getValueFromPreferences("mellabex-auth-token", ""));
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(ApiHost.INTERCEPTOR)
                .addInterceptor(new LoggingInterceptor(auth ? 1 : 0))
                .build();
        // API_CALLS is added before RxJava2's factory, so Retrofit asks it first for each service
        // method.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(API_CALLS)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build();
    }

    /** ApiObservable<T> / ApiRequest<T> returns: RxJava2's Observable<T> adapter, wrapped. */
    private static final CallAdapter.Factory API_CALLS = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Null tells Retrofit to try the next factory, here RxJava2's.
            if (raw != ApiObservable.class && raw != ApiRequest.class) {
                return null;
            }
            // For example, ApiRequest<UserSignResult> gives an item type of UserSignResult.
            Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
            // Asks for the adapter Retrofit would use for Observable<item>, starting after this
            // factory so it never finds itself again.
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> rx = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this,
                    new ParameterizedType() {
                        @Override public Type[] getActualTypeArguments() { return new Type[]{item}; }
                        @Override public Type getRawType() { return Observable.class; }
                        @Override public Type getOwnerType() { return null; }
                    }, annotations);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // Keeps the converter decoding the body as the item type.
                    return rx.responseType();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Object adapt(Call<Object> call) {
                    Observable<Object> replies = (Observable<Object>) rx.adapt(call);
                    // raw was captured when this adapter was made, so each method gets the wrapper
                    // its return type declares.
                    return raw == ApiRequest.class ? new ApiRequest<>(replies) : new ApiObservable<>(replies);
                }
            };
        }
    };
}
