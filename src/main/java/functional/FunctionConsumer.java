/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each value to the
 * wrapped function and throws if that function returns null.
 */
package functional;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }

    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        super();
        this.function = function;
    }
}
