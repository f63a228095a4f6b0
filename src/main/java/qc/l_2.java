package qc;

/** A function of one argument (as Kotlin's Function1), which functional.FunctionConsumer calls. */
public interface l_2 {
    Object invoke(Object value);
}
