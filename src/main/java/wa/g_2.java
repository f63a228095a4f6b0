package wa;

/** Takes one value (as RxJava's Consumer); functional.FunctionConsumer implements it. */
public interface g_2 {
    void accept(Object value);
}
