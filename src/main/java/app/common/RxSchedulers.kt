/*
 * Provides one transformer that runs subscription work on the io scheduler and delivers results on
 * the Android main thread, for each RxJava 2 stream type. Each factory method returns a new
 * MainThreadTransformer. The transformer holds no state, so callers can pass any of them to
 * compose.
 */
package app.common

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Work on the io scheduler, results on the main thread. `RxSchedulers.toMainThread()`,
 * `RxSchedulers.instance.toMainThread()` and `instance.toMain()` give the same transformer.
 */
class RxSchedulers {

    fun <T> toMainThread(): MainThreadTransformer<T> = MainThreadTransformer()

    /**
     * Builds the same transformer as toMainThread.
     */
    fun <T> toMain(): MainThreadTransformer<T> = MainThreadTransformer()

    companion object {
        // @JvmField exposes instance to Java as a static field.
        @JvmField
        val instance = RxSchedulers()

        // Kotlin calls this as RxSchedulers.toMainThread(); since it lacks @JvmStatic, Java
        // reaches it through Companion.
        fun <T> toMainThread(): MainThreadTransformer<T> = MainThreadTransformer()
    }

    /**
     * Implementing all five transformer interfaces lets one compose call work on Observable,
     * Flowable, Single, Maybe or Completable.
     */
    class MainThreadTransformer<T> : ObservableTransformer<T, T>, FlowableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        /**
         * subscribeOn decides where the upstream runs, wherever it appears in the chain. observeOn
         * switches only what follows it, so later operators and the subscriber run on the main
         * thread.
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Completable): CompletableSource =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
