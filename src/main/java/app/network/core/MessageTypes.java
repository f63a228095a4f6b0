/*
 * Four immutable generic holders whose values are set once in the constructor and read through
 * public final fields. SingleMessage, TaggedMessage and FlaggedMessage share one shape and differ
 * only by class; TripleMessage holds three values, all of the same type T.
 */
package app.network.core;

/**
 * The messages that app.message3.MessageFactory creates; each keeps the values it was built from.
 */
public class MessageTypes {

    public static class SingleMessage<T> {
        public final T data;

        public SingleMessage(T data) {
            this.data = data;
        }
    }

    public static class TaggedMessage<T> {
        public final T data;

        public TaggedMessage(T data) {
            this.data = data;
        }
    }

    public static class TripleMessage<T> {
        public final T data1;
        public final T data2;
        public final T data3;

        public TripleMessage(T data1, T data2, T data3) {
            this.data1 = data1;
            this.data2 = data2;
            this.data3 = data3;
        }
    }

    public static class FlaggedMessage<T> {
        public final T data;

        public FlaggedMessage(T data) {
            this.data = data;
        }
    }
}
