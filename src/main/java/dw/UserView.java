package dw;

/** Receives the answers of {@link dt.UserPresenter}. */
public interface UserView {
    void remarkResult(String state, String msg);

    /** state "1": msg is the saved labels ("A,B"); else the message. */
    void labelResult(String state, String msg);
}
