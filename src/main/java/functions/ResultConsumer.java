package functions;

import io.reactivex.functions.Consumer;

/** Takes an API call's result (TokenTestActivity). */
public interface ResultConsumer<T> extends Consumer<T> {
}
