package dt;

/** Requests about one friend. */
public interface UserPresenter {
    /** Puts the friend under exactly these labels ("A,B"). */
    void saveUserLabel(String userId, String labels);
}
