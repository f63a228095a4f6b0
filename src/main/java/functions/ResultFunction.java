package functions;

import io.reactivex.functions.Function;

/** Maps an API call's result, e.g. to the next call in a flatMap (TokenTestActivity). */
public interface ResultFunction<T, R> extends Function<T, R> {
}
