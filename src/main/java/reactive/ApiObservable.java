/*
 * Wraps any ObservableSource and forwards each subscription to it, so a call's chain keeps the
 * ApiObservable type.
 */
package reactive;

import app.common.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/** An API call's replies; composed with rx.RxUtils.toMainThread() it stays an ApiObservable. */
public class ApiObservable<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public ApiObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public ApiObservable<T> compose(RxSchedulers.MainThreadTransformer<T> transformer) {
        // The transformer is applied to this wrapper and its result is wrapped again, so the
        // returned value can be composed further as an ApiObservable.
        return new ApiObservable<>(transformer.apply(this));
    }
}
