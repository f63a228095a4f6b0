package functional;

import qc.l_2;

import kotlin.jvm.internal.Intrinsics;

import wa.g_2;

public final class FunctionConsumer implements g_2 {
    @Override
    public final void accept(Object value) {
        // The invoke result is discarded; it must be non-null, otherwise this throws.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }

    public final l_2 function;

    public FunctionConsumer(l_2 function) {
        super();
        this.function = function;
    }
}
