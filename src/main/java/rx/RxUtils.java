package rx;

import app.common.RxSchedulers;
import app.net.ApiClient;
import app.net.TokenStore;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import reactive.ApiObservable;
import reactive.ApiRequest;
import util.AppLogger;

/** Helpers for the Retrofit calls of api.ApiManager. */
public final class RxUtils {
    private RxUtils() {
    }

    /** Runs the request once the app holds an access token, fetching one first when there is none. */
    public static <T> ApiObservable<T> getAccessToken(ApiRequest<T> request) {
        return new ApiObservable<>(Observable.defer(() -> {
            if (TokenStore.getAccessToken().isEmpty()) {
                ApiClient.getInstance().markAccessTokenNeedRefresh();
                ApiClient.getInstance().isRefreshTokenSuccess(0);
            }
            return request.call;
        }));
    }

    public static <T> RxSchedulers.MainThreadTransformer<T> toMainThread() {
        return RxSchedulers.instance.toMainThread();
    }

    /** Logs a failed call under that message. */
    public static Consumer<Throwable> onError(String message) {
        return e -> AppLogger.e(message, String.valueOf(e));
    }
}
