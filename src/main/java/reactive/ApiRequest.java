package reactive;

import io.reactivex.Observable;

/** An API call that needs the access token: rx.RxUtils.getAccessToken(request) runs it. */
public final class ApiRequest<T> {
    public final Observable<T> call;

    public ApiRequest(Observable<T> call) {
        this.call = call;
    }
}
